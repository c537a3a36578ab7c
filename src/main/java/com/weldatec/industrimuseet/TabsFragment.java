/*
 * Fragment that listens for tab changes and only writes each new tab id to the debug log under the
 * FragmentTabs tag.
 */
package com.weldatec.industrimuseet;

import android.support.v4.app.Fragment;
import android.util.Log;

public class TabsFragment extends Fragment implements android.widget.TabHost.OnTabChangeListener {
    private static final String TAG = "FragmentTabs";

    /* (non-Javadoc)
     * @see android.widget.TabHost.OnTabChangeListener#onTabChanged(java.lang.String)
     */
    @Override
    public void onTabChanged(String tabId) {
        Log.d(TAG, "onTabChanged(): tabId=" + tabId);
    }
}
