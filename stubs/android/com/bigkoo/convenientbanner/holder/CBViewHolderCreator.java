// Stand-in for ConvenientBanner's CBViewHolderCreator: the page layout and a holder for each page view.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import d.b.a.f.a_2;

public interface CBViewHolderCreator extends a_2 {
    Holder createHolder(View itemView);

    int getLayoutId();

    @Override
    default Holder a(View itemView) {
        return createHolder(itemView);
    }

    @Override
    default int a() {
        return getLayoutId();
    }
}
