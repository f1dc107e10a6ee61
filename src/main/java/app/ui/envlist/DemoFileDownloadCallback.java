/*
 * A Glide file target that, on top of what ImageFileTarget does with the downloaded file and the
 * zoomable image view, hides the loading indicator once the file is ready. The fragment passed to
 * the constructor is not kept.
 */
package app.ui.envlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

import com.garsadex.pom.module.demo_environment.superfusion.DemoEnvResultFragment;
import com.wang.avi.AVLoadingIndicatorView;

import com.bumptech.glide.request.transition.Transition;
import g.a.a.a.ZoomImageView;

import app.image.ImageFileTarget;

import java.io.File;

public class DemoFileDownloadCallback extends ImageFileTarget {
    public final AVLoadingIndicatorView loadingView;

    public DemoFileDownloadCallback(DemoEnvResultFragment demoEnvResultFragment, ZoomImageView imageView, AVLoadingIndicatorView loadingView) {
        super(imageView);
        this.loadingView = loadingView;
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        super.onResourceReady(resource, transition);
        // Runs after the parent has handled the file, so the indicator stays visible until then.
        loadingView.setVisibility(View.GONE);

    }
}
