// Stand-in for SmartRefreshLayout 1.x obfuscated auto-refresh task (d.m.a.a.e): running it starts a refresh as if pulled down.
package d.m.a.a;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class e_2 implements Runnable {
    private final SmartRefreshLayout layout;
    private final boolean animationOnly;

    /** dragRate and duration shape the pull animation, which this stand-in does not draw. */
    public e_2(SmartRefreshLayout layout, float dragRate, int duration, boolean animationOnly) {
        this.layout = layout;
        this.animationOnly = animationOnly;
    }

    @Override
    public void run() {
        layout.startRefresh(!animationOnly);
    }
}
