/*
 * Base for the app's Robolectric tests. Before each test it starts a local HTTP server on the
 * museum data and points the JVM's HTTP proxy at it, so every plain-HTTP URL the app opens is
 * answered by that server whatever its host. The server stops after the test. Helpers start
 * screens, read the next started intent, idle the main looper until a condition holds, and fake a
 * camera surface and QR preview frames.
 */
package com.weldatec.industrimuseet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.weldatec.barcodescanner.Preview;

import com.sun.net.httpserver.HttpServer;

import museum.MuseumApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Supplier;

/**
 * Shared by the tests: runs the museum API stand-in (stubs/) on its default data as the app's
 * HTTP proxy, and drives Robolectric's main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MuseumRun {

	private HttpServer server;

	@Before
	public void startStandIn() throws Exception {
		useData(Paths.get("stubs/museum.json"));
	}

	@After
	public void stopStandIn() {
		server.stop(0);
	}

	/** Restarts the stand-in on other data, given as JSON. */
	protected void useData(String json) throws Exception {
		Path file = Files.createTempFile("museum", ".json");
		Files.writeString(file, json);
		// The running server is stopped before the new one starts, so only one runs at a time.
		server.stop(0);
		useData(file);
	}

	private void useData(Path file) throws Exception {
		// Port 0 is passed, and the port actually bound is read back from getAddress for the proxy
		// setting.
		server = MuseumApi.start(0, file);
		// Only http URLs follow these properties; https connections would bypass this server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
	}

	/** Idles the main looper until the condition holds, as background tasks post their results. */
	protected static <T> T await(Supplier<T> condition) throws InterruptedException {
		// Up to 500 rounds with a 20 ms sleep, about 10 seconds plus idle time. Both null and
		// false mean "not yet", so a condition can be a lookup or a boolean.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = condition.get();
			if (value != null && !Boolean.FALSE.equals(value))
				return value;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	protected static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	protected static Intent next(Activity activity) {
		// Consumes the intent it returns, so the next call sees the following start, or null.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Makes the preview's surface ready, as the device would, and gives the camera it opened. */
	protected static Camera openCamera(Preview preview) throws Exception {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
		// Calls surfaceCreated on each registered callback, Preview itself among them;
		// emitSurfaceChanged then leads Preview to start the preview.
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		holder.emitSurfaceChanged(0, 640, 480);
		// Reads Preview's private camera field by name, so renaming that field breaks every camera
		// test.
		Field camera = Preview.class.getDeclaredField("camera");
		camera.setAccessible(true);
		return (Camera) camera.get(preview);
	}

	/** A 640x480 NV21 preview frame showing a QR code of the text. */
	protected static byte[] qrFrame(String text) throws Exception {
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
		// 640*480 luma bytes of 255 (white), then 153600 chroma bytes of 128, which centre to
		// zero; 460800 bytes in all.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		for (int i = 0; i < frame.length; i++)
			frame[i] = (byte) (i < 640 * 480 ? 255 : 128);
		for (int y = 0; y < 400; y++)
			for (int x = 0; x < 400; x++)
				if (code.get(x, y))
					frame[(y + 40) * 640 + x + 120] = 0;
		return frame;
	}
}
