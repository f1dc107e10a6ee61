// Stand-in for Fragmentation's SupportFragmentDelegate (obfuscated g.b.a.l_2): a fragment's handle on the stack (m = transactions, q/r = the fragment, a() = its child FragmentManager).
package g.b.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class l_2 {
    public final r m = new r();
    public final c_2 q;
    public final Fragment r;

    public l_2(j_2 fragment) {
        q = fragment;
        r = fragment;
    }

    public FragmentManager a() {
        return r.getChildFragmentManager();
    }
}
