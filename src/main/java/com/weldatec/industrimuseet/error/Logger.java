/*
 * Sends a title and a message to Android's debug log, with the title used as the log tag.
 */
package com.weldatec.industrimuseet.error;

import android.util.Log;

public class Logger {
	
	static public void Log(String title, String exception){
		Log.d(title,exception);
	}

}
