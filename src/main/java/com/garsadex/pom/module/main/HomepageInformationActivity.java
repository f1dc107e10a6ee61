/*
 * Web activity for one information item. It hosts a HomepageInformationFragment built from the
 * launching intent's extras, and reports view time for the item to EventTracker from each resume
 * to the next pause.
 */
package com.garsadex.pom.module.main;

import android.content.Intent;

import com.garsadex.pom.R;
import com.garsadex.pom.module.web.AgentWebActivity;

import app.analytics.EventTracker;

public class HomepageInformationActivity extends AgentWebActivity {

    public int informationId;

    public String title;

    @Override
    public void initView() {
        Intent data = getIntent();
        title = data.getStringExtra("title");
        // The fragment's title is always the main_homepage string. The intent's "title" is kept
        // only for tracking in onPause.
        loadRootFragment(
                R.id.container,
                HomepageInformationFragment.newInstance(
                        getString(R.string.main_homepage),
                        data.getStringExtra("url"),
                        data.getBooleanExtra("enable_share", true),
                        data.getStringExtra("description"),
                        data.getStringExtra("image_url"),
                        data.getBooleanExtra("title_change", true),
                        informationId = data.getIntExtra("id", 0)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timing starts on every resume and is reported on the matching pause with the same
        // category string and id.
        EventTracker.startContentTiming("\u8d44\u8baf", informationId);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.trackContentTime(this, "\u8d44\u8baf", informationId, title);
    }
}
