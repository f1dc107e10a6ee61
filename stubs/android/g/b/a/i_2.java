// Stand-in for Fragmentation's SupportActivityDelegate (obfuscated g.b.a.i_2): an activity's fragment stack (e = transactions, a() = its FragmentManager) and the back-press dispatch to the top fragment.
package g.b.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class i_2 {
    public final r e = new r();
    private final FragmentActivity activity;

    public i_2(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentManager a() {
        return activity.getSupportFragmentManager();
    }

    public void pop() {
        e.pop(a());
    }

    /** Offers back to the top visible fragment, then to its parents; true once one consumed it. */
    public boolean onBackPressed() {
        for (Fragment f = top(a()); f != null; f = f.getParentFragment()) {
            if (f instanceof j_2 && ((j_2) f).onBackPressedSupport()) {
                return true;
            }
        }
        return false;
    }

    private static Fragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof j_2 && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                Fragment child = top(f.getChildFragmentManager());
                return child != null ? child : f;
            }
        }
        return null;
    }
}
