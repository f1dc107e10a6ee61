// Stand-in for SmartRefreshLayout 1.x InternalClassics, the base of the classic header and footer: a line of text shown while refreshing or loading.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public abstract class InternalClassics extends TextView implements RefreshHeader {
    public final Style style = new Style();

    public InternalClassics(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setVisibility(GONE);
    }

    public void show(boolean shown) {
        setVisibility(shown && style.shown ? VISIBLE : GONE);
    }

    public static class Style {
        /** Whether the line is shown at all. */
        public boolean shown = true;
    }
}
