/*
 * Checks the about screens against the default museum data. Sponsors load in order with names,
 * texts and links, and the about screen lists sponsor names. Help shows fixed text, and the front
 * page and a few other screens start, with the front menu's track item opening the tour list.
 */
package com.weldatec.industrimuseet.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatec.industrimuseet.FrontpageActivity;
import com.weldatec.industrimuseet.MuseumRun;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.TabHost;
import com.weldatec.industrimuseet.error.ErrorActivity;
import com.weldatec.industrimuseet.tour.TourListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AboutTest extends MuseumRun {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void sponsorsShowInOrderWithLinks() throws Exception {
		SponsorActivity sponsors = start(SponsorActivity.class);
		LinearLayout list = sponsors.findViewById(R.id.llSponsor);
		// Sponsors arrive in the background; await idles the main looper until both rows exist.
		await(() -> list.getChildCount() == 2);
		assertEquals("Sponsorer", text(sponsors, R.id.tvTitle));
		assertEquals("Byens Bank", ((TextView) list.getChildAt(0).findViewById(R.id.tvSponsorName)).getText().toString());
		assertEquals("Har skænket maskinhallen.", ((TextView) list.getChildAt(1).findViewById(R.id.tvSponsorText)).getText().toString());
		TextView url = list.getChildAt(1).findViewById(R.id.tvSponsorURL);
		// getUrls lists the view's link spans, so the address must be a real link, not just shown
		// as text.
		assertEquals("http://www.jernogstaal.example", url.getUrls()[0].getURL());

		// Destroyed right after resume, without idling, so before the data can arrive; the latest
		// dialog must then be closed.
		Robolectric.buildActivity(SponsorActivity.class).create().start().resume().pause().stop().destroy();
		assertFalse("a screen gone before its sponsors arrive takes its dialog along", ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aboutListsSponsorNames() throws Exception {
		AboutActivity about = start(AboutActivity.class);
		LinearLayout list = about.findViewById(R.id.llSponsor);
		await(() -> list.getChildCount() == 2);
		// Here each child is itself a TextView holding one sponsor name, in the same order as
		// above.
		assertEquals("Jern og Stål A/S", ((TextView) list.getChildAt(1)).getText().toString());
	}

	@Test
	public void helpShowsTheInfoText() {
		HelpActivity help = start(HelpActivity.class);
		assertEquals("Info", text(help, R.id.tvTitle));
		assertEquals("Vælg en tur, og scan QR-koderne ved udstillingerne for at se film og tekst.", text(help, R.id.tvContentText));
	}

	@Test
	public void otherScreensStart() {
		FrontpageActivity front = start(FrontpageActivity.class);
		assertEquals("Egnsmuseet", text(front, R.id.tvTitle));
		shadowOf(front).clickMenuItem(R.id.track);
		assertEquals(TourListActivity.class.getName(), next(front).getComponent().getClassName());
		// These screens only have to start without throwing.
		start(TabHost.class);
		start(ErrorActivity.class);
	}
}
