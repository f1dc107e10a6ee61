package com.garsadex.pom.module.product_introduction;

import app.view.BaseActivity;

import d.o.d.SupportHelper;

/**
 * Hosts ProductIntroductionFragment. It loads no data of its own, which is why initData is empty.
 */
public class ProductIntroductionActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 2131492897;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Only add the fragment once, e.g. not again after a configuration change
        if (SupportHelper.findFragment(getSupportFragmentManager(), ProductIntroductionFragment.class) == null) {
            loadRootFragment(2131296616, new ProductIntroductionFragment());
        }
    }
}
