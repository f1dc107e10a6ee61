/*
 * Displays the push platform name and push token reported by _XPush, each behind a fixed label,
 * with toolbar navigation acting as back.
 */
package com.garsadex.pom.module.my;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garsadex.pom.R;
import com.xuexiang.xpush._XPush;

import app.view.BaseActivity;

/**
 * 推送测试信息Activity
 */
public class PushTestInfoActivity extends BaseActivity {

    @BindView(R.id.tbPushInfo)
    public Toolbar tbPushInfo;
    @BindView(R.id.tvPushInfoPlatform)
    public TextView tvPushInfoPlatform;
    @BindView(R.id.tvPushInfoToken)
    public TextView tvPushInfoToken;

    /**
     * The token read in initData, the same value shown in tvPushInfoToken.
     */
    public String pushToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_test_info;
    }

    @Override
    public void initView() {
        tbPushInfo.setNavigationOnClickListener(item -> PushTestInfoActivity.this.onBackPressed());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        // Both labels are built by concatenation, which the SetTextI18n suppression covers.
        tvPushInfoPlatform.setText(new StringBuilder("推送平台：").append(_XPush.get().getPlatformName()).toString());
        pushToken = _XPush.get().getPushToken();
        tvPushInfoToken.setText(new StringBuilder("推送Token：").append(pushToken).toString());
    }
}
