/*
 * Lists sponsors as cards with name, description, logo and web link. onCreate sets the layout and
 * title, then a background task shows a progress dialog and loads the sponsors through
 * Json.getSponsors on a worker thread. Back on the UI thread, it inflates one sponsor_entry per
 * sponsor into llSponsor before closing the dialog.
 */
package com.weldatec.industrimuseet.about;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.data.Json;
import com.weldatec.industrimuseet.extensions.CActivity;
import com.weldatec.industrimuseet.web.web;
import com.weldatec.industrimuseet.wrappers.Sponsor;

import java.util.ArrayList;

public class SponsorActivity extends CActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sponsor);
        OpenMenu();
        
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("Sponsorer");
        new SponsorsTask().execute();
	}
	
	private class SponsorsTask extends AsyncTask<String, Void, ArrayList<Sponsor>> {

		@Override
		protected ArrayList<Sponsor> doInBackground(String... params) {
			return Json.getSponsors();
		}

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(SponsorActivity.this);
			dialog.setMessage("Henter...");
			dialog.show();
		}

		@Override
		protected void onPostExecute(final ArrayList<Sponsor> result) {
			// Entries are built before the dialog is dismissed, so the dialog stays up while
			// entries and their logos are set.
			PopulateSponsors(result);
			if (dialog.isShowing())
				dialog.dismiss();
		}
	}

	private void PopulateSponsors(ArrayList<Sponsor> sponsors) {
		final LinearLayout llSponsor = (LinearLayout) findViewById(R.id.llSponsor);
		// The count is 0 when the fetch or the parse failed, because Json then returns an empty
		// list.
		Log.d("SponsorActivity.PopulateSponsors", "number of sponsors = " + sponsors.size());
		for(int i=0;i < sponsors.size();i++) {
			LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so the entry root's layout params are dropped; its full
			// width comes from the LayoutParams given to addView below.
			RelativeLayout sponsorEntry = (RelativeLayout) li.inflate(R.layout.sponsor_entry, null);
			
			String name = sponsors.get(i).Name;
			String desc = sponsors.get(i).Text;
			String imageUrl = sponsors.get(i).GetImageURL();
			String url = sponsors.get(i).URL;
			
			TextView tvSponsorName = (TextView) sponsorEntry.findViewById(R.id.tvSponsorName);
			tvSponsorName.setText(name);
			
			TextView tvSponsorText = (TextView) sponsorEntry.findViewById(R.id.tvSponsorText);
			tvSponsorText.setText(desc);
			
			ImageView ivSponsor = (ImageView) sponsorEntry.findViewById(R.id.ivSponsor);
			// A failed logo download is only printed; the entry is still added, with the ImageView
			// left as the layout defines it.
			try {
				ivSponsor.setImageBitmap(web.getBitmapFromURL(imageUrl));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			TextView tvSponsorURL = (TextView) sponsorEntry.findViewById(R.id.tvSponsorURL);
			tvSponsorURL.setText(url);
			// Linkify turns any web address in the text into a tappable link.
			Linkify.addLinks(tvSponsorURL, Linkify.WEB_URLS);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			llSponsor.addView(sponsorEntry, lp);
		}
	}
}
