/*
 * Fetches museum data from a fixed HTTP API and turns the JSON replies into wrapper objects with
 * Gson. Every method builds the endpoint URL, reads the whole body as a string through
 * web.getStringContext, and parses it only if it is long enough. Failures in fetching or parsing
 * are printed and swallowed, so the caller gets back the empty list or freshly built object the
 * method started with instead of an exception.
 */
package com.weldatec.industrimuseet.data;

import com.weldatec.industrimuseet.web.web;
import com.weldatec.industrimuseet.wrappers.PhotoBooth;
import com.weldatec.industrimuseet.wrappers.Quiz;
import com.weldatec.industrimuseet.wrappers.QuizEntry;
import com.weldatec.industrimuseet.wrappers.Sponsor;
import com.weldatec.industrimuseet.wrappers.SystemText;
import com.weldatec.industrimuseet.wrappers.Tour;
import com.weldatec.industrimuseet.wrappers.TourToTour;
import com.weldatec.industrimuseet.wrappers.Track;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Json {
	static public ArrayList<Track> getTours() {
		// Starting from an empty string means a failed request falls through to the empty-list
		// return below.
		String str = "";
		try {
			str = web.getStringContext("http://m.exhibits.example/API/GetTracks.aspx");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ArrayList<Track> list = new ArrayList<Track>();
		// Bodies of zero or one character are treated as no data and skip parsing, so a
		// one-character reply gives an empty list.
		if (str.length() > 1) {
			Gson gson = new Gson();
			try {
				// A TypeToken subclass carries the element type past erasure; Gson builds an
				// ArrayList for a List type, which is why the result fits the ArrayList variable.
				Type collectionType = new TypeToken<List<Track>>(){}.getType();
				list = gson.fromJson(str, collectionType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return list;
	}

	static public ArrayList<Sponsor> getSponsors() {
		String str = "";
		try {
			str = web.getStringContext("http://m.exhibits.example/API/GetSponsors.aspx");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ArrayList<Sponsor> list = new ArrayList<Sponsor>();
		if (str.length() > 1) {
			Gson gson = new Gson();
			try {
				Type collectionType = new TypeToken<List<Sponsor>>(){}.getType();
				list = gson.fromJson(str, collectionType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return list;
	}

	static public ArrayList<Quiz> getQuizes() {
		String str = "";
		try {
			str = web.getStringContext("http://m.exhibits.example/API/GetQuizes.aspx");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ArrayList<Quiz> list = new ArrayList<Quiz>();
		if (str.length() > 1) {
			Gson gson = new Gson();
			try {
				Type collectionType = new TypeToken<List<Quiz>>(){}.getType();
				list = gson.fromJson(str, collectionType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return list;
	}

	static public ArrayList<PhotoBooth> getImages() {
		String str = "";
		try {
			String url = "http://m.exhibits.example/API/GetHistoryBoothImagesList.aspx";
			str = web.getStringContext(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ArrayList<PhotoBooth> list = new ArrayList<PhotoBooth>();
		if (str.length() > 1) {
			Gson gson = new Gson();
			try {
				Type collectionType = new TypeToken<List<PhotoBooth>>(){}.getType();
				list = gson.fromJson(str, collectionType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return list;
	}

	static public Tour getTour(int trackID, int barcodeID) {
		String str = "";
		try {
			// IDs are concatenated into the query as they are, so track 3 and barcode 12 give
			// TrackID=3&BarcodeID=12.
			String url = "http://m.exhibits.example/API/GetTrackContentFromBarcode.aspx?TrackID=" + trackID + "&BarcodeID=" + barcodeID;
			str = web.getStringContext(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A freshly built Tour is returned when the body is too short or parsing throws.
		Tour obj = new Tour();
		if (str.length() > 1) {
			Gson gson = new Gson();
			try {
				obj = gson.fromJson(str, Tour.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return obj;
	}

	static public ArrayList<TourToTour> getSimilarTours(int trackID, int barcodeID) {
		String str = "";
		try {
			// Same query shape as getTour, but the reply is read as a list of TourToTour entries.
			String url = "http://m.exhibits.example/API/GetContentLinks.aspx?TrackID=" + trackID + "&BarcodeID=" + barcodeID;
			str = web.getStringContext(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ArrayList<TourToTour> list = new ArrayList<TourToTour>();
		if (str.length() > 1) {
			Gson gson = new Gson();
			try {
				Type collectionType = new TypeToken<List<TourToTour>>(){}.getType();
				list = gson.fromJson(str, collectionType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return list;
	}
	
	static public String getText(String key) {
		String str = "";
		try {
			String url = "http://m.exhibits.example/API/GetInfo.aspx?key=" + key;
			str = web.getStringContext(url);
		} catch (Exception e) {
			e.printStackTrace();
		}

		SystemText obj = new SystemText();
		// Unlike the other methods, any non-empty body is parsed, including a one-character one.
		if (str.length() > 0) {
			Gson gson = new Gson();
			try {
				obj = gson.fromJson(str, SystemText.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only the Text field is returned; when nothing is parsed it is the Text of a freshly
		// built SystemText.
		return obj.Text;
	}

	static public QuizEntry getQuizEntry(int trackID, int barcodeID) {
		String str = "";
		try {
			// Calls the same endpoint as getTour with the same IDs, but maps the reply onto
			// QuizEntry, so the JSON is read under that class's field names.
			String url = "http://m.exhibits.example/API/GetTrackContentFromBarcode.aspx?TrackID=" + trackID + "&BarcodeID=" + barcodeID;
			str = web.getStringContext(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QuizEntry obj = new QuizEntry();
		if (str.length() > 1) {
			Gson gson = new Gson();
			try {
				obj = gson.fromJson(str, QuizEntry.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return obj;
	}
}
