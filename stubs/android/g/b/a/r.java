// Stand-in for Fragmentation's TransactionDelegate (obfuscated g.b.a.r): the fragment-stack transactions on an androidx FragmentManager. Every fragment is added under its class name as tag (and back-stack name), which popTo and d.o.d.x.a rely on.
package g.b.a;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import g.b.a.c0.b.d_2;
import g.b.a.z.b_2;

public class r {
    public static final String RESULT_RECORD = "fragment_arg_result_record";

    /** Shows action.show and hides action.hide, or every other fragment when that is null. */
    public void a(FragmentManager fm, x action) {
        FragmentTransaction t = fm.beginTransaction().show((Fragment) action.show);
        for (Fragment f : fm.getFragments()) {
            if (f != action.show && (action.hide == null ? f instanceof c_2 : f == action.hide)) {
                t.hide(f);
            }
        }
        t.commit();
    }

    /** Loads several root fragments into one container; only the one at showPosition stays visible. */
    public void a(FragmentManager fm, int containerId, int showPosition, c_2[] fragments) {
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
    public void a(FragmentManager fm, int containerId, c_2 to, boolean addToBackStack, boolean allowAnimation) {
        Fragment f = (Fragment) to;
        FragmentTransaction t = fm.beginTransaction();
        if (allowAnimation) {
            b_2 anim = ((j_2) to).b();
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
    public void a(FragmentManager fm, c_2 from, c_2 to, int requestCode, int launchMode, int type) {
        Fragment f = (Fragment) from, t = (Fragment) to;
        if (type == 1) {
            Bundle args = t.getArguments() != null ? t.getArguments() : new Bundle();
            d_2 record = new d_2();
            record.requestCode = requestCode;
            record.from = f;
            args.putParcelable(RESULT_RECORD, record);
            t.setArguments(args);
        }
        b_2 in = ((j_2) to).b(), out = ((j_2) from).b();
        String tag = t.getClass().getName();
        // Like Fragmentation, start over the stack's top once pending pops have run.
        fm.executePendingTransactions();
        for (Fragment g : fm.getFragments()) {
            if (!f.isAdded() && g instanceof j_2 && !g.isHidden()) f = g;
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
            if (f instanceof j_2 && !f.isHidden()) {
                top = f;
            }
        }
        fm.popBackStack();
        d_2 record = top == null || top.getArguments() == null ? null : top.getArguments().getParcelable(RESULT_RECORD);
        if (record != null && record.from instanceof j_2) {
            ((j_2) record.from).onFragmentResult(record.requestCode, record.b, record.c);
        }
    }
}
