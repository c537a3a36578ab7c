/*
 * Checks start-up against the default museum data. The splash opens the tour list, which shows
 * tracks with their code counts. Picking a track opens its info and stores the track, back asks
 * before leaving, and an empty reply shows a network toast.
 */
package com.weldatec.industrimuseet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.weldatec.industrimuseet.tour.InfoActivity;
import com.weldatec.industrimuseet.tour.TourListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends MuseumRun {

	@Test
	public void splashOpensTourListWithTracksFromTheApi() throws Exception {
		assertNotNull(Globals.QuizResults);
		// This splash is left and destroyed before its wait ends, so it must not open anything
		// later.
		ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		SplashActivity splash = start(SplashActivity.class);
		// await keeps idling the main looper until the second splash's delayed start has been
		// recorded.
		Intent list = await(() -> next(splash));
		assertEquals(TourListActivity.class.getName(), list.getComponent().getClassName());
		// Gives the first splash's wait time to pass before checking that no further start was
		// recorded.
		Thread.sleep(1000);
		assertNull("a splash left before its wait ends opens nothing", next(splash));

		TourListActivity tours = start(TourListActivity.class, list);
		ListView lv = tours.getListView();
		await(() -> lv.getAdapter());
		// populateItems makes the ListView create its rows, so getChildAt returns them.
		shadowOf(lv).populateItems();
		assertEquals("Industriens historie", ((TextView) lv.getChildAt(0).findViewById(R.id.tvListView)).getText().toString());
		assertEquals("3", ((TextView) lv.getChildAt(0).findViewById(R.id.tvQRCount)).getText().toString());
		assertEquals("Maskinhallen", ((TextView) lv.getChildAt(1).findViewById(R.id.tvListView)).getText().toString());

		// Row 1 is track 4; picking it also stores the track in Globals and in the TrackPrefs
		// preferences.
		shadowOf(lv).performItemClick(1);
		Intent info = next(tours);
		assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(4, info.getIntExtra("TrackID", 0));
		assertEquals("Dampmaskiner og motorer.", info.getStringExtra("TrackDescription"));
		assertEquals(4, Globals.TrackID);
		assertEquals("Maskinhallen", tours.getSharedPreferences("TrackPrefs", 0).getString("trackName", null));

		tours.onBackPressed();
		assertEquals("Afslut?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void emptyTrackListSaysNetworkProblems() throws Exception {
		// An empty JSON object means no tracks at all.
		useData("{}");
		start(TourListActivity.class);
		assertEquals("Netværksproblemer", await(ShadowToast::getTextOfLatestToast));
	}
}
