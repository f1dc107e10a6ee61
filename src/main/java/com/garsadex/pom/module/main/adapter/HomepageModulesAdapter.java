/*
 * Shows one grid cell per homepage module, with its name and an icon loaded by Glide from a
 * resource id, and opens the module on tap. It starts with no data, and the group adapter fills it
 * through setNewData. A tap takes the module at that position and passes its id, with the
 * adapter's context, to HomepageModuleFactory.goModule.
 */
package com.garsadex.pom.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.HomepageModule;
import com.garsadex.pom.model.bean.factory.HomepageModuleFactory;

public class HomepageModulesAdapter extends BaseQuickAdapter<HomepageModule, BaseViewHolder> {

	public HomepageModulesAdapter() {
		super(R.layout.item_gv_homepage_module, null);
		setOnItemClickListener((adapter, view, position) -> HomepageModuleFactory.goModule(mContext, getData().get(position).getId()));
	}

	@Override
	public void convert(BaseViewHolder helper, HomepageModule item) {
		helper.setText(R.id.text_modeule_name, item.getText());
		ImageView imageView = helper.getView(R.id.img_module_icon);
		Glide.with(imageView).asDrawable().load(item.getImgResourceId()).placeholder(R.drawable.bg_default).into(imageView);
	}
}
