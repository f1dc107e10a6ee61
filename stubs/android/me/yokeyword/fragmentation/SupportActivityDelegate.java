// Stand-in for Fragmentation's SupportActivityDelegate: an activity's fragment stack and the back-press dispatch to the top fragment.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivityDelegate {
    public final TransactionDelegate mTransactionDelegate = new TransactionDelegate();
    private final FragmentActivity activity;

    public SupportActivityDelegate(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentManager getSupportFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    public void pop() {
        mTransactionDelegate.pop(getSupportFragmentManager());
    }

    /** Offers back to the top visible fragment, then to its parents; true once one consumed it. */
    public boolean onBackPressed() {
        for (Fragment f = top(getSupportFragmentManager()); f != null; f = f.getParentFragment()) {
            if (f instanceof SupportFragment && ((SupportFragment) f).onBackPressedSupport()) {
                return true;
            }
        }
        return false;
    }

    private static Fragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                Fragment child = top(f.getChildFragmentManager());
                return child != null ? child : f;
            }
        }
        return null;
    }
}
