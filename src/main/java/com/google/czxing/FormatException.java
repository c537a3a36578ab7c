/*
 * Another final ReaderException subclass with no members of its own, recognised only by its type.
 */
package com.google.czxing;

public final class FormatException extends ReaderException {
}
