package com.weldatec.industrimuseet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import museum.MuseumApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		server.stop(0);
		useData(file);
	}

	private void useData(Path file) throws Exception {
		server = MuseumApi.start(0, file);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
	}

	/** Idles the main looper until the condition holds, as background tasks post their results. */
	protected static <T> T await(Supplier<T> condition) throws InterruptedException {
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
		return shadowOf(activity).getNextStartedActivity();
	}
}
