/*
 * Bottom-navigation shell of the online academy, with two tabs: the homepage and the course
 * center. initView fills the fragments array, either creating and loading both children or reusing
 * the ones already present. The navigation listener then shows one child and hides the other.
 * AcademyHomepageFragment also reaches into this array and into navigation to switch tabs.
 */
package com.garsadex.pom.module.academy;

import android.view.MenuItem;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garsadex.pom.R;
import app.view.BaseFragment;

import d.o.d.SupportHelper;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 在线学院
 */

public class AcademyFragment extends BaseFragment implements BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.bottom_navigation_view)
    public BottomNavigationView navigation;

    /**
     * Index 0 is the homepage and index 1 the course center; onNavigationItemSelected maps the
     * menu ids to these indexes.
     */
    public ISupportFragment[] fragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_academy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        fragments = new ISupportFragment[2];

        if (SupportHelper.findFragment(getFragmentManager(), AcademyHomepageFragment.class) == null) {
            fragments[0] = new AcademyHomepageFragment();
            fragments[1] = new CourseCenterFragment();
            // 加载首页和课程中心，默认显示首页
            mDelegate.mTransactionDelegate.loadMultipleRootTransaction(mDelegate.getChildFragmentManager(), R.id.flContainer, 0, fragments);
        } else {
            fragments[0] = SupportHelper.findFragment(getFragmentManager(), AcademyHomepageFragment.class);
            fragments[1] = SupportHelper.findFragment(getFragmentManager(), CourseCenterFragment.class);
        }

        navigation.setOnNavigationItemSelectedListener(this);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.academy_navigation_homepage:
                showHideFragment(fragments[0]);
                break;
            case R.id.academy_navigation_course:
                showHideFragment(fragments[1]);
                break;
        }
        // Returns true even for an unknown id, so that item is shown as selected without any
        // fragment switch.
        return true;
    }
}
