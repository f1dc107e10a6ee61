/*
 * Hosts SalesToolFragment in R.id.container. initView adds it only when the fragment manager holds
 * none, so a recreated activity keeps the restored fragment instead of stacking a second one;
 * initData does nothing.
 */
package com.garsadex.pom.module.sales_tool;

import com.garsadex.pom.R;

import app.view.BaseActivity;
import d.o.d.SupportHelper;

public class SalesToolActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_sales_tool;
    }

    @Override
    public void initView() {
        // add the fragment only if it is not there yet
        if (SupportHelper.findFragment(getSupportFragmentManager(), SalesToolFragment.class) == null) {
            loadRootFragment(R.id.container, new SalesToolFragment());
        }
    }

    @Override
    public void initData() {

    }
}
