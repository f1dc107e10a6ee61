package com.garsadex.pom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import c.a.u;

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
    public void a(Context context) {
        super.a(context);
        W.getLayoutParams().height = 0;
    }

    @Override
    public void a(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        // Views are inflated on the first call only and reused after that; later calls just
        // refresh the text, progress and icon.
        if (n0 == null) {
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_progress, null);
            o0 = (ProgressBar) localView.findViewById(R.id.duration_progressbar);
            p0 = (TextView) localView.findViewById(R.id.tv_current);
            q0 = (TextView) localView.findViewById(R.id.tv_duration);
            r0 = (ImageView) localView.findViewById(R.id.duration_image_tip);
            n0 = a(localView);
        }
        if (!n0.isShowing()) {
            n0.show();
        }
        p0.setText(seekTime);
        q0.setText(" / " + totalTime);
        // Percentage of the total, computed in long before the cast: 30000 of 120000 gives 25. A
        // total of zero or less shows 0 instead of dividing by zero.
        o0.setProgress(totalTimeDuration <= 0 ? 0 : (int) (seekTimePosition * 100 / totalTimeDuration));
        // A deltaX of zero or less shows the backward icon.
        if (deltaX > 0) {
            r0.setBackgroundResource(R.mipmap.jz_forward_icon);
        } else {
            r0.setBackgroundResource(R.mipmap.jz_backward_icon);
        }
        E();
    }

    @Override
    public void a(float deltaY, int volumePercent) {
        if (s0 == null) {
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_volume, null);
            v0 = (ImageView) localView.findViewById(R.id.volume_image_tip);
            u0 = (TextView) localView.findViewById(R.id.tv_volume);
            t0 = (ProgressBar) localView.findViewById(R.id.volume_progressbar);
            s0 = a(localView);
        }
        if (!s0.isShowing()) {
            s0.show();
        }
        // The icon is chosen from the raw value before clamping, so any value at or below 0 gets
        // jz_close_volume.
        if (volumePercent <= 0) {
            v0.setBackgroundResource(R.mipmap.jz_close_volume);
        } else {
            v0.setBackgroundResource(R.mipmap.jz_add_volume);
        }
        // Clamped to 0..100 for the label and bar, so 130 shows "100%".
        if (volumePercent > 100) {
            volumePercent = 100;
        } else if (volumePercent < 0) {
            volumePercent = 0;
        }
        u0.setText(volumePercent + "%");
        t0.setProgress(volumePercent);
        E();
    }

    @Override
    public void a(int brightnessPercent) {
        if (w0 == null) {
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_brightness, null);
            y0 = (TextView) localView.findViewById(R.id.tv_brightness);
            x0 = (ProgressBar) localView.findViewById(R.id.brightness_progressbar);
            w0 = a(localView);
        }
        if (!w0.isShowing()) {
            w0.show();
        }
        // Same 0..100 clamp as volume, so -5 shows "0%".
        if (brightnessPercent > 100) {
            brightnessPercent = 100;
        } else if (brightnessPercent < 0) {
            brightnessPercent = 0;
        }
        y0.setText(brightnessPercent + "%");
        x0.setProgress(brightnessPercent);
        E();
    }
    @Override
    public void a(u jzDataSource, int screen) {
        // The parent setup is always given JZMediaSystem as the media class.
        a(jzDataSource, screen,JZMediaSystem.class);
        // 全屏之后自定义控件显示，不全屏的时候隐藏自定义控件
        if (screen == 1) {
            b0_2.setVisibility(View.VISIBLE);
        } else {
            b0_2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_jz_std;
    }

    @Override
    public void p() {
        super.p();
        b0_2.setVisibility(View.VISIBLE);
    }

    @Override
    public void q() {
        super.q();
        b0_2.setVisibility(View.INVISIBLE);
    }
}
