/*
 * Holds one static method that takes an activity and an Error and returns without acting on
 * either.
 */
package com.weldatec.industrimuseet.error;

import android.app.Activity;

public class ErrorHandler {
	
	static public void HandleError(Activity activity, Error error){
	}

}
