/*
 * Lists the two symbologies a Result can name: EAN-13 and QR code.
 */
package com.google.czxing;

/**
 * The symbologies that results name.
 */
public enum BarcodeFormat {
	EAN_13,
	QR_CODE
}
