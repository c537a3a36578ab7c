/*
 * Lists the tours related to the current stop, looked up with Json.getSimilarTours from
 * Globals.TrackID and Globals.BarcodeID. Tapping a row fetches that tour in full with Json.getTour
 * and opens ContentActivity with its name, description and video URL. It then records the chosen
 * barcode in Globals and closes this list. The menu icon and options menu offer the same
 * navigation as the track list screen.
 */
package com.weldatec.industrimuseet.tour;

import android.app.ListActivity;
import android.content.Intent;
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

import com.weldatec.industrimuseet.ArrayAdapterExtra;
import com.weldatec.industrimuseet.Globals;
import com.weldatec.industrimuseet.MenuExcecuter;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.data.Json;
import com.weldatec.industrimuseet.wrappers.Tour;
import com.weldatec.industrimuseet.wrappers.TourToTour;

import java.util.ArrayList;

public class SimilarToursList extends ListActivity {

	String[] listItems;

	ArrayList<TourToTour> tours;

	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		
		ImageView ivMenu = (ImageView)findViewById(R.id.ivMenu);
		ivMenu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				openOptionsMenu();			
			}
		});
		
		TextView title = (TextView) findViewById(R.id.tvTitle);
		title.setText("Beslægtede Ture");

		getListItems();

		// The adapter receives only the names. The tours list keeps the same order, so a row's
		// position indexes both.
		setListAdapter(new ArrayAdapterExtra(this, listItems, null));
		ListView lv = getListView();

		lv.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Tour tour = getSimilarTour(tours.get(position));

				Intent i = new Intent(v.getContext(), ContentActivity.class);

				i.putExtra("Name", tour.Header);
				i.putExtra("Description", tour.Description);
				i.putExtra("videoURL", tour.getVideoURL());

				startActivity(i);
				// ContentActivity's onCreate runs after this handler returns, so it already sees
				// the new BarcodeID when it looks up its own related tours.
				Globals.BarcodeID = tours.get(position).BarcodeID;
				
				SimilarToursList.this.finish();
			}
		});
	}

	private Tour getSimilarTour(TourToTour tourToTour) {

		return Json.getTour(tourToTour.TrackID, tourToTour.BarcodeID);
	}

	private void getListItems() {
		tours = Json.getSimilarTours(Globals.TrackID, Globals.BarcodeID);

		// The names array is sized to the result, so an empty result gives an empty list.
		listItems = new String[tours.size()];
		
		int i = 0;
		for (TourToTour t : tours) {
			listItems[i] = t.Name;
			i++;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.nav_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Unknown items fall through to the default handling so the framework can deal with them.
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
}
