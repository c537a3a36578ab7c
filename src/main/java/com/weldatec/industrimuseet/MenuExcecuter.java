/*
 * Navigation helpers shared by the option menus. Each of the four methods starts one section
 * screen (tours, images, games or sponsors) from the given activity and then finishes that
 * activity. The caller is therefore removed from the back stack, and pressing back from the new
 * screen does not return to it.
 */
package com.weldatec.industrimuseet;

import android.app.Activity;
import android.content.Intent;

import com.weldatec.industrimuseet.about.SponsorActivity;
import com.weldatec.industrimuseet.games.GamesListActivity;
import com.weldatec.industrimuseet.images.ImagesFrontpage;
import com.weldatec.industrimuseet.tour.TourListActivity;

public class MenuExcecuter {

	public static void Tracks(Activity activity){
		Intent startNewActivity = new Intent(activity, TourListActivity.class);
		activity.startActivity(startNewActivity);
		activity.finish();
	}
	
	public static void Images(Activity activity){
		Intent startNewActivity = new Intent(activity, ImagesFrontpage.class);
		activity.startActivity(startNewActivity);
		activity.finish();
	}
	
	public static void Games(Activity activity){
		Intent startNewActivity = new Intent(activity, GamesListActivity.class);
		activity.startActivity(startNewActivity);
		activity.finish();
	}
	
	public static void About(Activity activity){
		Intent startNewActivity = new Intent(activity, SponsorActivity.class);
		activity.startActivity(startNewActivity);
		activity.finish();
	}
	
}
