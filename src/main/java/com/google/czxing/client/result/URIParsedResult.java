/*
 * Holds a URI and its title, both fixed at construction by same-package code and never checked for
 * null.
 */
package com.google.czxing.client.result;

public final class URIParsedResult extends ParsedResult {

	private final String uri;
	private final String title;

	URIParsedResult(String uri, String title) {
		this.uri = uri;
		this.title = title;
	}

	public String getURI() {
		return uri;
	}

	public String getTitle() {
		return title;
	}
}
