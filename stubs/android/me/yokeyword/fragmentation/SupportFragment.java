// Stand-in for Fragmentation's SupportFragment: a fragment on the stack. onLazyInitView runs after each view creation; onBackPressedSupport = back offered first to the top fragment (true = consumed).
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    public final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLazyInitView(savedInstanceState);
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(0, 0);
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Pushes to over this fragment, in the same container. */
    public void startFragment(ISupportFragment to) {
        mDelegate.mTransactionDelegate.dispatchStartTransaction(getParentFragmentManager(), this, to, 0, 0, 0);
    }

    /** Shows one of the child fragments loaded into this one and hides the others. */
    public void showHideFragment(ISupportFragment show) {
        mDelegate.mTransactionDelegate.enqueue(mDelegate.getChildFragmentManager(),
                new ShowHideAction(mDelegate.mTransactionDelegate, mDelegate.getChildFragmentManager(), show, null));
    }

    /** Pops the top of the stack this fragment is in. */
    public void goBack() {
        mDelegate.mTransactionDelegate.pop(getParentFragmentManager());
    }

    /** Pops back to the newest fragment of the target class, and that one too when includeTarget. */
    public void popTo(Class<?> target, boolean includeTarget) {
        getParentFragmentManager().popBackStack(target.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public void hideSoftInput() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
