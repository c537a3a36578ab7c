/*
 * Holds one photo booth entry and builds its image addresses from a fixed base path plus Image.
 */
package com.weldatec.industrimuseet.wrappers;

public class PhotoBooth {
	public int ID;
	public String Name;
	public String Image;
	public Boolean IsMonochrome;
	
	/**
	 * Appends a suffix to Image, so Image "p1" ends in "p1original.png"; the other two getters use
	 * "a.png" and "ah.png".
	 */
	public String getThumbUrl()
	{
		return "http://m.exhibit-host.example/data/HistoryBooth/Fotosjov1/Android/"+Image+"original.png";
	}
	
	public String getImageUrl()
	{
		return "http://m.exhibit-host.example/data/HistoryBooth/Fotosjov1/Android/"+Image+"a.png";
	}
	
	public String getImageHUrl()
	{
		return "http://m.exhibit-host.example/data/HistoryBooth/Fotosjov1/Android/"+Image+"ah.png";
	}
}
