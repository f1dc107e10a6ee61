/*
 * Binds folder entries to a name and an icon: an entry with no children gets an icon picked by
 * FileTypeUtil from its name, while an entry with at least one child shows the directory shape.
 */
package com.garsadex.pom.module.product_introduction.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.ProductFileFolder;

import app.analytics.FileTypeUtil;

import java.util.List;

public class ProductFileFolderAdapter extends ChannelBaseQuickAdapter<ProductFileFolder, BaseViewHolder> {

    public ProductFileFolderAdapter(List<ProductFileFolder> data) {
        super(R.layout.item_product_file_folder, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductFileFolder item) {
        int imgRes;
        // A null children list and an empty one both count as a file, so neither reaches the
        // directory icon.
        if (item.getChildren() == null || item.getChildren().size() == 0) {
            imgRes = FileTypeUtil.getIconResource(item.getName());
        } else {
            imgRes = R.drawable.shape_item_dir;
        }
        helper.setText(R.id.name, item.getName())
                .setImageResource(R.id.icon, imgRes);
    }
}
