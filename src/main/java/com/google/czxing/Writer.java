/*
 * Encodes a string as a barcode of the given format into a BitMatrix of the requested width and
 * height.
 */
package com.google.czxing;

import com.google.czxing.common.BitMatrix;

import java.util.Map;

public interface Writer {

	BitMatrix encode(String contents, BarcodeFormat format, int width,
			int height) throws WriterException;

	/**
	 * Same as the four-argument form, with a map of EncodeHintType keys such as margin or
	 * character set.
	 */
	BitMatrix encode(String contents, BarcodeFormat format, int width,
			int height, Map<EncodeHintType, ?> hints) throws WriterException;

}
