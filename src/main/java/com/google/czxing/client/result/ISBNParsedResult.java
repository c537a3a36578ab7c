/*
 * Holds one ISBN text, built only by code in this package and read through getISBN.
 */
package com.google.czxing.client.result;

public final class ISBNParsedResult extends ParsedResult {

	private final String isbn;

	ISBNParsedResult(String isbn) {
		this.isbn = isbn;
	}

	public String getISBN() {
		return isbn;
	}
}
