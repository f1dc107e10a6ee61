// Stand-in for SmartRefreshLayout 1.x ClassicsHeader: the text header shown while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics {
    public ClassicsHeader(Context context) {
        super(context, "Refreshing");
    }
}
