/*
 * Holds one track's name, descriptions, list and description image names, and QR code data.
 */
package com.weldatec.industrimuseet.wrappers;

public class Track {
		
	public int ID;
	public String Name;
	public String Description;
	public String ShortDescription;
	
	public String ImageNameAndExtentionList;
	public String ImageNameAndExtentionDescription;
	
	public String QRCodeText; // The text to encode the QR code 
	public int NumberOfQRCodes;
	
	
	/**
	 * ID picks the folder, so ID 3 gives ".../track_3/List/iPhone3/" followed by the list image
	 * name.
	 */
	public String GetListImageURL()
	{
		return "http://m.exhibit-host.example/data/Picture/track_"+ Integer.toString(ID) + "/List/iPhone3/"+ImageNameAndExtentionList;
	}
	
	/**
	 * Same layout as GetListImageURL, but under the Description folder with the description image
	 * name.
	 */
	public String GetDescriptionImageURL()
	{
		return "http://m.exhibit-host.example/data/Picture/track_"+ Integer.toString(ID) + "/Description/iPhone3/"+ImageNameAndExtentionDescription;
	}
}
