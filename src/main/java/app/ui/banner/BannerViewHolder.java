/*
 * Binds one carousel item: initView looks up the image view, then updateUI loads the item's URL
 * into it with Glide, center-cropped and with rounded corners, showing a loading drawable
 * meanwhile. The holder keeps the context that Glide is started from and one transformation that
 * every bind reuses.
 */
package app.ui.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.ImageBanner;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class BannerViewHolder extends Holder {
    public Context context;
    public ImageView bannerImage;

    public final MultiTransformation transformation;

    public BannerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        // Center crop runs before rounding, so the 24-pixel corner radius applies to the edges of
        // the already cropped image.
        transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(24));
    }

    @Override
    public void updateUI(Object data) {
        // The data must be an ImageBanner; anything else throws ClassCastException here.
        ImageBanner banner = (ImageBanner) data;
        // initView must have set bannerImage first. The loading drawable shows until the image
        // arrives.
        Glide.with(context).load(banner.getBanner_url()).placeholder(R.drawable.ic_template_loading).transform(transformation).into(bannerImage);
    }

    @Override
    public void initView(View view) {
        bannerImage = view.findViewById(R.id.iv_banner_image);
    }
}
