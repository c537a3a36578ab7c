package com.weldatec.industrimuseet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.weldatec.industrimuseet.tour.TourListActivity;

public class SplashActivity extends Activity {

	// Create boolean to check event
	   protected boolean _active = true;

	   // Create integer to set splash screen time
	   protected int _splashTime = 5000;
		
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.splash);
		 ImageView ivMenu = (ImageView)findViewById(R.id.ivMenu);
		 ivMenu.setVisibility(View.INVISIBLE);
	         
	         // Thread for splash time event

	         Thread splashTread = new Thread() {
	         @Override
	            public void run() {
	               try {
	                  int waited = 0;
	                  // Polls every 100 ms so that clearing _active ends the wait early. A
	                  // _splashTime of 5000 means at most 50 ticks.
	                  while(_active && (waited < _splashTime)) {
	                     sleep(100);
	                     if(_active) {
	                        waited += 100;
	                     }
	                   }
	                } catch(InterruptedException e) {
	                   // do nothing
	                } finally {
	                   // finally also runs after an interrupt. The tour list opens unless the splash
	                   // was left (onDestroy clears _active). The calls are made from this
	                   // background thread.
	                   if(_active) {
	                   finish();
	                      Intent i = new Intent(getApplicationContext(),
	                                                     TourListActivity.class);
	                      startActivity(i);
	                      finish();
	                   }
	                  }
	               }
	         };

	         // Start the splash screen thread
	         splashTread.start();
	    
	}
	
	@Override
	protected void onDestroy() {
		// Leaving the splash ends the wait without opening the tour list.
		_active = false;
		super.onDestroy();
	}
	
	
}
