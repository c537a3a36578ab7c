/*
 * A checked exception with no members; unlike the reader failures it extends Exception directly.
 */
package com.google.czxing;

public final class WriterException extends Exception {
}
