// Stand-in for Fragmentation swipe-back's SwipeBackLayout (obfuscated g.b.a.n): the layout a SwipeBackFragment's view sits in (f = content view, g_4 = fragment). The app turns the swipe gesture off everywhere, so no gesture is built.
package g.b.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class n extends FrameLayout {
    public View f;
    public Fragment g_4;

    public n(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Only ever called with false: the layout has no swipe gesture to turn on. */
    public void setEnableGesture(boolean enable) {
    }
}
