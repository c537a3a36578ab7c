package com.weldatec.industrimuseet.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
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

import java.io.ByteArrayOutputStream;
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
	private byte[] frame;
	private Camera.Size frameSize;
	private Bitmap picture;
	private Bitmap combined;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview);
		super.OpenMenu();
		((TextView) findViewById(R.id.tvTitle)).setText("History Booth");

		final Bundle b = getIntent().getExtras();
		try {
			picture = web.getBitmapFromURL(b.getString("imageurl"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		preview = new Preview(this) {
			@Override
			public void onPreviewFrame(byte[] data, Camera camera) {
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
		YuvImage yuv = new YuvImage(frame, ImageFormat.NV21, frameSize.width, frameSize.height, null);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		yuv.compressToJpeg(new Rect(0, 0, frameSize.width, frameSize.height), 90, jpeg);
		Bitmap photo = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());

		combined = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(combined);
		Paint paint = new Paint();
		if (monochrome) {
			ColorMatrix grey = new ColorMatrix();
			grey.setSaturation(0);
			paint.setColorFilter(new ColorMatrixColorFilter(grey));
		}
		canvas.drawBitmap(photo, null, new Rect(0, 0, overlay.getWidth(), overlay.getHeight()), paint);
		canvas.drawBitmap(overlay, 0, 0, null);
		((ImageView) findViewById(R.id.ivCombined)).setImageBitmap(combined);
	}

	private void save() {
		String message = "Tag et billede f\u00f8rst";
		if (combined != null) {
			File file = new File("/sdcard/industrimuseet/", "historybooth_" + System.currentTimeMillis() + ".png");
			try {
				FileOutputStream out = new FileOutputStream(file);
				combined.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				message = "Billedet er gemt i " + file.getPath();
			} catch (Exception e) {
				message = "Billedet kunne ikke gemmes";
			}
		}
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onPause() {
		preview.closeDriver();
		super.onPause();
	}
}
