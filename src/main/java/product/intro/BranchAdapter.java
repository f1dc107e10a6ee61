/*
 * Binds each ProductIntroductionBranch to a grid cell by putting its branch name in the text view
 * and loading its icon URL into the image view with Glide.
 */
package product.intro;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.ProductIntroductionBranch;

import java.util.List;

public class BranchAdapter extends ChannelBaseQuickAdapter<ProductIntroductionBranch, BaseViewHolder> {

    public BranchAdapter(BranchPickerDialog dialog, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductIntroductionBranch item) {
        helper.setText(R.id.text, item.getBranch_name());

        ImageView imageView = helper.getView(R.id.icon);
        // Glide shows the default branch drawable while the icon loads, then center-crops the
        // image to fill the view.
        Glide.with(imageView)
                .load(item.getIcon())
                .placeholder(R.drawable.icon_branch_default)
                .transform(new CenterCrop())
                .into(imageView);
    }
}
