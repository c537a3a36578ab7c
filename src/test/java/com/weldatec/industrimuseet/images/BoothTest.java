/*
 * Tests the photo booth with real native graphics so that pixels can be read. The picture list
 * lays thumbnails two to a row and opens the booth with both image URLs and the monochrome flag.
 * takePicture feeds a solid red NV21 frame through the booth's Preview and presses Take picture.
 * The checks read the combined bitmap's size and pixels, save it, read the PNG back from the app
 * folder, and test Cancel and the monochrome flag.
 */
package com.weldatec.industrimuseet.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.weldatec.barcodescanner.Preview;
import com.weldatec.industrimuseet.MuseumRun;
import com.weldatec.industrimuseet.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Native mode makes Bitmap and Canvas really draw, so getPixel returns the drawn colours.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoothTest extends MuseumRun {

	private static final String BOOTH = "http://m.exhibit-host.example/data/HistoryBooth/Fotosjov1/Android/";

	/** The app makes its folder under /sdcard when it starts; the test machine has no /sdcard. */
	@BeforeClass
	public static void sdcard() {
		// mkdir returns false and changes nothing if the folder already exists.
		new File("/sdcard").mkdir();
	}

	@Test
	public void picturesShowTwoToARowAndOpenTheBooth() throws Exception {
		ImagesFrontpage front = start(ImagesFrontpage.class);
		TableLayout table = front.findViewById(R.id.tlPhotos);
		await(() -> table.getChildCount() > 0);
		// Three pictures give two rows; the second row holds only one.
		assertEquals(2, table.getChildCount());
		TableRow first = (TableRow) table.getChildAt(0);
		assertEquals(2, first.getChildCount());
		assertEquals(1, ((TableRow) table.getChildAt(1)).getChildCount());
		assertEquals("Soldat", ((TextView) first.getChildAt(1).findViewById(R.id.tvThumb)).getText().toString());

		first.getChildAt(0).findViewById(R.id.ivThumb).performClick();
		Intent booth = next(front);
		assertEquals(ImagesContent.class.getName(), booth.getComponent().getClassName());
		assertEquals(BOOTH + "gentlemana.png", booth.getStringExtra("imageurl"));
		assertEquals(BOOTH + "gentlemanah.png", booth.getStringExtra("imageHurl"));
		// Stored as a boolean extra, so get returns Boolean true.
		assertEquals(true, booth.getExtras().get("isMonochrome"));
	}

	/** Takes a picture of a red frame in the booth; gives the combined image. */
	private static Bitmap takePicture(ImagesContent booth) throws Exception {
		RelativeLayout preview = booth.findViewById(R.id.relPreview);
		byte[] red = new byte[640 * 480 * 3 / 2];
		// Luma is 82 everywhere, and the loop below writes V 240, U 90 pairs; argb turns these
		// into red 239, green 15, blue 15.
		Arrays.fill(red, 0, 640 * 480, (byte) 82);
		for (int i = 640 * 480; i < red.length; i += 2) {
			red[i] = (byte) 240;
			red[i + 1] = (byte) 90;
		}
		// The Preview is child 0 because ImagesContent adds it at index 0.
		shadowOf(openCamera((Preview) preview.getChildAt(0))).invokePreviewCallback(red);
		booth.findViewById(R.id.btnTakePicture).performClick();
		return ((BitmapDrawable) ((ImageView) booth.findViewById(R.id.ivCombined)).getDrawable()).getBitmap();
	}

	private static ImagesContent booth(String picture, boolean monochrome) {
		return start(ImagesContent.class, new Intent().putExtra("imageurl", BOOTH + picture + "a.png")
				.putExtra("imageHurl", BOOTH + picture + "ah.png").putExtra("isMonochrome", monochrome));
	}

	@Test
	public void pictureIsDrawnUnderTheCostumeAndSaved() throws Exception {
		ImagesContent booth = booth("soldier", false);
		Bitmap combined = takePicture(booth);
		// The combined width comes from the overlay picture, not from the 640-wide frame.
		assertEquals(64, combined.getWidth());
		// At (32, 10) the overlay is see-through, so the photo shows; at (32, 50) the overlay's
		// own opaque colour must match exactly.
		int photo = combined.getPixel(32, 10);
		assertTrue("red photo", Color.red(photo) > 200 && Color.green(photo) < 80);
		assertEquals(0xFF33691E, combined.getPixel(32, 50));

		booth.findViewById(R.id.btnSave).performClick();
		String toast = ShadowToast.getTextOfLatestToast();
		// The toast ends with the saved path, so everything from /sdcard onwards is taken as the
		// file.
		File saved = new File(toast.substring(toast.indexOf("/sdcard")));
		assertEquals(new File("/sdcard/industrimuseet"), saved.getParentFile());
		byte[] png = Files.readAllBytes(saved.toPath());
		assertEquals(64, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
		saved.delete();

		booth.findViewById(R.id.btnCancel).performClick();
		// Cancel puts the plain picture back into the ImageView.
		assertNotEquals(combined, ((BitmapDrawable) ((ImageView) booth.findViewById(R.id.ivCombined)).getDrawable()).getBitmap());
	}

	@Test
	public void monochromePictureIsGrey() throws Exception {
		int photo = takePicture(booth("gentleman", true)).getPixel(32, 10);
		// The zero-saturation filter leaves red, green and blue within 2 of each other.
		assertEquals(Color.red(photo), Color.green(photo), 2);
		assertEquals(Color.red(photo), Color.blue(photo), 2);
	}
}
