/*
 * A final ReaderException subclass with no members, told apart from the others only by its type.
 */
package com.google.czxing;

public final class ChecksumException extends ReaderException {
}
