/*
 * An empty final class; it holds no state and declares no members.
 */
package com.google.czxing;

public final class BinaryBitmap {
}
