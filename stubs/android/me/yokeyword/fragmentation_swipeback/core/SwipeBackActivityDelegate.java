// Stand-in for Fragmentation swipe-back's SwipeBackActivityDelegate: holds the activity's SwipeBackLayout, whose gesture the app turns off.
package me.yokeyword.fragmentation_swipeback.core;

import android.app.Activity;

import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackActivityDelegate {
    public final SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityDelegate(Activity activity) {
        mSwipeBackLayout = new SwipeBackLayout(activity);
    }
}
