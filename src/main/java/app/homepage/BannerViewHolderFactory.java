/*
 * Supplies the banner carousel with holders. Each holder finds img_banner in its view, and on each
 * update Glide loads the bundled activity drawable into it. The image is center-cropped first and
 * then given 24-pixel rounded corners.
 */
package app.homepage;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.garsadex.pom.R;
import com.garsadex.pom.module.main.HomepageFragment;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Builds banner holders; getLayoutId() gives the layout, homepage_item_banner, that each holder's
 * view is inflated from.
 */
public class BannerViewHolderFactory implements CBViewHolderCreator {

    /**
     * Read only in updateUI, for the context Glide is started with.
     */
    public final HomepageFragment fragment;

    public BannerViewHolderFactory(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view) {
            public ImageView imageView;

            @Override
            public void initView(View view) {
                imageView = view.findViewById(R.id.img_banner);
            }

            @Override
            public void updateUI(Object data) {
                // The data argument is not read, so every page gets the same drawable, which is
                // also its placeholder. The order in MultiTransformation matters: the crop fills
                // the view before the corners are rounded.
                Glide.with(fragment.getContext())
                    .asDrawable()
                    .load(R.drawable.activity)
                    .placeholder(R.drawable.activity)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(24)))
                    .into(imageView);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.homepage_item_banner;
    }
}
