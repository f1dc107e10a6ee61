package com.garsadex.pom.module.my;

import com.garsadex.pom.R;
import app.view.BaseActivity;

import d.o.d.SupportHelper;

public class MyDownloadActivity extends BaseActivity {

	@Override
	public void initView() {

		// add the download list only if it is not attached yet
		if (SupportHelper.findFragment(getSupportFragmentManager(), MyDownloadFragment.class) == null)
			loadRootFragment(R.id.layout_content, new MyDownloadFragment());
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_common;
	}

	@Override
	public void initData() {

	}
}
