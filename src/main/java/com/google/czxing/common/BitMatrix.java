/*
 * An empty final matrix class with no fields or methods.
 */
package com.google.czxing.common;

public final class BitMatrix {
}
