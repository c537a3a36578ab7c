package com.google.czxing.client.result;

/**
 * What a ResultParser makes of a decoded text.
 */
public abstract class ParsedResult {
}
