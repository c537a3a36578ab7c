/*
 * Turns a BinaryBitmap into a Result, or fails with one of three checked exceptions; reset clears
 * any state a reader keeps between calls.
 */
package com.google.czxing;

import java.util.Map;

public interface Reader {

	Result decode(BinaryBitmap image) throws NotFoundException,
			ChecksumException, FormatException;

	/**
	 * Same as the one-argument form, with a map of DecodeHintType keys to tune the decode.
	 */
	Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
			throws NotFoundException, ChecksumException, FormatException;

	void reset();

}
