package com.garsadex.pom.module.academy;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import b.c.c_2;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.google.android.material.tabs.TabLayout;
import com.garsadex.pom.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  public CourseDetailFragment target;

  /**
   * Binds three views from source by id. unbind releases the same three.
   */
  public CourseDetailFragment_ViewBinding(CourseDetailFragment target, View source) {
    this.target = target;

    target.videoView = c_2.b(source, R.id.video_view, "field 'videoView'", JzvdStd.class);
    target.tablayout = c_2.b(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = c_2.b(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  /**
   * One unbind per binding: target is nulled before the view fields, so a repeated call throws
   * instead of touching a cleared fragment.
   */
  @Override
  public void unbind() {
    CourseDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoView = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
