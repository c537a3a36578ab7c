/*
 * Fetches a URL over a plain connection, either as a UTF-8 string or as a decoded Bitmap. The
 * stream is closed on every path, and IO errors go to the caller.
 */
package com.weldatec.industrimuseet.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Plain HTTP GETs against the museum's server. Both calls throw when the request fails; the
 * callers catch it.
 */
public class web {

	public static String getStringContext(String url) throws IOException {
		InputStream in = open(url);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies in 4096-byte chunks until read returns -1. The text is decoded once at the
			// end, so no multi-byte character is split across chunks.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	public static Bitmap getBitmapFromURL(String url) throws IOException {
		InputStream in = open(url);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	private static InputStream open(String url) throws IOException {
		return new URL(url).openConnection().getInputStream();
	}
}
