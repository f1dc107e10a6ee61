// Stand-in for ConvenientBanner's Holder: binds one banner page; initView finds the page's views, updateUI shows the data.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {
    public Holder(View itemView) {
    }

    public abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
