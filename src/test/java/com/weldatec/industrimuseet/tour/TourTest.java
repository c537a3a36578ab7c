/*
 * Robolectric tests for the tour screens, run against the data that MuseumRun's setup provides.
 * InfoActivity shows a track's texts and image, and its scan button opens CaptureActivity.
 * ContentActivity shows a stop's name, video and description, and shows the similar-stops button
 * only when the stop has links. SimilarToursList lists those links and opens one, and the menu,
 * Home and back each lead to another screen. Globals.TrackID and Globals.BarcodeID are static
 * state shared with the app, so each test sets them before it starts an activity.
 */
package com.weldatec.industrimuseet.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.weldatec.barcodescanner.CaptureActivity;
import com.weldatec.industrimuseet.Globals;
import com.weldatec.industrimuseet.MuseumRun;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.about.SponsorActivity;
import com.weldatec.industrimuseet.games.GamesListActivity;
import com.weldatec.industrimuseet.images.ImagesFrontpage;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class TourTest extends MuseumRun {

	/**
	 * Casts the view to TextView, so an id that names another kind of view fails with
	 * ClassCastException instead of giving text.
	 */
	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static ContentActivity stop(int track, int barcode, String name) {
		// The globals are set before start because they are static, not Intent extras, and the
		// activity sees whatever values they hold when it is created.
		Globals.TrackID = track;
		Globals.BarcodeID = barcode;
		return start(ContentActivity.class, new Intent().putExtra("Name", name).putExtra("Description", "Tekst")
				.putExtra("videoURL", "http://m.exhibit-host.example/Data/Video/film.mp4"));
	}

	@Test
	public void infoShowsTheTrackAndScans() {
		InfoActivity info = start(InfoActivity.class, new Intent().putExtra("TrackName", "Maskinhallen")
				.putExtra("TrackDescription", "Dampmaskiner og motorer.").putExtra("QRDescription", "Scan her")
				.putExtra("ImageURL", "http://m.exhibit-host.example/data/Picture/track_4/Description/iPhone3/desc4.png"));
		assertEquals("Maskinhallen", text(info, R.id.tvTitle));
		assertEquals("Dampmaskiner og motorer.", text(info, R.id.tvTourInfo));
		assertEquals("Scan her", text(info, R.id.tvScanInfo));
		// Expects the image at ImageURL to decode to a bitmap 32 pixels wide; the cast fails if
		// the view holds anything but a BitmapDrawable.
		assertEquals(32, ((BitmapDrawable) ((ImageView) info.findViewById(R.id.imgTourInfo)).getDrawable()).getBitmap().getWidth());
		info.findViewById(R.id.btnScan).performClick();
		// The test reads next(info) as the Intent the click just started and checks only its
		// target class.
		assertEquals(CaptureActivity.class.getName(), next(info).getComponent().getClassName());
	}

	@Test
	public void stopWithLinksShowsVideoTextAndSimilarButton() {
		// Track 3 with barcode 5 is a stop whose data lists linked stops, which is why the similar
		// button must be VISIBLE here.
		ContentActivity content = stop(3, 5, "Smedjen");
		assertEquals("Smedjen", text(content, R.id.tvTitle));
		VideoView video = content.findViewById(R.id.videoView);
		assertEquals("http://m.exhibit-host.example/Data/Video/film.mp4", shadowOf(video).getVideoURIString());
		RelativeLayout rl = content.findViewById(R.id.rlTourContent);
		// The description is expected as the last child of rlTourContent, added after the layout's
		// own views, with a BELOW rule pointing at videoView.
		TextView description = (TextView) rl.getChildAt(rl.getChildCount() - 1);
		assertEquals("Tekst", description.getText().toString());
		assertEquals(R.id.videoView, ((RelativeLayout.LayoutParams) description.getLayoutParams()).getRules()[RelativeLayout.BELOW]);

		View similar = content.findViewById(R.id.btnSimilarTourList);
		assertEquals(View.VISIBLE, similar.getVisibility());
		similar.performClick();
		assertEquals(SimilarToursList.class.getName(), next(content).getComponent().getClassName());
	}

	@Test
	public void stopWithoutLinksHidesSimilarAndHomeReopensTheTrack() {
		// Barcode 7 has no links, and the button is expected to be INVISIBLE rather than GONE.
		ContentActivity content = stop(3, 7, "Trykkeriet");
		assertEquals(View.INVISIBLE, content.findViewById(R.id.btnSimilarTourList).getVisibility());
		// The prefs are written after the activity starts but before the click, so Home must read
		// TrackPrefs at click time; no Intent carries "Industriens historie", so that name can
		// only come from there.
		content.getSharedPreferences("TrackPrefs", 0).edit().putInt("trackID", 3).putString("trackName", "Industriens historie").commit();
		content.findViewById(R.id.btnHome).performClick();
		Intent home = next(content);
		assertEquals(InfoActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("Industriens historie", home.getStringExtra("TrackName"));
		assertEquals(3, home.getIntExtra("TrackID", 0));
	}

	@Test
	public void similarStopsListLinksAndOpenOne() {
		Globals.TrackID = 3;
		Globals.BarcodeID = 5;
		SimilarToursList similar = start(SimilarToursList.class);
		ListView lv = similar.getListView();
		// populateItems lays out the rows so getChildAt can reach them; row 1 must read
		// "Trykkeriet".
		shadowOf(lv).populateItems();
		assertEquals("Trykkeriet", ((TextView) lv.getChildAt(1).findViewById(R.id.tvListView)).getText().toString());
		// Clicking row 0 must open "Væveriet" and also change Globals.BarcodeID to 6 as a side
		// effect. A later test sees that value unless it resets the global first.
		shadowOf(lv).performItemClick(0);
		Intent open = next(similar);
		assertEquals("Væveriet", open.getStringExtra("Name"));
		assertEquals(6, Globals.BarcodeID);
	}

	@Test
	public void menuStartsItsScreenAndBackGoesToTheTourList() {
		int[] items = { R.id.track, R.id.images, R.id.games, R.id.about };
		Class<?>[] screens = { TourListActivity.class, ImagesFrontpage.class, GamesListActivity.class, SponsorActivity.class };
		for (int i = 0; i < items.length; i++) {
			// Each pass starts a fresh InfoActivity because the menu click finishes the one before
			// it.
			InfoActivity info = start(InfoActivity.class);
			shadowOf(info).clickMenuItem(items[i]);
			assertEquals(screens[i].getName(), next(info).getComponent().getClassName());
			assertTrue(info.isFinishing());
		}
		InfoActivity info = start(InfoActivity.class);
		ShadowWindowManagerImpl windows = Shadow.extract(info.getWindowManager());
		// Counts the window's views before the tap, so one more view afterwards shows that the
		// menu panel was added as a separate window.
		int open = windows.getViews().size();
		info.findViewById(R.id.ivMenu).performClick();
		assertEquals("the menu panel shows", open + 1, windows.getViews().size());
		// Back must start TourListActivity and finish this screen, not only close it.
		info.onBackPressed();
		assertEquals(TourListActivity.class.getName(), next(info).getComponent().getClassName());
		assertTrue(info.isFinishing());
	}
}
