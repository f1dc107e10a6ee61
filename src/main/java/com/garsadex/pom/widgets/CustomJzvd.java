/*
 * A JzvdStd video player with its own layout and a zero-height bottom progress bar. It also has
 * custom dialogs for seeking, volume and brightness gestures, and shows the title only in
 * fullscreen. Each dialog is inflated the first time its gesture occurs, stored in the inherited
 * field and reused after that. Each call shows the dialog if it is hidden, updates its text and
 * bar, and then calls onCLickUiToggleToClear. setUp, setScreenFullscreen and setScreenNormal each
 * reset the title's visibility, so it follows the current screen mode.
 */
package com.garsadex.pom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cn.jzvd.JZDataSource;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JzvdStd;

import com.garsadex.pom.R;

public class CustomJzvd extends JzvdStd{
    public CustomJzvd(Context context) {
        super(context);
    }

    public CustomJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // This runs after super.init, so the inherited bottomProgressBar is already assigned. A
        // height of 0 gives it no visible space.
        bottomProgressBar.getLayoutParams().height = 0;
    }

    @Override
    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        // The dialog's child views are cached in inherited fields, so later calls only update
        // them.
        if (mProgressDialog == null) {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_progress, null);
            mDialogProgressBar = dialogView.findViewById(R.id.duration_progressbar);
            mDialogSeekTime = dialogView.findViewById(R.id.tv_current);
            mDialogTotalTime = dialogView.findViewById(R.id.tv_duration);
            mDialogIcon = dialogView.findViewById(R.id.duration_image_tip);
            mProgressDialog = createDialogWithView(dialogView);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        mDialogSeekTime.setText(seekTime);
        mDialogTotalTime.setText(" / " + totalTime);
        // The long arithmetic multiplies before dividing. Example: a position of 30000 out of
        // 120000 gives 30000*100/120000 = 25. A zero or negative duration shows 0 and avoids
        // dividing by zero.
        mDialogProgressBar.setProgress(totalTimeDuration <= 0 ? 0 : (int) (seekTimePosition * 100 / totalTimeDuration));
        // A positive deltaX shows the forward icon; zero or negative shows the backward icon.
        if (deltaX > 0) {
            mDialogIcon.setBackgroundResource(R.mipmap.jz_forward_icon);
        } else {
            mDialogIcon.setBackgroundResource(R.mipmap.jz_backward_icon);
        }
        onCLickUiToggleToClear();
    }

    @Override
    public void showVolumeDialog(float deltaY, int volumePercent) {
        if (mVolumeDialog == null) {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_volume, null);
            mDialogVolumeImageView = dialogView.findViewById(R.id.volume_image_tip);
            mDialogVolumeTextView = dialogView.findViewById(R.id.tv_volume);
            mDialogVolumeProgressBar = dialogView.findViewById(R.id.volume_progressbar);
            mVolumeDialog = createDialogWithView(dialogView);
        }
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.show();
        }
        // The icon is chosen from the raw value before clamping, so an input of -5 shows the muted
        // icon and the text reads 0%.
        if (volumePercent <= 0) {
            mDialogVolumeImageView.setBackgroundResource(R.mipmap.jz_close_volume);
        } else {
            mDialogVolumeImageView.setBackgroundResource(R.mipmap.jz_add_volume);
        }
        // Values are clamped to 0..100 for the text and the bar; for example, 130 shows as 100%.
        if (volumePercent > 100) {
            volumePercent = 100;
        } else if (volumePercent < 0) {
            volumePercent = 0;
        }
        mDialogVolumeTextView.setText(volumePercent + "%");
        mDialogVolumeProgressBar.setProgress(volumePercent);
        onCLickUiToggleToClear();
    }

    @Override
    public void showBrightnessDialog(int brightnessPercent) {
        if (mBrightnessDialog == null) {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_brightness, null);
            mDialogBrightnessTextView = dialogView.findViewById(R.id.tv_brightness);
            mDialogBrightnessProgressBar = dialogView.findViewById(R.id.brightness_progressbar);
            mBrightnessDialog = createDialogWithView(dialogView);
        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }
        // The same 0..100 clamp as volume: for example, -10 shows 0% and 150 shows 100%.
        if (brightnessPercent > 100) {
            brightnessPercent = 100;
        } else if (brightnessPercent < 0) {
            brightnessPercent = 0;
        }
        mDialogBrightnessTextView.setText(brightnessPercent + "%");
        mDialogBrightnessProgressBar.setProgress(brightnessPercent);
        onCLickUiToggleToClear();
    }
    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        // This delegates to the three-argument setUp with JZMediaSystem as the media engine class.
        setUp(jzDataSource, screen,JZMediaSystem.class);
        // 全屏之后自定义控件显示，不全屏的时候隐藏自定义控件
        if (screen == SCREEN_FULLSCREEN) {
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_jz_std;
    }

    @Override
    public void setScreenFullscreen() {
        // The title becomes visible when switching into fullscreen after setUp has run.
        super.setScreenFullscreen();
        titleTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setScreenNormal() {
        // The title is hidden again when returning to normal size; INVISIBLE keeps its layout
        // space.
        super.setScreenNormal();
        titleTextView.setVisibility(View.INVISIBLE);
    }
}
