/*
 * Shows a grid of photo thumbnails. onCreate sets the title and starts ImagesTask, which fetches
 * the PhotoBooth list with Json.getImages off the main thread while a progress dialog shows. When
 * the list arrives, populateThumbs lays the entries out two per table row and loads each thumbnail
 * bitmap. A tap on a thumbnail opens ImagesContent with that photo's URLs and monochrome flag. The
 * dialog is created in onPreExecute and dismissed in onPostExecute, so the two must run in that
 * order.
 */
package com.weldatec.industrimuseet.images;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.data.Json;
import com.weldatec.industrimuseet.extensions.CActivity;
import com.weldatec.industrimuseet.web.web;
import com.weldatec.industrimuseet.wrappers.PhotoBooth;

import java.util.ArrayList;

public class ImagesFrontpage extends CActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_frontpage);
		super.OpenMenu();
		
		((TextView)findViewById(R.id.tvTitle)).setText("History Booth");
			
		new ImagesTask().execute();
	}

	
	
	/**
	 * Rows are built as the loop goes: with three images, indexes 0 and 1 share the first row and
	 * index 2 starts a second row holding one thumbnail.
	 */
	private void populateThumbs(ArrayList<PhotoBooth> images)
	{
		
		TableLayout table = (TableLayout)findViewById(R.id.tlPhotos);
	
		TableRow r = new TableRow(this);
		int i = 0;
		
		for(final PhotoBooth photoBooth : images)
		{
			LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.thumb, null);
			
			// Two thumbnails per row: start a new row on every even index
			if(i % 2 == 0){
				r = new TableRow(this);
				r.setGravity(Gravity.CENTER_HORIZONTAL);
			}
			
			TextView text = (TextView) layout.findViewById(R.id.tvThumb);
			text.setPadding(0, 0, 10, 0);
			ImageView image = (ImageView) layout.findViewById(R.id.ivThumb);
			
			text.setText(photoBooth.Name);
			
			// A failed download only prints the trace; the entry still shows its name and keeps
			// the thumb layout's own image.
			try {
				image.setImageBitmap(web.getBitmapFromURL(photoBooth.getThumbUrl()));
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			r.addView(layout);
			
			// A row is attached to the table as soon as its first thumbnail is in. The second
			// thumbnail, added on the next pass, still shows because it goes into the same row
			// object.
			if(i % 2 == 0)
				table.addView(r, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			
			
			// Each listener captures its own photoBooth, so a tap opens the full image for that
			// entry.
			image.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					Intent i = new Intent(v.getContext(),ImagesContent.class);
					i.putExtra("imageurl", photoBooth.getImageUrl());
					i.putExtra("imageHurl", photoBooth.getImageHUrl());
					i.putExtra("isMonochrome", photoBooth.IsMonochrome);
					startActivity(i);					
				}
			});
			
			i++;
		}
	}
	
	private class ImagesTask extends AsyncTask<String, Void, ArrayList<PhotoBooth>> {
		@Override
		protected ArrayList<PhotoBooth> doInBackground(String... params) {
				
			return Json.getImages();
		}
		
		@Override
		protected void onPreExecute()
		{
			
			dialog = new ProgressDialog(ImagesFrontpage.this);
			dialog.setMessage("Henter...");
        	dialog.show();
        	
		}
		
		@Override
		protected void onPostExecute(ArrayList<PhotoBooth> result)
		{
			// This runs on the main thread, so the thumbnail downloads inside populateThumbs
			// finish before the dialog is dismissed.
			ImagesFrontpage.this.populateThumbs(result);
			
			if (dialog.isShowing())
            {
				dialog.dismiss();
            }
		}
	}
}
