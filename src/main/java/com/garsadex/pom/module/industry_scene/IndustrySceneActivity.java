/*
 * Shows industries as tabs and the chosen one's second-level scenes in a two-column grid. initData
 * asks the presenter for the industries, and showIndustryScenes stores them and builds one tab per
 * entry. Each tab selection asks the presenter for that industry's scenes by id, which come back
 * through showLevelTwoScenes into the adapter. Tab positions index straight into sceneSets, so the
 * two must stay in the same order.
 */
package com.garsadex.pom.module.industry_scene;

import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.IndustryScene;
import com.garsadex.pom.model.bean.IndustrySceneSet;
import com.garsadex.pom.module.industry_scene.adapter.IndustrySceneAdapter;
import com.google.android.material.tabs.TabLayout;

import app.industry.IndustrySceneListPresenter;
import app.industry.IndustrySceneListPresenterImpl;
import app.industry.IndustrySceneListView;
import app.view.MvpActivity;

import java.util.List;

/**
 * The industry scenes as tabs; the chosen scene's second level shows below as icon tiles.
 */
public class IndustrySceneActivity extends MvpActivity<IndustrySceneListPresenter>
        implements IndustrySceneListView, TabLayout.OnTabSelectedListener {

    public TabLayout tabLayout;
    public IndustrySceneAdapter adapter;
    public List<IndustrySceneSet> sceneSets;

    @Override
    public IndustrySceneListPresenter getPresenter() {
        // Returns a new presenter on each call.
        return new IndustrySceneListPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry_scene;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("行业场景");
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter = new IndustrySceneAdapter());
    }

    @Override
    public void initData() {
        presenter.loadIndustryScenes();
    }

    @Override
    public void showIndustryScenes(List<IndustrySceneSet> sceneSets) {
        // Stored before any tab is added, because adding the first tab fires onTabSelected, which
        // reads this list.
        this.sceneSets = sceneSets;
        // Clears the previous tabs so a reload does not duplicate them. An empty list leaves no
        // tabs, and the grid keeps its old scenes.
        tabLayout.removeAllTabs();
        // Adding the first tab selects it, which loads its second level.
        for (IndustrySceneSet set : sceneSets) {
            tabLayout.addTab(tabLayout.newTab().setText(set.getName()));
        }
    }

    @Override
    public void showLevelTwoScenes(List<IndustryScene> scenes) {
        adapter.setNewData(scenes);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab i was added for sceneSets[i], so selecting the third tab loads the scenes of
        // sceneSets.get(2).getId().
        presenter.loadLevelTwoScenes(sceneSets.get(tab.getPosition()).getId());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Empty, so tapping the current tab again does not reload it.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
