/*
 * Holds one sponsor's name, text, link and image name.
 */
package com.weldatec.industrimuseet.wrappers;

public class Sponsor {
		public int ID;
		public String Name;
		public String Text;
		public String URL;
		public String Image;
		
		/**
		 * Appends Image to a fixed sponsor picture path.
		 */
		public String GetImageURL()
		{
			return "http://m.exhibit-host.example/data/Picture/Sponsor/"+Image;
		}
}
