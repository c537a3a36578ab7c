/*
 * Shows one tour stop: its name, a description and, when a video URL is passed, a streamed video
 * with the description placed beneath it. The stop's data comes from intent extras. The list of
 * related tours is fetched with Json.getSimilarTours from the shared Globals.TrackID and
 * Globals.BarcodeID, and it decides whether the related-tours button is shown. The scan,
 * related-tours and home buttons each start another screen and finish this one; home rebuilds the
 * track info screen from values TourListActivity stored in the TrackPrefs preferences.
 */
package com.weldatec.industrimuseet.tour;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.weldatec.barcodescanner.CaptureActivity;
import com.weldatec.industrimuseet.Globals;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.data.Json;
import com.weldatec.industrimuseet.extensions.CActivity;
import com.weldatec.industrimuseet.wrappers.TourToTour;

import java.util.ArrayList;

public class ContentActivity extends CActivity {

	private String name ;
	private String description;
	private String videoURL;

	private ArrayList<TourToTour> tours;
	/**
	 * This is the same preferences name TourListActivity writes the chosen track to; the home
	 * button reads it back.
	 */
	private static final String PREFS_NAME = "TrackPrefs";
	
	/** Called when the activity is first created. */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tour_content);
		
		TextView title = (TextView) findViewById(R.id.tvTitle);
		TextView tvDescription = (TextView) findViewById(R.id.tvTourContent);
		super.OpenMenu();
		
		getBundleStrings();
		
		if(name != null)	
			title.setText(name);	
		
		// When a video plays, playVideo adds its own description view under the video, so the
		// layout's text view is left empty.
		if(playVideo() == false)
		{
			if(description != null)
				tvDescription.setText(description);
		}
		
		Button btnScan = (Button) findViewById(R.id.btnScan);
		btnScan.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.button3));
		btnScan.setOnClickListener(new OnClickListener() {
			public void onClick(View v){
				Intent i = new Intent(v.getContext(),CaptureActivity.class);
				ContentActivity.this.startActivity(i);
				ContentActivity.this.finish();			
			}
		});

		getSimilarTours();
			
		Button btnSimilar = (Button) findViewById(R.id.btnSimilarTourList);
		btnSimilar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.button3));
		
		// An empty result hides the button but keeps its space, because INVISIBLE is used rather
		// than GONE.
		if(tours.size()>0)
		{
			btnSimilar.setVisibility(Button.VISIBLE);
			btnSimilar.setOnClickListener(new OnClickListener() {
				public void onClick(View v){
					
					Intent i = new Intent(v.getContext(),SimilarToursList.class);
					ContentActivity.this.startActivity(i);	
					ContentActivity.this.finish();
				}
			});
		}
		else
		{
			btnSimilar.setVisibility(Button.INVISIBLE);	
		}
		
		Button btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setBackgroundDrawable(getResources().getDrawable(R.drawable.button3));
		btnHome.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent(v.getContext(),com.weldatec.industrimuseet.tour.InfoActivity.class);
				
				// If no track was ever chosen, the defaults apply: trackID 0 and empty strings.
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				int trackID = settings.getInt("trackID", 0);
				String trackName = settings.getString("trackName", "");
				String trackDescription = settings.getString("trackDescription", "");
				String QRDescription = settings.getString("QRDescription", "");
				String ImageURL = settings.getString("ImageURL", "");
		 
				i.putExtra("TrackID", trackID);
				i.putExtra("TrackName", trackName);
				i.putExtra("TrackDescription", trackDescription);
				i.putExtra("QRDescription", QRDescription);
				i.putExtra("ImageURL", ImageURL);
				
				ContentActivity.this.startActivity(i);
				ContentActivity.this.finish();
				
			}
		});
	}

	private void getSimilarTours() {
		
		// Copies the result into a fresh list; the related-tours button depends only on its size.
		tours = new ArrayList<TourToTour>(Json.getSimilarTours(Globals.TrackID, Globals.BarcodeID));
	}
	
	private void getBundleStrings() {
		// Any failure here, such as an intent with no extras, is swallowed and leaves the fields
		// null. onCreate and playVideo then treat those fields as absent.
		try {
			Bundle b = getIntent().getExtras();
			name = b.getString("Name");
			description = b.getString("Description");
			videoURL = b.getString("videoURL");
			
			Log.d("Content", name + " " + description + " " +videoURL);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns true only when a video URL was passed and playback was started; false means the
	 * caller must show the description itself.
	 */
	private boolean playVideo()
	{
				
		VideoView videoView = (VideoView)this.findViewById(R.id.videoView);
		MediaController mediaController = new MediaController(this);
		mediaController.setAnchorView(videoView);
		
		// Play video if url is filled out
		if(videoURL != null)
		{
			Uri video = Uri.parse(videoURL);
			videoView.setMediaController(mediaController);
			videoView.setVideoURI(video);
			videoView.start();
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW,videoView.getId());
			
			TextView tvDescription = new TextView(this);
			tvDescription.setText(description);
			
			RelativeLayout rl = (RelativeLayout)findViewById(R.id.rlTourContent);			
			rl.addView(tvDescription,params);
			
			return true;
		}	
		
		return false;
	}
}
