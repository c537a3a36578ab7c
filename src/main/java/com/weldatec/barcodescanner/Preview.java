/*
 * Shows the camera feed on a surface and decodes QR codes from it. surfaceCreated opens the
 * camera, surfaceChanged makes this view the frame callback and starts the preview, and
 * surfaceDestroyed or closeDriver tears it down. Each hit is rewrapped as this package's Result
 * and sent to the context if it is an Observer.
 */
package com.weldatec.barcodescanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.czxing.BarcodeFormat;
import com.google.czxing.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

/**
 * Camera preview. The camera opens when the surface is ready; each preview frame is searched for a
 * QR code, and every code found goes as a Result to the context when that is an Observer.
 */
public class Preview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

	/**
	 * Null whenever no camera is held. Tests read this field by reflection under this exact name.
	 */
	private Camera camera;
	private final QRCodeReader reader = new QRCodeReader();
	private final Observable decoded = new Observable() {
		@Override
		public void notifyObservers(Object data) {
			// java.util.Observable ignores notifyObservers until setChanged is called, so each
			// notification marks itself changed first.
			setChanged();
			super.notifyObservers(data);
		}
	};

	public Preview(Context context) {
		super(context);
		getHolder().addCallback(this);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		if (context instanceof Observer) {
			decoded.addObserver((Observer) context);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		camera = Camera.open();
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			// On failure the camera is released and nulled, so the following surfaceChanged skips
			// starting a preview.
			closeDriver();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (camera != null) {
			camera.setPreviewCallback(this);
			camera.startPreview();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		closeDriver();
	}

	/** Stops the preview and releases the camera. */
	public void closeDriver() {
		if (camera != null) {
			// The callback is cleared and the field nulled, so a second call, such as onPause
			// followed by surfaceDestroyed, does nothing.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
				0, 0, size.width, size.height, false);
		try {
			// Only the luminance plane is read. A frame with no readable code throws a
			// ReaderException, and nothing is sent.
			String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
			decoded.notifyObservers(new Result(text, BarcodeFormat.QR_CODE));
		} catch (ReaderException e) {
			// No code in this frame.
		}
	}
}
