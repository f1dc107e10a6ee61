package com.garsadex.pom.module.main;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.module.main.adapter.HomepageModulesGroupAdapter;

import app.view.BaseFragment;
import app.academy.UserInfoManager;

import d.h.b.d.d.a.CommonUtils;

import app.academy.DataManager;
import com.garsadex.pom.model.bean.HomepageModuleGroup;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AllModulesFragment extends BaseFragment {

    @BindView(R.id.tv_location)
    public TextView tvLocation;

    @BindView(R.id.rv)
    public RecyclerView recyclerView;

    /**
     * Holds the subscription made in initData; it stays null until initData runs.
     */
    public Disposable moduleGroupsRequest;

    public HomepageModulesGroupAdapter modulesGroupAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // moduleGroupsRequest stays null if initData never ran, so the null check comes before either
        // call on it.
        if (moduleGroupsRequest != null && !moduleGroupsRequest.isDisposed()) {
            moduleGroupsRequest.dispose();
        }
    }

    @Override
    public void initData() {
        // With no subscribeOn, loadModuleGroups runs on the thread that calls initData. The result
        // callback writes into modulesGroupAdapter, so initView must already have created it.
        moduleGroupsRequest = Observable.create((ObservableOnSubscribe<List<HomepageModuleGroup>>) DataManager::loadModuleGroups)
                .subscribe(groups -> modulesGroupAdapter.setNewData(groups));
        // Space every group except the first one
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only layout position 0 is left without a top offset; every other group gets the
                // offset CommonUtils.dp2px returns for 40.0.
                int position = parent.getChildLayoutPosition(view);
                if (position != 0) {
                    outRect.top = CommonUtils.dp2px(parent.getContext(), 40.0F);
                }
            }
        });

        // The holder's instance can be null, and then the location text is left as the layout sets
        // it.
        UserInfoManager userInfoManager = UserInfoManager.InstanceHolder.instance;
        if (userInfoManager != null) {
            tvLocation.setText(userInfoManager.getAreaName());
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Starts with no data; the subscription in initData supplies the groups through
        // setNewData.
        modulesGroupAdapter = new HomepageModulesGroupAdapter(null);
        recyclerView.setAdapter(modulesGroupAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_modules;
    }
}
