// Stand-in for Fragmentation's SupportFragment (obfuscated g.b.a.j_2): a fragment on the stack. a(Bundle) = lazy init, run after each view creation; onBackPressedSupport = back offered first to the top fragment (true = consumed); b() = the fragment's animations.
package g.b.a;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import g.b.a.z.b_2;

public class j_2 extends Fragment implements c_2 {
    public final l_2 a_5 = new l_2(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(savedInstanceState);
    }

    public void a(Bundle savedInstanceState) {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public b_2 b() {
        return new b_2(0, 0);
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Pushes to over this fragment, in the same container. */
    public void startFragment(c_2 to) {
        a_5.m.a(getParentFragmentManager(), this, to, 0, 0, 0);
    }

    /** Shows one of the child fragments loaded into this one and hides the others. */
    public void a(c_2 show) {
        a_5.m.a(a_5.a(), new x(a_5.m, a_5.a(), show, null));
    }

    /** Pops the top of the stack this fragment is in. */
    public void goBack() {
        a_5.m.pop(getParentFragmentManager());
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
