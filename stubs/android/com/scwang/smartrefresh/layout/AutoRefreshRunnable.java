// Stand-in for SmartRefreshLayout 1.x's auto-refresh task (an anonymous Runnable of autoRefresh): running it starts a refresh as if pulled down.
package com.scwang.smartrefresh.layout;

public class AutoRefreshRunnable implements Runnable {
    private final SmartRefreshLayout layout;
    private final boolean animationOnly;

    /** dragRate and duration shape the pull animation, which this stand-in does not draw. */
    public AutoRefreshRunnable(SmartRefreshLayout layout, float dragRate, int duration, boolean animationOnly) {
        this.layout = layout;
        this.animationOnly = animationOnly;
    }

    @Override
    public void run() {
        layout.startRefresh(!animationOnly);
    }
}
