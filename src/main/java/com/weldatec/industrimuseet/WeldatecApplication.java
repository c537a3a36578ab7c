/*
 * Runs once when the app process starts, before any activity. It creates the empty quiz-results
 * map that the Globals helpers read and makes sure the industrimuseet folder exists on the SD
 * card.
 */
package com.weldatec.industrimuseet;

import android.app.Application;

import com.weldatec.industrimuseet.wrappers.Answer;

import java.io.File;
import java.util.HashMap;

public class WeldatecApplication  extends Application{
	
	@Override 
	public void onCreate() {	
		super.onCreate();
		Globals.QuizResults = new HashMap<Integer, Answer>();		
		File mFolder = new File("/sdcard/industrimuseet/");
		if( !mFolder.exists() ) {

			mFolder.mkdir();

		}
	}
}
