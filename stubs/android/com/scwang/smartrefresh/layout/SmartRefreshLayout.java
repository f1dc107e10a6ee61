// Stand-in for SmartRefreshLayout 1.x: holds its content view, starts a refresh on a pull down at the top and a load on a pull up at the end, calls the listeners and shows the header or footer until finished.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** Pull-down refresh enabled. */
    public boolean mEnableRefresh = true;
    /** Content may be dragged past its ends; not used by this stand-in. */
    public boolean mEnableOverScrollDrag = true;
    /** The refresh listener. */
    public OnRefreshListener mRefreshListener;
    /** The header. */
    public RefreshHeader mRefreshHeader;
    /** The state. */
    public RefreshState mState = RefreshState.None;
    private OnLoadMoreListener loadMoreListener;
    private ClassicsFooter footer;
    private boolean enableLoadMore = true, noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the content at index 0, under the header and footer. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, child instanceof InternalClassics ? index : 0, params);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (mRefreshHeader != null) {
            removeView((View) mRefreshHeader);
        }
        mRefreshHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Sets the load-more listener. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Enables load-more. */
    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    /** Whether an enable flag takes effect: the layout must hold its content. */
    public boolean isEnableRefreshOrLoadMore(boolean enable) {
        return enable && getChildCount() > 0 && !(getChildAt(0) instanceof InternalClassics);
    }

    /** Shows the header or footer for the given state. */
    public void setViceState(RefreshState state) {
        if (mRefreshHeader != null) {
            ((InternalClassics) mRefreshHeader).show(state == RefreshState.Refreshing);
        }
        if (footer != null) {
            footer.show(state == RefreshState.Loading);
        }
    }

    public void startRefresh(boolean notify) {
        mState = RefreshState.Refreshing;
        noMoreData = false;
        setViceState(mState);
        if (notify && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    public void autoLoadMore() {
        mState = RefreshState.Loading;
        setViceState(mState);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mState == RefreshState.None && isEnableRefreshOrLoadMore(true)) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = getChildAt(0);
            if (dy > slop && mEnableRefresh && !content.canScrollVertically(-1)) {
                startRefresh(true);
            } else if (dy < -slop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /** Finishes refreshing; success is not shown by this stand-in. */
    public void finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
            setViceState(mState);
        }
    }

    /** Finishes loading more; success is not shown by this stand-in. */
    @Override
    public void finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
            setViceState(mState);
        }
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(true);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(true);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        noMoreData = true;
    }
}
