// Stand-in for Fragmentation swipe-back's SwipeBackFragmentDelegate (obfuscated g.b.b.d.d_2): b = the fragment, c = the SwipeBackLayout its view is placed in.
package g.b.b.d;

import androidx.fragment.app.Fragment;

import g.b.a.n;

public class d_2 {
    public final Fragment b;
    public n c;

    public d_2(Fragment fragment) {
        b = fragment;
    }
}
