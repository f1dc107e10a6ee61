/*
 * Binds VideoVFragment's player, title, share icon and toolbar from its root view, and routes the
 * share icon's clicks to onViewClicked; unbind reverses both. The share view is kept in its own
 * field so unbind can detach the listener after the fragment's references are cleared.
 */
package com.garsadex.pom.module.demo_video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.garsadex.pom.R;

public class VideoVFragment_ViewBinding implements Unbinder {
    public VideoVFragment target;

    public View imgShareView;

    public VideoVFragment_ViewBinding(VideoVFragment target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view_v, "field 'videoView'", JzvdStd.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_v_title, "field 'tvTitle'", TextView.class);
        View view;
        // The view is looked up once as a plain View so that the same reference can be cast into
        // the field and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely after a handled one, so
        // rapid taps start only one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_video, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        VideoVFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoView = null;
        target.tvTitle = null;
        target.imgShare = null;
        target.toolbar = null;

        // Removing the listener releases the anonymous class that captures target, so the view no
        // longer keeps the unbound fragment reachable.
        imgShareView.setOnClickListener(null);
        imgShareView = null;
    }
}
