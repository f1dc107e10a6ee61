// Stand-in for SmartRefreshLayout 1.x ClassicsFooter: the text footer shown while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import d.m.a.a.j.a_2;

public class ClassicsFooter extends a_2 {
    /** Background colour while shown. */
    public int m = 0xffeeeeee;

    public ClassicsFooter(Context context) {
        super(context, "Loading");
    }

    @Override
    public void show(boolean shown) {
        setBackgroundColor(m);
        super.show(shown);
    }
}
