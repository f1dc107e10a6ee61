/*
 * Fragment base that places a title toolbar above the subclass content. onCreateView inflates the
 * toolbar and gets the swipe-back layout that BaseFragment built through MvpFragment. It then
 * moves the content root out of that layout and stacks the toolbar and content vertically in a
 * LinearLayout. That LinearLayout goes back into the same swipe-back layout. The toolbar's
 * navigation button triggers the activity's back press.
 */
package app.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.garsadex.pom.R;

import app.presenter.Presenter;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation_swipeback.core.SwipeBackFragmentDelegate;

/**
 * 一个带Toolbar的MvpFragment，Toolbar集成了MvpFragment
 *
 * @param <T> 对应的Presenter
 */

public abstract class ToolbarMvpFragment<T extends Presenter> extends MvpFragment<T> {

    public TextView titleView;
    public Toolbar toolbar;

    public View inflateToolbarLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the toolbar is added to the LinearLayout in onCreateView,
        // not to the container.
        View toolbarLayout = inflater.inflate(R.layout.layout_title_toolbar, container, false);
        titleView = toolbarLayout.findViewById(R.id.toolbar_title);
        toolbar = toolbarLayout.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            // The activity is checked because a click can arrive after the fragment is detached.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        return toolbarLayout;
    }

    public void setTitle(@StringRes int resId) {
        // Call only after onCreateView; titleView is null before that.
        titleView.setText(getString(resId));
    }

    // 将Toolbar与内容布局纵向排列后放入滑动返回布局中
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View toolbarLayout = inflateToolbarLayout(inflater, container);
        LinearLayout linearLayout = new LinearLayout(inflater.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(toolbarLayout);
        // This call runs MvpFragment, so the presenter is already attached and initView has
        // already run when it returns.
        ViewGroup contentView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        if (contentView != null) {
            // Index 0 is the rootView that BaseFragment added to the swipe-back layout.
            View rootView = contentView.getChildAt(0);
            // The root must be removed from its old parent first; adding a view that still has a
            // parent throws IllegalStateException.
            contentView.removeAllViews();
            linearLayout.addView(rootView);
            SwipeBackFragmentDelegate delegate = swipeBackDelegate;
            SwipeBackLayout swipeBackLayout = delegate.mSwipeBackLayout;
            swipeBackLayout.addView(linearLayout);
            swipeBackLayout.mFragment = delegate.mFragment;
            swipeBackLayout.mContentView = linearLayout;
        }
        // The returned contentView is the same swipe-back layout, now holding the LinearLayout
        // instead of the bare root.
        return contentView;
    }
}
