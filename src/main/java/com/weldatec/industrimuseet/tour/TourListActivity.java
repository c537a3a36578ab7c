/*
 * Lists the tracks to choose from. onCreate starts TracksTask, which fetches the tracks with
 * Json.getTours while a progress dialog shows. PopulateList turns the result into a list of track
 * names, or shows a network-problem toast when none came back. Choosing a track stores it in the
 * TrackPrefs preferences and Globals.TrackID, then opens InfoActivity with the same values as
 * extras. onResume marks Globals.State as Tour, and the back key asks for confirmation before
 * ending the whole process.
 */
package com.weldatec.industrimuseet.tour;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldatec.industrimuseet.ArrayAdapterExtra;
import com.weldatec.industrimuseet.Globals;
import com.weldatec.industrimuseet.MenuExcecuter;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.data.Json;
import com.weldatec.industrimuseet.wrappers.Track;

import java.util.ArrayList;

public class TourListActivity extends ListActivity {
	
	/**
	 * Starts as an empty array, so the field is never null before the fetch ends.
	 */
	String[] listItems = new String[0];
	
	private static final String PREFS_NAME = "TrackPrefs";

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.list);
		
		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		if (tvTitle != null)
			tvTitle.setText("Guide");
		
		ImageView ivMenu = (ImageView)findViewById(R.id.ivMenu);
		ivMenu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				openOptionsMenu();			
			}
		});
		
		new TracksTask().execute();
		
	}
	
	private void PopulateList(ArrayList<Track> tracks){
		// An empty result shows the toast and leaves the list without an adapter.
		if (tracks.size() >= 1) {
			
			listItems = new String[tracks.size()];
			
			int i = 0;
			for(Track track : tracks){
				listItems[i] = track.Name;
				i++;
				}

			// The tracks are passed along with the names; rows map to tracks by position.
			setListAdapter(new ArrayAdapterExtra(this, listItems, tracks));
			ListView lv = getListView();
			
			lv.setOnItemClickListener(new OnItemClickListener () {

				public void onItemClick(AdapterView<?> parent, View v, int position,
						long id) {
					
					// The track is persisted so ContentActivity's home button can rebuild the
					// InfoActivity extras later, after this list's in-memory data is out of reach.
					SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					
					int trackID = tracks.get(position).ID;
					String trackName = tracks.get(position).Name;
					String trackDescription = tracks.get(position).Description;
					String QRDescription = tracks.get(position).QRCodeText;
					String ImageURL = tracks.get(position).GetDescriptionImageURL();

					editor.putInt("trackID", trackID);
					editor.putString("trackName", trackName);
					editor.putString("trackDescription", trackDescription);
					editor.putString("QRDescription", QRDescription);
					editor.putString("ImageURL", ImageURL);

					// commit writes synchronously, so the values are stored before the next screen
					// can read them.
					editor.commit();
		
					Intent i = new Intent(v.getContext(),InfoActivity.class);
									
					// Set before InfoActivity starts, so later screens that look up related tours
					// use this track.
					Globals.TrackID = tracks.get(position).ID;
					
					i.putExtra("TrackID", tracks.get(position).ID);
					i.putExtra("TrackName", tracks.get(position).Name);
					i.putExtra("TrackDescription", tracks.get(position).Description);
					i.putExtra("QRDescription", tracks.get(position).QRCodeText);
					i.putExtra("ImageURL", tracks.get(position).GetDescriptionImageURL());
					
					startActivity(i);

				}
			});	
		}
		else {
			Toast toast = Toast.makeText(this, "Netværksproblemer",
					Toast.LENGTH_LONG);
			toast.show();
		}
	}

	
	private ProgressDialog dialog;

	@Override
	protected void onDestroy() {
		// A screen that goes before its task ends takes the dialog along, so no window leaks;
		// onPostExecute then finds it closed.
		if (dialog.isShowing())
			dialog.dismiss();
		super.onDestroy();
	}
	
	private class TracksTask extends AsyncTask<String, Void, ArrayList<Track>> {
		
		@Override
		protected ArrayList<Track> doInBackground(String... params) {
			
			return Json.getTours();
		}
		
		@Override
		protected void onPreExecute()
		{
			
			dialog = new ProgressDialog(TourListActivity.this);
			dialog.setMessage("Henter...");
        	dialog.show();
        	
		}
		
		@Override
		protected void onPostExecute(ArrayList<Track> result)
		{
			// Runs on the main thread once the fetch returns; the dialog is dismissed afterwards,
			// whatever the list held.
			PopulateList(result);
			
			if (dialog.isShowing())
            {
				dialog.dismiss();
            }
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Set on every return to this screen, not only on first creation.
		Globals.State = Globals.State.Tour;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.nav_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
		{
		case R.id.track:
			MenuExcecuter.Tracks(this);
			return true;
		case R.id.images:
			MenuExcecuter.Images(this);			
			return true;
		case R.id.games:
			MenuExcecuter.Games(this);			
			return true;
		case R.id.about:	
			MenuExcecuter.About(this);			
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
    public void onBackPressed() {
		// This replaces the default back behaviour; the screen stays until the user confirms.
		new AlertDialog.Builder(this).setMessage("Afslut?").setPositiveButton("Ja", dialogClickListener)
    	    .setNegativeButton("Nej", dialogClickListener).show();
	}
	
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
    {
        // Only the positive button acts, ending the process with System.exit; the negative button
        // just closes the dialog.
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                System.exit(0);
                break;
            }
        }
    };
}
