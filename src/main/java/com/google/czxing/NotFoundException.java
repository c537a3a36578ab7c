/*
 * A memberless final ReaderException subclass, distinguished from the other reader failures by
 * type alone.
 */
package com.google.czxing;

public final class NotFoundException extends ReaderException {
}
