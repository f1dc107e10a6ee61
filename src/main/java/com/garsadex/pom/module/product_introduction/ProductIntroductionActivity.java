/*
 * Hosts ProductIntroductionFragment in a generic container layout and adds it as the root fragment
 * only when the fragment manager holds none yet; initData does nothing here.
 */
package com.garsadex.pom.module.product_introduction;

import com.garsadex.pom.R;

import app.view.BaseActivity;

import d.o.d.SupportHelper;

public class ProductIntroductionActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        // This layout must contain fl_fragment_container, which loadRootFragment targets below.
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Only add the fragment once, e.g. not again after a configuration change
        if (SupportHelper.findFragment(getSupportFragmentManager(), ProductIntroductionFragment.class) == null) {
            loadRootFragment(R.id.fl_fragment_container, new ProductIntroductionFragment());
        }
    }
}
