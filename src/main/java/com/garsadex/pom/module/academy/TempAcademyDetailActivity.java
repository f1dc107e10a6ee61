/*
 * Opens a course detail page by reading the title, url, description, image address and id from the
 * launching intent, then loading a video fragment built from them as the root of its container.
 */
package com.garsadex.pom.module.academy;

import android.content.Intent;

import app.view.BaseActivity;

import com.garsadex.pom.R;
import com.garsadex.pom.module.demo_video.VideoVFragment;

/**
 * 临时 【学院讲堂】-- 课程详情 页
 */
public class TempAcademyDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    public void initData() {

    }

    public String url;

    @Override
    public void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // Only the url gets an empty-string default; the other string extras pass through as null
        // when absent, and id defaults to 0.
        if (url == null) {
            url = "";
        }
        loadRootFragment(R.id.frl_container,
                VideoVFragment.newInstance(
                        intent.getStringExtra("title"),
                        url,
                        intent.getStringExtra("description"),
                        intent.getStringExtra("image_url"),
                        intent.getIntExtra("id", 0),
                        false));
    }

}
