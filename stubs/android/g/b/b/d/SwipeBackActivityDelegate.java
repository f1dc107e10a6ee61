// Stand-in for Fragmentation swipe-back's activity delegate (the e_4 field of g.b.b.b_2; its class is never named by the code): b = the activity's SwipeBackLayout, whose gesture the app turns off.
package g.b.b.d;

import android.app.Activity;

import g.b.a.n;

public class SwipeBackActivityDelegate {
    public final n b;

    public SwipeBackActivityDelegate(Activity activity) {
        b = new n(activity);
    }
}
