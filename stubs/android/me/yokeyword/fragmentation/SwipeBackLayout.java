// Stand-in for Fragmentation swipe-back's SwipeBackLayout: the layout a SwipeBackFragment's view sits in. The app turns the swipe gesture off everywhere, so no gesture is built.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SwipeBackLayout extends FrameLayout {
    public View mContentView;
    public Fragment mFragment;

    public SwipeBackLayout(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Only ever called with false: the layout has no swipe gesture to turn on. */
    public void setEnableGesture(boolean enable) {
    }
}
