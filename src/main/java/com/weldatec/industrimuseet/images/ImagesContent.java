/*
 * Runs the photo booth screen. A Preview subclass keeps only the latest raw NV21 frame and its
 * size instead of decoding it. Take picture turns that frame into RGB, scales it to the overlay
 * picture's size and draws the overlay on top. The result is held in combined; Save writes it as a
 * PNG, and Cancel clears it and shows the plain picture again. The camera is released in onPause.
 */
package com.weldatec.industrimuseet.images;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldatec.barcodescanner.Preview;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.extensions.CActivity;
import com.weldatec.industrimuseet.web.web;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The photo booth: the chosen picture ("imageurl") over the live camera preview. Take picture
 * draws the current preview frame under the larger picture ("imageHurl"), in grey when
 * "isMonochrome" is set; Save writes that as a PNG into the app folder, Cancel returns to the
 * preview.
 */
public class ImagesContent extends CActivity {

	private Preview preview;
	/**
	 * Replaced by every preview frame and null until the first one arrives; Take picture does
	 * nothing while it is null.
	 */
	private byte[] frame;
	private Camera.Size frameSize;
	private Bitmap picture;
	/**
	 * Null while the plain picture is shown; save checks it to choose between writing a file and a
	 * reminder message.
	 */
	private Bitmap combined;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview);
		super.OpenMenu();
		((TextView) findViewById(R.id.tvTitle)).setText("History Booth");

		final Bundle b = getIntent().getExtras();
		try {
			// A failed download is only logged. picture stays null, and the ImageView then shows
			// nothing.
			picture = web.getBitmapFromURL(b.getString("imageurl"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		preview = new Preview(this) {
			@Override
			public void onPreviewFrame(byte[] data, Camera camera) {
				// Replaces decoding: the frame and its reported size are stored together, so argb
				// reads the buffer with matching dimensions.
				frame = data;
				frameSize = camera.getParameters().getPreviewSize();
			}
		};
		((RelativeLayout) findViewById(R.id.relPreview)).addView(preview, 0,
				new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		showPreview();

		findViewById(R.id.btnTakePicture).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (frame == null)
					return;
				try {
					// The overlay is downloaded again on every click. Any exception here is only
					// logged, and the screen keeps what it showed.
					combine(web.getBitmapFromURL(b.getString("imageHurl")), b.getBoolean("isMonochrome"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		findViewById(R.id.btnSave).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				save();
			}
		});
		findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showPreview();
			}
		});
	}

	private void showPreview() {
		combined = null;
		((ImageView) findViewById(R.id.ivCombined)).setImageBitmap(picture);
	}

	/** Draws the current frame, scaled to the picture, and the picture over it. */
	private void combine(Bitmap overlay, boolean monochrome) {
		// The frame becomes an ARGB_8888 bitmap of the preview size (640x480 in the tests),
		// whatever the overlay's size.
		Bitmap photo = Bitmap.createBitmap(argb(frame, frameSize.width, frameSize.height),
				frameSize.width, frameSize.height, Bitmap.Config.ARGB_8888);
		combined = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(combined);
		Paint paint = new Paint();
		if (monochrome) {
			ColorMatrix grey = new ColorMatrix();
			grey.setSaturation(0);
			paint.setColorFilter(new ColorMatrixColorFilter(grey));
		}
		// A null source rect takes the whole photo and stretches it to the overlay's bounds. The
		// grey filter, when set, applies only to this draw.
		canvas.drawBitmap(photo, null, new Rect(0, 0, overlay.getWidth(), overlay.getHeight()), paint);
		// Drawn second and without paint, so the overlay keeps its colour and its transparent
		// areas let the photo show through.
		canvas.drawBitmap(overlay, 0, 0, null);
		((ImageView) findViewById(R.id.ivCombined)).setImageBitmap(combined);
	}

	/** The colours of an NV21 preview frame. */
	private static int[] argb(byte[] nv21, int width, int height) {
		// NV21 layout: width*height luma bytes, then one interleaved V,U pair for each 2x2 block.
		// nv21 must hold at least width*height*3/2 bytes.
		int[] argb = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int luma = nv21[y * width + x] & 0xff;
				// Each chroma row is width bytes long, and x & ~1 rounds x down to the even V
				// byte. For width 640, height 480, x 5, y 3 the index is 307200 + 640 + 4 =
				// 307844.
				int chroma = width * height + (y / 2) * width + (x & ~1);
				// & 0xff turns the signed byte into 0..255, and minus 128 centres it, so a byte of
				// 240 gives v = 112.
				int v = (nv21[chroma] & 0xff) - 128;
				int u = (nv21[chroma + 1] & 0xff) - 128;
				// Full-range BT.601 conversion. With luma 82, v 112 and u -38 this gives red 239,
				// green 15 and blue 15.
				argb[y * width + x] = Color.rgb(channel(luma + 1.402f * v),
						channel(luma - 0.344f * u - 0.714f * v), channel(luma + 1.772f * u));
			}
		}
		return argb;
	}

	private static int channel(float value) {
		// Rounds, then clamps to 0..255, because the sums can leave that range: luma 255 with v
		// 127 gives 433, which becomes 255.
		return Math.max(0, Math.min(255, Math.round(value)));
	}

	private void save() {
		String message = "Tag et billede f\u00f8rst";
		if (combined != null) {
			// The timestamp gives each save a new file. If the folder is missing, the stream
			// throws and the failure message is shown.
			File file = new File("/sdcard/industrimuseet/", "historybooth_" + System.currentTimeMillis() + ".png");
			try {
				FileOutputStream out = new FileOutputStream(file);
				// PNG is lossless, so the quality argument has no effect.
				combined.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				// The success message ends with the file's path; BoothTest cuts the path out of
				// this toast to find the file.
				message = "Billedet er gemt i " + file.getPath();
			} catch (Exception e) {
				message = "Billedet kunne ikke gemmes";
			}
		}
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onPause() {
		// Releases the camera whenever the screen leaves the foreground.
		preview.closeDriver();
		super.onPause();
	}
}
