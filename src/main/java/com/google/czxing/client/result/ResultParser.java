/*
 * Base for parsers that map a Result to one ParsedResult kind; getMassagedText returns the
 * Result's text as is.
 */
package com.google.czxing.client.result;

import com.google.czxing.Result;

/**
 * Turns a decoded Result into a ParsedResult of one kind, or null when the text is not of that
 * kind.
 */
public abstract class ResultParser {

	public abstract ParsedResult parse(Result result);

	protected static String getMassagedText(Result result) {
		return result.getText();
	}
}
