/*
 * Keys for the hint map given to Writer.encode, one per kind of encoding option.
 */
package com.google.czxing;

public enum EncodeHintType {
	ERROR_CORRECTION, 
	CHARACTER_SET, 
	MARGIN, 
	PDF417_COMPACT,
	PDF417_COMPACTION, 
	PDF417_DIMENSIONS;
}
