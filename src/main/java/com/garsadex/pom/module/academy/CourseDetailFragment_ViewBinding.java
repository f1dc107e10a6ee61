/*
 * Butter Knife binding for the course detail screen: the constructor looks up the required video,
 * tab and pager views in the inflated layout and assigns them to the fragment's fields, and unbind
 * clears them.
 */
package com.garsadex.pom.module.academy;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.google.android.material.tabs.TabLayout;
import com.garsadex.pom.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  public CourseDetailFragment target;

  public CourseDetailFragment_ViewBinding(CourseDetailFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JzvdStd.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseDetailFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoView = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
