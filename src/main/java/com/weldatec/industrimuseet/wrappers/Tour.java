/*
 * Holds one tour's header, description and video file name.
 */
package com.weldatec.industrimuseet.wrappers;

public class Tour {
	public String Description;
	public String Header;
	public String VideoNameAndExtension;
	
	/**
	 * Appends the video file name to a fixed video path.
	 */
	public String getVideoURL()
	{
		return "http://m.exhibit-host.example/Data/Video/"+ VideoNameAndExtension;
	}
}
