/*
 * Screen that only runs the base Activity setup when created and sets no layout of its own.
 */
package com.weldatec.industrimuseet.error;

import android.app.Activity;
import android.os.Bundle;

public class ErrorActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
