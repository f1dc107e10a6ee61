// Stand-in for Fragmentation's TransactionDelegate: the fragment-stack transactions on an androidx FragmentManager. Every fragment is added under its class name as tag (and back-stack name), which popTo and d.o.d.SupportHelper.findFragment rely on.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.internal.ResultRecord;

public class TransactionDelegate {
    public static final String FRAGMENTATION_ARG_RESULT_RECORD = "fragment_arg_result_record";

    /** Shows action.show and hides action.hide, or every other fragment when that is null. */
    public void enqueue(FragmentManager fm, ShowHideAction action) {
        FragmentTransaction t = fm.beginTransaction().show((Fragment) action.show);
        for (Fragment f : fm.getFragments()) {
            if (f != action.show && (action.hide == null ? f instanceof ISupportFragment : f == action.hide)) {
                t.hide(f);
            }
        }
        t.commit();
    }

    /** Loads several root fragments into one container; only the one at showPosition stays visible. */
    public void loadMultipleRootTransaction(FragmentManager fm, int containerId, int showPosition, ISupportFragment[] fragments) {
        FragmentTransaction t = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            t.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                t.hide(f);
            }
        }
        t.commit();
    }

    /** Loads a root fragment into a container. */
    public void loadRootTransaction(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack, boolean allowAnimation) {
        Fragment f = (Fragment) to;
        FragmentTransaction t = fm.beginTransaction();
        if (allowAnimation) {
            FragmentAnimator anim = ((SupportFragment) to).onCreateFragmentAnimator();
            t.setCustomAnimations(anim.enter, 0, 0, anim.exit);
        }
        t.add(containerId, f, f.getClass().getName());
        if (addToBackStack) {
            t.addToBackStack(f.getClass().getName());
        }
        t.commit();
    }

    /**
     * Starts (pushes) to over from, in from's container: from is hidden, to goes on the back
     * stack. Type 1 asks for a result, delivered to from's onFragmentResult when to is popped.
     * Only the standard launch mode (0) is used.
     */
    public void dispatchStartTransaction(FragmentManager fm, ISupportFragment from, ISupportFragment to, int requestCode, int launchMode, int type) {
        Fragment f = (Fragment) from, t = (Fragment) to;
        if (type == 1) {
            Bundle args = t.getArguments() != null ? t.getArguments() : new Bundle();
            ResultRecord record = new ResultRecord();
            record.requestCode = requestCode;
            record.from = f;
            args.putParcelable(FRAGMENTATION_ARG_RESULT_RECORD, record);
            t.setArguments(args);
        }
        FragmentAnimator in = ((SupportFragment) to).onCreateFragmentAnimator(), out = ((SupportFragment) from).onCreateFragmentAnimator();
        String tag = t.getClass().getName();
        // Like Fragmentation, start over the stack's top once pending pops have run.
        fm.executePendingTransactions();
        for (Fragment g : fm.getFragments()) {
            if (!f.isAdded() && g instanceof SupportFragment && !g.isHidden()) f = g;
        }
        fm.beginTransaction().setCustomAnimations(in.enter, out.popExit, out.popEnter, in.exit)
                .add(f.getId(), t, tag).hide(f).addToBackStack(tag).commit();
    }

    /** Pops the top of fm's back stack and hands its result record, if any, to the starter. */
    public void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        Fragment top = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && !f.isHidden()) {
                top = f;
            }
        }
        fm.popBackStack();
        ResultRecord record = top == null || top.getArguments() == null ? null : top.getArguments().getParcelable(FRAGMENTATION_ARG_RESULT_RECORD);
        if (record != null && record.from instanceof SupportFragment) {
            ((SupportFragment) record.from).onFragmentResult(record.requestCode, record.resultCode, record.resultBundle);
        }
    }
}
