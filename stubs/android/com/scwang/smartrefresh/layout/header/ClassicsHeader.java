// Stand-in for SmartRefreshLayout 1.x ClassicsHeader: the text header shown while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import d.m.a.a.j.a_2;

public class ClassicsHeader extends a_2 {
    public ClassicsHeader(Context context) {
        super(context, "Refreshing");
    }
}
