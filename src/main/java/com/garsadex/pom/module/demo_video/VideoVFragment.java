/*
 * Plays one demo video with a JZVD player, a title, a thumbnail and an optional share button.
 * newInstance packs the title, URL, description, image URL, id and share flag into arguments;
 * onCreate reads them back and initView applies them to the views. onPause and onResume pause and
 * restore playback through the player library's static current-player state. They also time each
 * visible stretch so that an academy-detail host can report the seconds watched. Sharing runs only
 * when title, description and URL are non-empty, and a WeChat share reports task completion.
 */
package com.garsadex.pom.module.demo_video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.garsadex.pom.R;
import com.garsadex.pom.module.academy.TempAcademyDetailActivity;

import app.view.BaseFragment;
import app.analytics.VipTaskRequests;
import app.share.wechat.ShareParams;
import d.h.b.d.d.a.CommonUtils;

/**
 * 功能说明：演示视频
 */

public class VideoVFragment extends BaseFragment {
    @BindView(R.id.jcv_videoplayer_video)
    public JzvdStd videoView;
    @BindView(R.id.tv_video_title)
    public TextView tvTitle;
    @BindView(R.id.iv_video_share)
    public ImageView imgShare;
    @BindView(R.id.tb_video)
    public Toolbar toolbar;

    public String title;
    public String url;

    public String description;
    public String imgUrl;
    public int id;
    public boolean enableShare;
    public long startTime;

    public static VideoVFragment newInstance(String title, String url, String description, String imgUrl, int id, boolean enableShare) {
        // Values go into the arguments Bundle so they survive when the system recreates the
        // fragment through its default constructor.
        Bundle args = new Bundle();
        VideoVFragment fragment = new VideoVFragment();
        args.putString("title", title);
        args.putString("url", url);
        args.putString("description", description);
        args.putString("imgurl", imgUrl);
        args.putInt("id", id);
        args.putBoolean("enable_share", enableShare);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back as follows: title, url and description to a fixed placeholder
            // string, imgUrl and id to their current field values, and enableShare to true.
            title = getArguments().getString("title", "not null");
            url = getArguments().getString("url", "not null");
            description = getArguments().getString("description", "not null");
            imgUrl = getArguments().getString("imgurl", imgUrl);
            id = getArguments().getInt("id", id);
            enableShare = getArguments().getBoolean("enable_share", true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
        // Jzvd.CURRENT_JZVD is a static field, so this method and onResume act on whichever player
        // is current in the process.
        if (Jzvd.CURRENT_JZVD != null) {
            int state = Jzvd.CURRENT_JZVD.state;
            // keep the state for onResume and pause playback
            if (state != Jzvd.STATE_AUTO_COMPLETE && state != Jzvd.STATE_NORMAL && state != Jzvd.STATE_PREPARING && state != Jzvd.STATE_ERROR) {
                Jzvd.ON_PLAY_PAUSE_TMP_STATE = state;
                Jzvd.CURRENT_JZVD.onStatePause();
                Jzvd.CURRENT_JZVD.mediaInterface.pause();
            } else {
                Jzvd.releaseAllVideos();
            }
        }
        if (this.getActivity() instanceof TempAcademyDetailActivity) {
            // startTime is set in onResume, so a pause 95,400 ms later reports 95 seconds, because
            // integer division drops the remainder.
            int watchedSeconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
            VipTaskRequests.finishSignAchievement(11, watchedSeconds, "观看学院视频成功", "观看学院视频失败");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // restore the state that onPause kept
        if (Jzvd.CURRENT_JZVD != null) {
            int state = Jzvd.CURRENT_JZVD.state;
            // Only the paused state is acted on. If the saved state was also paused, playback stays
            // paused; otherwise it restarts.
            if (state == Jzvd.STATE_PAUSE) {
                if (Jzvd.ON_PLAY_PAUSE_TMP_STATE == Jzvd.STATE_PAUSE) {
                    Jzvd.CURRENT_JZVD.onStatePause();
                    Jzvd.CURRENT_JZVD.mediaInterface.pause();
                } else {
                    Jzvd.CURRENT_JZVD.onStatePlaying();
                    Jzvd.CURRENT_JZVD.mediaInterface.start();
                }
                // Resetting to 0 clears the saved state so that a later resume cannot reuse it.
                Jzvd.ON_PLAY_PAUSE_TMP_STATE = 0;
            }
        }
        // The timer restarts on every resume, so each pause reports only the most recent visible
        // span.
        startTime = System.currentTimeMillis();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_v;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, so this check stops a
                // late navigation click from crashing.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        tvTitle.setText(title);
        videoView.setUp(url, title);
        videoView.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // The flag controls only visibility; onViewClicked still checks the text fields before
        // sharing.
        imgShare.setVisibility(enableShare ? View.VISIBLE : View.GONE);
        // 处理图片加载
        Glide.with(this).load(imgUrl).into(videoView.thumbImageView);
    }

    @Override
    public boolean onBackPressedSupport() {
        // The player library's result decides whether this fragment consumes the back press.
        return Jzvd.backPress();
    }

    @OnClick(R.id.iv_video_share)
    public void onViewClicked() {
        // All three text fields must be non-null and non-empty; imgUrl is not checked and may be
        // passed on as null.
        if (title != null && description != null && url != null && !title.isEmpty() && !description.isEmpty() && !url.isEmpty()) {
            Context context = getContext();
            ShareParams.Builder builder = ShareParams.builder(getActivity());
            ShareParams params = builder.params;
            params.title = title;
            params.description = description;
            params.thumbUrl = imgUrl;
            params.url = url;
            // The callback is a method reference, so the share result arrives at onShareResult
            // together with the chosen platform.
            params.callback = this::onShareResult;
            CommonUtils.share(context, builder.build());
        }
    }

    public void onShareResult(ShareParams.SharePlatform platform) {
        // Only a WeChat share counts; any other platform, or null, does nothing.
        if (platform == ShareParams.SharePlatform.wechat) {
            VipTaskRequests.finishNewTask(1, "分享视频成功", "分享视频失败");
            // The extra per-share task is claimed only when the host activity is the demo video
            // screen.
            if (getActivity() instanceof DemoVideoActivity) {
                VipTaskRequests.finishEveryTask(6, "分享演示视频成功", "分享演示视频失败");
            }
        }
    }
}
