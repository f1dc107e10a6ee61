// Stand-in for ConvenientBanner's Holder: binds one banner page; a(View) finds the page's views, a(T) shows the data.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {
    public Holder(View itemView) {
    }

    public abstract void a(View itemView);

    public abstract void a(T data);
}
