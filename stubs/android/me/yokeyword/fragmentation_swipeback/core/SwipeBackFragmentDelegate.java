// Stand-in for Fragmentation swipe-back's SwipeBackFragmentDelegate: the fragment and the SwipeBackLayout its view is placed in.
package me.yokeyword.fragmentation_swipeback.core;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackFragmentDelegate {
    public final Fragment mFragment;
    public SwipeBackLayout mSwipeBackLayout;

    public SwipeBackFragmentDelegate(Fragment fragment) {
        mFragment = fragment;
    }
}
