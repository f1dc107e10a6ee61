/*
 * Binds each IndustryScene to one grid tile: it sets the name as text and loads the icon url with
 * Glide into a SceneIconTarget built from this adapter and the tile's layout.
 */
package com.garsadex.pom.module.industry_scene.adapter;

import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.IndustryScene;

import app.industry.adapter.SceneIconTarget;

/**
 * The second-level scenes of one industry: each tile shows the scene name on its icon.
 */
public class IndustrySceneAdapter extends BaseQuickAdapter<IndustryScene, BaseViewHolder> {

    public IndustrySceneAdapter() {
        // Starts without items; the screen fills it later through setNewData.
        super(R.layout.item_industry_scene, null);
    }

    @Override
    public void convert(BaseViewHolder helper, IndustryScene item) {
        helper.setText(R.id.tv_scene_name, item.getName());
        LinearLayout layout = helper.getView(R.id.layout_scene);
        Glide.with(layout).load(item.getIcon()).into(new SceneIconTarget(this, layout));
    }
}
