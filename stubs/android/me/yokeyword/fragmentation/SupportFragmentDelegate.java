// Stand-in for Fragmentation's SupportFragmentDelegate: a fragment's handle on the stack.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Each fragment makes its own TransactionDelegate, unlike Fragmentation, which shares the
 * activity's.
 */
public class SupportFragmentDelegate {
    public final TransactionDelegate mTransactionDelegate = new TransactionDelegate();
    public final ISupportFragment mSupportF;
    public final Fragment mFragment;

    public SupportFragmentDelegate(SupportFragment fragment) {
        mSupportF = fragment;
        mFragment = fragment;
    }

    public FragmentManager getChildFragmentManager() {
        return mFragment.getChildFragmentManager();
    }
}
