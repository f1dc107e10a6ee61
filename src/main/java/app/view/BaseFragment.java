/*
 * Base fragment built on the Fragmentation swipe-back library. onCreateView inflates the layout
 * from getLayoutId, binds ButterKnife and turns off the swipe gesture. It then calls initView and
 * wraps the root view in the delegate's SwipeBackLayout, which it returns. initData is deferred to
 * onLazyInitView. The class also keeps at most one loading dialog and shows toasts from a string
 * resource or from text.
 */
package app.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.privacy.dialog.LoadingDialog;

import com.garsadex.pom.R;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;
import me.yokeyword.fragmentation_swipeback.core.SwipeBackFragmentDelegate;

/**
 * Base fragment whose root view ends up inside the layout held by swipeBackDelegate.
 */
public abstract class BaseFragment extends SwipeBackFragment {

    public Unbinder unbinder;
    public View rootView;
    /**
     * Holds the most recent loading dialog; showLoadingDialog and onDestroy dismiss it through
     * hideLoadingDialog.
     */
    public LoadingDialog progressDialog;

    public void showLoadingDialog(CharSequence message) {
        // Does nothing while there is no context, and then no dialog is shown. An earlier dialog
        // is dismissed first, so none is left on screen without a reference.
        hideLoadingDialog();
        if (getContext() != null) {
            progressDialog = new LoadingDialog(getContext(), message);
            progressDialog.show();
        }

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // The four animations are, in order, enter, exit, pop enter and pop exit.
        return new FragmentAnimator(R.anim.right_in_fast_1, R.anim.right_out_fast_1, R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public void showToast(@StringRes int msg) {
        Toast toast = Toast.makeText(getContext(), null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The result of super is ignored; the swipe-back layout returned below comes from the
        // delegate.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false so rootView has no parent yet and can be added to the swipe-back
        // layout; a view can have only one parent.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // 默认不开启滑动返回
        swipeBackDelegate.mSwipeBackLayout.setEnableGesture(false);
        initView();
        // 将根布局放入滑动返回布局中
        SwipeBackFragmentDelegate delegate = swipeBackDelegate;
        SwipeBackLayout swipeBackLayout = delegate.mSwipeBackLayout;
        swipeBackLayout.addView(rootView);
        swipeBackLayout.mFragment = delegate.mFragment;
        swipeBackLayout.mContentView = rootView;
        // ToolbarMvpFragment relies on the returned layout holding rootView as its child at index
        // 0.
        return delegate.mSwipeBackLayout;
    }

    public final void setNightMode(boolean nightMode) {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after onCreateView, when the fragment first becomes visible, so views are already
        // bound when initData loads data.
        initData();
    }


    @Override
    public boolean onBackPressedSupport() {
        // The soft keyboard is hidden before the back press is handled.
        hideSoftInput();
        super.onBackPressedSupport();
        // Always returns false, whatever super.onBackPressedSupport returns.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before unbinding, so no dialog outlives the fragment.
        hideLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    public void hideLoadingDialog() {
        if (progressDialog != null) {
            // The field is not cleared, so later calls dismiss the same dialog again.
            progressDialog.dismiss();
        }
    }

    public void showToast(CharSequence msg) {
        Toast toast = Toast.makeText(getContext(), null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }
}
