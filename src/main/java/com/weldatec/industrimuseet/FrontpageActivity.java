/*
 * Front screen that sets the title text and offers an options menu leading to the app's sections.
 * Each known menu choice hands off to MenuExcecuter, which starts the target screen and finishes
 * this one. Other items fall through to the default handling. A network check calls the web helper
 * with a fixed string and, on any exception, builds a Danish retry dialog.
 */
package com.weldatec.industrimuseet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import com.weldatec.industrimuseet.web.web;

public class FrontpageActivity extends Activity {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain);
        TextView textView = (TextView) findViewById(R.id.tvTitle);
        textView.setText("Egnsmuseet");
        
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}
	
	
	
	/**
	 * Any exception from the request counts as a network problem; a successful call does nothing.
	 */
	private void NetTest(){
		try
		{
			web.getStringContext("TROLOLO");
		}catch (Exception e)
		{
			
			ShowNoNetMessage();
		}
		
	}
	
	private void ShowNoNetMessage(){
		// Cannot be cancelled by back; Yes runs NetTest again, which on another failure builds
		// this dialog anew, and No cancels.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setMessage("Netv\u00e6rksproblemer! Pr\u00f8v igen?")
		       .setCancelable(false)
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   NetTest();
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		

		
	}
	
	
	@Override 
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.nav_menu, menu);
        return true;
    }

	@Override 
    public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true only for ids outside the four menu entries, which are passed to the
		// superclass; handled items return true so the selection is consumed.
		boolean shouldCallSuper = true;
		switch (item.getItemId()) {
		case R.id.track:
			MenuExcecuter.Tracks(this);
			shouldCallSuper = false;
			break;
		case R.id.images:
			MenuExcecuter.Images(this);
			shouldCallSuper = false;
			break;
		case R.id.games:
			MenuExcecuter.Games(this);
			shouldCallSuper = false;
			break;
		case R.id.about:
			MenuExcecuter.About(this);
			shouldCallSuper = false;
			break;
		}
		
		if (shouldCallSuper)
			return super.onOptionsItemSelected(item);
	
		
		return true;
	}
	

}
