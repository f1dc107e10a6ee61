/*
 * Binds the fragment's tab layout and view pager fields from its root view and clears them on
 * unbind, following ButterKnife's binder pattern.
 */
package com.garsadex.pom.module.demo_video;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garsadex.pom.R;

public class DemoVideoFragment_ViewBinding implements Unbinder {
    public DemoVideoFragment target;

    public DemoVideoFragment_ViewBinding(DemoVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
        // layout without these views fails at bind time.
        target.tabDemoVideo = Utils.findRequiredViewAsType(source, R.id.tab_demo_video, "field 'tabDemoVideo'", TabLayout.class);
        target.vpDemoVideo = Utils.findRequiredViewAsType(source, R.id.vp_demo_video, "field 'vpDemoVideo'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DemoVideoFragment target = this.target;
        // A second unbind call throws rather than passing silently, because the first call clears
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabDemoVideo = null;
        target.vpDemoVideo = null;
    }
}
