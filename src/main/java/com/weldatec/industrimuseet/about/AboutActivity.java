/*
 * Shows sponsor names as plain text rows. onCreate sets the sponsor layout and starts a background
 * task. The task shows a progress dialog, fetches the sponsors off the UI thread through
 * Json.getSponsors, then adds one TextView per name and closes the dialog.
 */
package com.weldatec.industrimuseet.about;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.data.Json;
import com.weldatec.industrimuseet.extensions.CActivity;
import com.weldatec.industrimuseet.wrappers.Sponsor;

import java.util.ArrayList;

public class AboutActivity extends CActivity {
	private LayoutInflater layoutInflater;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sponsor);
        
        layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new SponsorsTask().execute();
	}
	
	private class SponsorsTask extends AsyncTask<String, Void, ArrayList<Sponsor>> {

		@Override
		protected ArrayList<Sponsor> doInBackground(String... params) {
			return Json.getSponsors();
		}

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(AboutActivity.this);
			dialog.setMessage("Henter...");
			dialog.show();
		}

		@Override
		protected void onPostExecute(final ArrayList<Sponsor> result) {
			PopulateSponsors(result);
			if (dialog.isShowing())
				dialog.dismiss();
		}
	}

	private void PopulateSponsors(ArrayList<Sponsor> sponsors) {
		// Each name is inserted at index i, so three sponsors take positions 0, 1 and 2 in list
		// order, ahead of any views the layout already holds; an empty list adds nothing.
		for(int i=0;i < sponsors.size();i++) {
			String name = sponsors.get(i).Name;
			LinearLayout ll = (LinearLayout) findViewById(R.id.llSponsor);
			TextView tv = new TextView(this);
			tv.setText(name);
			ll.addView(tv, i, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ));
		}
	}
}
