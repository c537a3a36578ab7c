/*
 * Holds one quiz's name, description, image names, QR code text and its question and code counts.
 */
package com.weldatec.industrimuseet.wrappers;

public class Quiz {
	
	public int ID;
	public String Name;
	public String Description;
	
	public String ImageNameAndExtentionList;
	public String ImageNameAndExtentionDescription;
	
	public String QRCodeText; // The text to encode the QR code 
	public int NumberOfQRCodes;
	public int NumberOfQuizQuestions;
	
	
	/**
	 * ID is put in the folder name, so ID 7 with list image "a.png" gives
	 * ".../track_7/List/iPhone3/a.png".
	 */
	public String GetListImageURL()
	{
		return "http://m.exhibit-host.example/data/Picture/track_"+ Integer.toString(ID) + "/List/iPhone3/"+ImageNameAndExtentionList;
	}
}
