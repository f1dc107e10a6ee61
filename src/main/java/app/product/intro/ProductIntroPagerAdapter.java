/*
 * Pages through a list of product introduction details, showing each page as a full-size zoomable
 * image that Glide downloads as a file, with a centered loading indicator layered above it in a
 * FrameLayout. instantiateItem builds the frame, starts the download and adds the frame to the
 * pager container. When the download finishes, the Glide callback removes the indicator by taking
 * the frame's last child. The frame returned as the page key is the same view added to the
 * container, and isViewFromObject and destroyItem depend on that.
 */
package app.product.intro;

import androidx.viewpager.widget.PagerAdapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.client.core.image.target.ImageViewTarget;

import com.bumptech.glide.Glide;
import com.garsadex.pom.model.bean.ProductIntroductionDetail;
import com.garsadex.pom.widgets.indicator.MyBallClipRotateIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.Transition;
import d.h.b.d.d.a.CommonUtils;

import g.a.a.a.ZoomScaleType;
import g.a.a.a.ZoomImageView;

import java.io.File;
import java.util.List;

public class ProductIntroPagerAdapter extends PagerAdapter {

    /**
     * Supplies the page count, titles and image URLs by position; a null list gives zero pages.
     */
    public List<ProductIntroductionDetail> details;

    public ProductIntroPagerAdapter(List<ProductIntroductionDetail> details) {
        this.details = details;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the frame returned from instantiateItem, so removing it also removes the
        // image and any indicator still showing.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return details.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ZoomImageView imageView = new ZoomImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // downloadOnly fetches the image into a File instead of decoding it, and the
        // ImageViewTarget subclass receives that File.
        RequestBuilder<File> request = Glide.with(imageView)
                .downloadOnly();
        request.load(details.get(position).getImgUrl());
        // The callback assumes the image view already sits in the frame with the indicator added
        // after it, which holds once the two addView calls below have run.
        request.into(new ImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // The loading indicator is the last child of the page; drop it once the image is ready
                ((ViewGroup) imageView.getParent()).removeViewAt(
                        ((ViewGroup) imageView.getParent()).getChildCount() - 1);
                super.onResourceReady(resource, transition);
            }
        });
        imageView.setScaleType(ZoomScaleType.FIT_AUTO);

        FrameLayout frameLayout = new FrameLayout(container.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        AVLoadingIndicatorView avLoadingIndicatorView = new AVLoadingIndicatorView(container.getContext());
        avLoadingIndicatorView.setIndicator(new MyBallClipRotateIndicator());
        // Width and height use the same pixel size, so the indicator is square, and the
        // FrameLayout gravity centers it over the image.
        int size = CommonUtils.dp2px(container.getContext(), 30);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        avLoadingIndicatorView.setLayoutParams(params);
        avLoadingIndicatorView.setIndicatorColor(0xFF1E93EF);

        // The order matters: the image is added first, so the indicator draws on top and is the
        // last child, which the download callback removes.
        frameLayout.addView(imageView);
        frameLayout.addView(avLoadingIndicatorView);

        container.addView(frameLayout);
        return frameLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Both sides are the frame created in instantiateItem, so this matches a page to its own
        // view.
        return o.equals(view);
    }
}
