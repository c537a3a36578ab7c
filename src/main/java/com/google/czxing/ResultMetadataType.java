/*
 * Keys for the kinds of extra data a decoded result can carry.
 */
package com.google.czxing;

public enum ResultMetadataType {
	OTHER,
	ORIENTATION,
	BYTE_SEGMENTS, 
	ERROR_CORRECTION_LEVEL,
	ISSUE_NUMBER,
	SUGGESTED_PRICE, 
	POSSIBLE_COUNTRY, 
	UPC_EAN_EXTENSION
}
