/*
 * Fragment-capable activity whose whole screen is the mainfragmet layout set in onCreate; it adds
 * no behavior of its own.
 */
package com.weldatec.industrimuseet;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class TabHost extends FragmentActivity
{
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);

        setContentView(R.layout.mainfragmet);
    }
    
    
}
