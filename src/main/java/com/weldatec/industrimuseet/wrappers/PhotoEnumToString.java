/*
 * Maps gentleman to a fixed label and every other value to "".
 */
package com.weldatec.industrimuseet.wrappers;

public class PhotoEnumToString {
	public String ToString(PhotoEnum pe){
		switch(pe){
		case gentleman:
			return "Gentleman år 1900";
			default:
				return "";
		}
	}
}
