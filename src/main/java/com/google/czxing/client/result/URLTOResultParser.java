/*
 * Parses "urlto:" or "URLTO:" text into a URI with an optional title, and returns null for any
 * other text.
 */
package com.google.czxing.client.result;

import com.google.czxing.Result;

public final class URLTOResultParser extends ResultParser {

	@Override
	public URIParsedResult parse(Result result){
		String rawText = getMassagedText(result);
		if (!(rawText.startsWith("urlto:") || rawText.startsWith("URLTO:"))) {
			return null;
		}

		// Drop urlto: and anything up to the next :
		int titleEnd = rawText.indexOf(':', 6);
		if (titleEnd < 0) {
			return null;
		}
		String title = titleEnd > 6 ? rawText.substring(6, titleEnd) : null;
		String uri = rawText.substring(titleEnd + 1);

		return new URIParsedResult(uri, title);
	}

}
