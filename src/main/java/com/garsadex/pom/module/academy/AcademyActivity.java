/*
 * Activity that hosts the online academy: it inflates a plain fragment container and places
 * AcademyFragment into it.
 */
package com.garsadex.pom.module.academy;

import com.garsadex.pom.R;
import app.view.BaseActivity;

import d.o.d.SupportHelper;

public class AcademyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initView() {
        // AcademyFragment is added into flRoot only when this lookup returns null.
        AcademyFragment fragment = SupportHelper.findFragment(getSupportFragmentManager(), AcademyFragment.class);
        // Skipping the load when a fragment is already found keeps a second AcademyFragment from
        // being stacked over one the fragment manager still holds.
        if (fragment == null)
            loadRootFragment(R.id.flRoot, new AcademyFragment());
    }

    @Override
    public void initData() {

    }
}
