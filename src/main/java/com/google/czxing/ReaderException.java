/*
 * Base of the reader's checked exceptions, which can only be subclassed within this package.
 */
package com.google.czxing;

public abstract class ReaderException extends Exception {

	ReaderException() {
	}

	/**
	 * Returning null skips recording a call stack whenever one of these exceptions is created.
	 */
	@Override
	public final Throwable fillInStackTrace() {
		return null;
	}

}
