/*
 * Hosts MyCollectionFragment and passes it a title and content type, both taken from the int extra
 * "data" (default 0). That extra indexes titleResIds, so only 0 (information) and 1 (video) are
 * valid, and any other value throws ArrayIndexOutOfBoundsException.
 */
package com.garsadex.pom.module.my;

import android.os.Bundle;

import com.garsadex.pom.R;
import app.view.BaseActivity;

public class MyCollectionActivity extends BaseActivity {

	public static final int[] titleResIds = {R.string.my_collection_information, R.string.my_collection_video};

	@Override
	public void initView() {

		String title = getString(titleResIds[getIntent().getIntExtra("data", 0)]);
		int contentType = getIntent().getIntExtra("data", 0);
		MyCollectionFragment fragment = new MyCollectionFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putInt("content_type", contentType);
		fragment.setArguments(args);
		loadRootFragment(R.id.layout_content, fragment);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_common;
	}

	@Override
	public void initData() {

	}
}
