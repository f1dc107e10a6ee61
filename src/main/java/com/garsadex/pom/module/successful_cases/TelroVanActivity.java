package com.garsadex.pom.module.successful_cases;

import com.garsadex.pom.R;

import app.view.BaseActivity;

public class TelroVanActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_with_fragment;
    }

    @Override
    public void initView() {
        // This activity only hosts the fragment. All loading and filtering happen in
        // TelroVanFragment.
        loadRootFragment(R.id.container, new TelroVanFragment());
    }

    @Override
    public void initData() {
    }
}
