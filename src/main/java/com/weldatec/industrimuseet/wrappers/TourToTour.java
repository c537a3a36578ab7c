/*
 * Pairs a barcode ID and name with a track ID.
 */
package com.weldatec.industrimuseet.wrappers;

public class TourToTour {
	public int BarcodeID;
	public String Name;
	public int TrackID;
}
