// Stand-in for Fragmentation swipe-back's SwipeBackFragment: a stack fragment whose view is the delegate's SwipeBackLayout (subclasses add their content to it).
package me.yokeyword.fragmentation_swipeback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation_swipeback.core.SwipeBackFragmentDelegate;

public class SwipeBackFragment extends SupportFragment {
    public final SwipeBackFragmentDelegate swipeBackDelegate = new SwipeBackFragmentDelegate(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        swipeBackDelegate.mSwipeBackLayout = new SwipeBackLayout(inflater.getContext());
        return swipeBackDelegate.mSwipeBackLayout;
    }
}
