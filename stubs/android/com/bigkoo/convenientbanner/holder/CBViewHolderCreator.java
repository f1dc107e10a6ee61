// Stand-in for ConvenientBanner's CBViewHolderCreator: the page layout and a holder for each page view.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
