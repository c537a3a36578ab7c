/*
 * Accepts a decoded result as an ISBN only when it is EAN-13, exactly 13 characters long and
 * starts with 978 or 979; otherwise returns null.
 */
package com.google.czxing.client.result;

import com.google.czxing.BarcodeFormat;
import com.google.czxing.Result;

public final class ISBNResultParser extends ResultParser {

	@Override
	public ISBNParsedResult parse(Result result){
		BarcodeFormat format = result.getBarcodeFormat();
		if (format != BarcodeFormat.EAN_13) {
			// ISBN barcodes must be EAN-13
			return null;
		}
		// Only length and prefix are checked, so "9780306406157" passes and "9770306406157" fails
		// on its prefix.
		String rawText = getMassagedText(result);
		if (rawText.length() != 13) {
			return null;
		}
		if (!rawText.startsWith("978") && !rawText.startsWith("979")) {
			return null;
		}

		return new ISBNParsedResult(rawText);
	}

}
