/*
 * Drives CaptureActivity end to end. scan sets the Globals state and ids, starts the screen,
 * readies its Preview's camera and feeds it one synthetic frame holding a QR code. The tests then
 * check which screen or toast followed. Codes under the scanner prefix lead to a tour stop or a
 * quiz question depending on Globals.State, and other codes give toasts. A phone reporting
 * manufacturer unknown gets a fixed stop, and the last test calls the ISBN and urlto parsers
 * directly.
 */
package com.weldatec.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import com.google.czxing.BarcodeFormat;
import com.google.czxing.Result;
import com.google.czxing.client.result.ISBNResultParser;
import com.google.czxing.client.result.URIParsedResult;
import com.google.czxing.client.result.URLTOResultParser;
import com.weldatec.industrimuseet.Globals;
import com.weldatec.industrimuseet.MuseumRun;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.games.QuizContent;
import com.weldatec.industrimuseet.tour.ContentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

public class ScannerTest extends MuseumRun {

	/**
	 * Tests append the code number to this prefix; appending 6 ends with BarcodeID 6.
	 */
	private static final String SCANNER = "http://webtest.scanner.example/MobileWeb/scan.aspx?code=";

	private CaptureActivity scan(Globals.State state, int id, String code) throws Exception {
		// Globals are static, so each scan sets every value it relies on; the same id serves as
		// both track and quiz.
		Globals.State = state;
		Globals.TrackID = id;
		Globals.QuizID = id;
		CaptureActivity capture = start(CaptureActivity.class);
		Camera camera = openCamera((Preview) shadowOf(capture).getContentView());
		// Delivers the frame to the callback that Preview registered in surfaceChanged, which
		// decodes it on the spot.
		shadowOf(camera).invokePreviewCallback(qrFrame(code));
		return capture;
	}

	@Test
	public void tourCodeOpensTheStop() throws Exception {
		CaptureActivity capture = scan(Globals.State.Tour, 3, SCANNER + "6");
		Intent stop = next(capture);
		assertEquals(ContentActivity.class.getName(), stop.getComponent().getClassName());
		assertEquals("Væveriet", stop.getStringExtra("Name"));
		assertEquals("Vævestole fra 1890.", stop.getStringExtra("Description"));
		assertEquals("http://m.exhibit-host.example/Data/Video/vaeveriet.mp4", stop.getStringExtra("videoURL"));
		assertEquals(6, Globals.BarcodeID);
	}

	@Test
	public void quizCodeOpensTheQuestion() throws Exception {
		CaptureActivity capture = scan(Globals.State.Quiz, 10, SCANNER + "2");
		assertEquals(QuizContent.class.getName(), next(capture).getComponent().getClassName());
	}

	@Test
	public void otherCodesOpenNothing() throws Exception {
		// A code outside the prefix and an unknown number under it give different toasts, and
		// neither starts a screen.
		CaptureActivity capture = scan(Globals.State.Tour, 3, "http://elsewhere.example/?code=5");
		assertEquals("Der eksistere ikke nogen tur for den pågældende kode", ShadowToast.getTextOfLatestToast());
		assertNull(next(capture));

		capture = scan(Globals.State.Tour, 3, SCANNER + "99");
		assertEquals("Der fandtes ikke nogen tur for den pågældende stregkode", ShadowToast.getTextOfLatestToast());
		assertNull(next(capture));
	}

	@Test
	public void unknownPhoneOpensTheFixedStop() {
		// With this manufacturer the screen starts a fixed stop without using the camera, and its
		// back button finishes it.
		ShadowBuild.setManufacturer("unknown");
		CaptureActivity capture = start(CaptureActivity.class);
		Intent stop = next(capture);
		assertEquals("Smedjen", stop.getStringExtra("Name"));
		assertEquals("http://m.exhibit-host.example/Data/Video/smedjen.mp4", stop.getStringExtra("videoURL"));
		capture.findViewById(R.id.btnBack).performClick();
		assertTrue(capture.isFinishing());
	}

	@Test
	public void parsersReadIsbnAndUrlto() {
		assertEquals("9780306406157", new ISBNResultParser().parse(new Result("9780306406157", BarcodeFormat.EAN_13)).getISBN());
		// The same digits read as a QR code give null, and so does an EAN-13 text that is not
		// taken as an ISBN.
		assertNull(new ISBNResultParser().parse(new Result("9780306406157", BarcodeFormat.QR_CODE)));
		assertNull(new ISBNResultParser().parse(new Result("5701234567899", BarcodeFormat.EAN_13)));

		// A urlto text splits into a title and a URI; a bare URL is not urlto and gives null.
		URIParsedResult uri = new URLTOResultParser().parse(new Result("urlto:Museet:http://museum.example", BarcodeFormat.QR_CODE));
		assertEquals("http://museum.example", uri.getURI());
		assertEquals("Museet", uri.getTitle());
		assertNull(new URLTOResultParser().parse(new Result("http://museum.example", BarcodeFormat.QR_CODE)));
	}
}
