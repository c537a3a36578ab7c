/*
 * Categories that a parsed result can be sorted into.
 */
package com.google.czxing.client.result;

public enum ParsedResultType {
	ADDRESSBOOK,
	EMAIL_ADDRESS,
	PRODUCT, 
	URI, 
	TEXT, 
	GEO, 
	TEL, 
	SMS, 
	CALENDAR, 
	WIFI, 
	ISBN;
}
