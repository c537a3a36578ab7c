/*
 * An empty final class with no state or members.
 */
package com.google.czxing;

public final class ResultPoint {
}
