// Stand-in for SmartRefreshLayout 1.x (obfuscated members as the app calls them): holds its content view, starts a refresh on a pull down at the top and a load on a pull up at the end, calls the listeners and shows the header or footer until finished.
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

import d.m.a.a.f.i_2;
import d.m.a.a.g.b_2;
import d.m.a.a.j.a_2;

public class SmartRefreshLayout extends FrameLayout implements i_2 {
    /** Pull-down refresh enabled. */
    public boolean A = true;
    /** Content may be dragged past its ends; not used by this stand-in. */
    public boolean P = true;
    /** The refresh listener. */
    public d.m.a.a.l.d_2 b0;
    /** The header. */
    public d.m.a.a.f.d_2 v0;
    /** The state. */
    public b_2 z0 = b_2.None;
    private d.m.a.a.l.b_2 loadMoreListener;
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
        super.addView(child, child instanceof a_2 ? index : 0, params);
    }

    public void a(ClassicsHeader header) {
        if (v0 != null) {
            removeView((View) v0);
        }
        v0 = header;
        addView(header, new LayoutParams(-1, -2, Gravity.TOP));
    }

    public void a(ClassicsFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    /** Sets the load-more listener. */
    public void a(d.m.a.a.l.b_2 listener) {
        loadMoreListener = listener;
    }

    /** Enables load-more. */
    public void f(boolean enable) {
        enableLoadMore = enable;
    }

    /** Whether an enable flag takes effect: the layout must hold its content. */
    public boolean e(boolean enable) {
        return enable && getChildCount() > 0 && !(getChildAt(0) instanceof a_2);
    }

    /** Shows the header or footer for the given state. */
    public void setViceState(b_2 state) {
        if (v0 != null) {
            ((a_2) v0).show(state == b_2.Refreshing);
        }
        if (footer != null) {
            footer.show(state == b_2.Loading);
        }
    }

    public void startRefresh(boolean notify) {
        z0 = b_2.Refreshing;
        noMoreData = false;
        setViceState(z0);
        if (notify && b0 != null) {
            b0.a(this);
        }
    }

    public void autoLoadMore() {
        z0 = b_2.Loading;
        setViceState(z0);
        if (loadMoreListener != null) {
            loadMoreListener.b(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && z0 == b_2.None && e(true)) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = getChildAt(0);
            if (dy > slop && A && !content.canScrollVertically(-1)) {
                startRefresh(true);
            } else if (dy < -slop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /** Finishes refreshing; success is not shown by this stand-in. */
    public void d(boolean success) {
        if (z0 == b_2.Refreshing) {
            z0 = b_2.None;
            setViceState(z0);
        }
    }

    /** Finishes loading more; success is not shown by this stand-in. */
    @Override
    public void b(boolean success) {
        if (z0 == b_2.Loading) {
            z0 = b_2.None;
            setViceState(z0);
        }
    }

    @Override
    public void a() {
        b(true);
    }

    @Override
    public void a(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void b() {
        d(true);
    }

    @Override
    public void c() {
        b(true);
        noMoreData = true;
    }
}
