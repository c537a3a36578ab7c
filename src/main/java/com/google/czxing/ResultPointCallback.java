/*
 * Implementations receive each possible result point passed to foundPossibleResultPoint.
 */
package com.google.czxing;

public interface ResultPointCallback {

	void foundPossibleResultPoint(ResultPoint point);

}
