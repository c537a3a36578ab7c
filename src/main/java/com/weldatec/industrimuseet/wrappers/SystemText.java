/*
 * Holds a single text string.
 */
package com.weldatec.industrimuseet.wrappers;

public class SystemText {
	public String Text;
}
