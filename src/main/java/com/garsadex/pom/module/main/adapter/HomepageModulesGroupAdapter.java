/*
 * Lists module groups, each row holding a name and a nested four-column grid of that group's
 * modules. When a recycled row's inner RecyclerView already has a HomepageModulesAdapter, that
 * adapter is reused and only given the new group's modules; otherwise a new one is created and
 * attached. A fresh GridLayoutManager is set on every bind.
 */
package com.garsadex.pom.module.main.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.HomepageModuleGroup;

import java.util.List;

public class HomepageModulesGroupAdapter extends BaseQuickAdapter<HomepageModuleGroup, BaseViewHolder> {

	public HomepageModulesGroupAdapter(List<HomepageModuleGroup> data) {
		super(R.layout.item_rv_homepage_module_group, data);
	}

	@Override
	public void convert(BaseViewHolder helper, HomepageModuleGroup item) {
		helper.setText(R.id.text_group_name, item.getName());
		RecyclerView recyclerView = helper.getView(R.id.rv_module_list);
		HomepageModulesAdapter modulesAdapter = (HomepageModulesAdapter)recyclerView.getAdapter();
		recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
		if (modulesAdapter == null) {
			recyclerView.setAdapter(modulesAdapter = new HomepageModulesAdapter());
		}
		modulesAdapter.setNewData(item.getModules());

	}
}
