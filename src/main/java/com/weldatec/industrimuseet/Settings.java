/*
 * Server addresses the app talks to. Each is built by appending an API page or a data folder path
 * to BASE_URL. Because every other constant is derived from BASE_URL when the class is
 * initialized, changing it moves all endpoints, image and video folders at once.
 */
package com.weldatec.industrimuseet;

public class Settings {
	public final static String BASE_URL = "http://m.museum.example/";
	public final static String TOUR_CONTENT_URL = BASE_URL +"API/GetTrackContentFromBarcode.aspx";
	public final static String SPONSOR_URL =BASE_URL + "API/GetSponsors.aspx";
	public final static String IMAGE_URL = BASE_URL + "Data/Picture/";
	public final static String VIDEO_URL = BASE_URL + "Data/video/";
	public final static String HELLO_WORLD_URL = BASE_URL + "API/HelloWorld.aspx";
	public final static String QUIZ_URL = BASE_URL + "API/GetQuizes.aspx";
	public final static String SIMILAR_TOURS = BASE_URL + "API/GetContentLinks.aspx";
	public final static String PHOTOBOOTH_URL = BASE_URL + "API/GetHistoryBoothImagesList.aspx";
	public final static String PHOTOBOOTH_IMAGE_URL = BASE_URL + "data/HistoryBooth/Fotosjov1/Android/";
	public final static String TEXT = BASE_URL + "API/GetInfo.aspx";
	public final static String TRACK_URL = BASE_URL + "API/GetTracks.aspx";
}
