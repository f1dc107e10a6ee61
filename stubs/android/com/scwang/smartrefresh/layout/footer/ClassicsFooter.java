// Stand-in for SmartRefreshLayout 1.x ClassicsFooter: the text footer shown while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics {
    /** Background colour while shown. */
    public int mBackgroundColor = 0xffeeeeee;

    public ClassicsFooter(Context context) {
        super(context, "Loading");
    }

    @Override
    public void show(boolean shown) {
        setBackgroundColor(mBackgroundColor);
        super.show(shown);
    }
}
