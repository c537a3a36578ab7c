/*
 * Keys for the hint map given to Reader.decode, one per kind of decoding hint.
 */
package com.google.czxing;

public enum DecodeHintType {
	OTHER, 
	PURE_BARCODE, 
	POSSIBLE_FORMATS, 
	TRY_HARDER, 
	CHARACTER_SET, 
	ALLOWED_LENGTHS, 
	ASSUME_CODE_39_CHECK_DIGIT, 
	NEED_RESULT_POINT_CALLBACK;
}
