package com.weldatec.industrimuseet.extensions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.weldatec.industrimuseet.MenuExcecuter;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.tour.TourListActivity;

public class CActivity extends Activity {
	
	/** The progress dialog of a screen that loads in the background; null on the others. */
	protected ProgressDialog dialog;

	/**
	 * A screen that goes before its task ends takes the dialog along, so no window leaks;
	 * onPostExecute then finds it closed.
	 */
	@Override
	protected void onDestroy() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		super.onDestroy();
	}
	
	//Adds a menu option to activities that inherits this class. 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.nav_menu, menu);
		return true;
	}
	
	/**
	 * Each known item passes this activity to MenuExcecuter. Any other id falls back to the base
	 * handling, and that result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean optionSelected = true;
		// Handle item selection
	    switch (item.getItemId()) {
	        case R.id.track:
	            MenuExcecuter.Tracks(this);
	            break;
	        case R.id.images:
	        	MenuExcecuter.Images(this);
	            break;	            
	        case R.id.games:
	        	MenuExcecuter.Games(this);
	            break;	           
	        case R.id.about:
	        	MenuExcecuter.About(this);
	            break;	  
	        default:
	        	optionSelected = super.onOptionsItemSelected(item);
	    }
		return  optionSelected;
	}
	
	/**
	 * Back always opens TourListActivity and finishes this one, instead of returning to the
	 * previous screen.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(this,TourListActivity.class);
		startActivity(i);
		finish();
	}
	
	/**
	 * Needs a layout with an ivMenu view already set by setContentView. Without it, findViewById
	 * returns null and setOnClickListener throws.
	 */
	public void OpenMenu(){
		ImageView ivMenu = (ImageView)findViewById(R.id.ivMenu);		
		ivMenu.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	openOptionsMenu();
	        }
	    });		
	}
}
