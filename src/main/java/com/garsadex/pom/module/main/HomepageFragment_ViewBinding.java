/*
 * Looks up HomepageFragment's views by id and assigns them to its fields, then nulls those fields
 * in unbind. Every lookup is required, so a layout missing any of these ids, or holding a view of
 * another type, fails during binding instead of later. imgMessage and tbHomepage are only looked
 * up and kept in locals, so unbind has nothing to clear for them.
 */
package com.garsadex.pom.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garsadex.pom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomepageFragment_ViewBinding implements Unbinder {
  public HomepageFragment target;

  public HomepageFragment_ViewBinding(HomepageFragment target, View source) {
    this.target = target;

    // Each field gets its view here, before any fragment code that uses the view can run against
    // this binding.
    target.srlHomepage = Utils.findRequiredViewAsType(source, R.id.srl_homepage, "field 'srlHomepage'", SmartRefreshLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // Required views that have no field on the target
    ImageView imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    Toolbar tbHomepage = Utils.findRequiredViewAsType(source, R.id.tb_homepage, "field 'tbHomepage'", Toolbar.class);
    target.rvHomepageModules = Utils.findRequiredViewAsType(source, R.id.rv_homepage_modules, "field 'rvHomepageModules'", RecyclerView.class);
    target.tabHomepageInformation = Utils.findRequiredViewAsType(source, R.id.tab_homepage_information, "field 'tabHomepageInformation'", TabLayout.class);
    target.vpHomepageInformation = Utils.findRequiredViewAsType(source, R.id.vp_homepage_information, "field 'vpHomepageInformation'", ViewPager.class);
    target.ablHomepage = Utils.findRequiredViewAsType(source, R.id.abl_homepage, "field 'ablHomepage'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    HomepageFragment target = this.target;
    // target is cleared before the fields are, so a second unbind finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are nulled. Code in HomepageFragment that runs after
    // unbind sees these views as null.
    target.srlHomepage = null;
    target.tvLocation = null;
    target.banner = null;
    target.rvHomepageModules = null;
    target.tabHomepageInformation = null;
    target.vpHomepageInformation = null;
    target.ablHomepage = null;
  }
}
