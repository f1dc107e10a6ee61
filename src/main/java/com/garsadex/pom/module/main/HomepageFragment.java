/*
 * Shows all homepage module groups in a vertical list, with the user's area name above it.
 * initView attaches a LinearLayoutManager and a HomepageModulesGroupAdapter created with no data.
 * initData then fills that adapter from DataManager.loadModuleGroups, adds spacing between groups
 * and sets the location text. The load's subscription is kept in moduleGroupsRequest so that
 * onDestroy can dispose it if it is still running.
 */
package com.garsadex.pom.module.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.model.bean.HomepageModule;
import com.garsadex.pom.model.bean.ImageBanner;
import com.garsadex.pom.module.main.adapter.HomepageInformationAdapter;
import com.garsadex.pom.module.main.adapter.HomepageModulesAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.view.MvpSupportFragment;
import app.academy.DataManager;
import app.academy.UserInfoManager;
import app.ui.banner.BannerViewHolder;
import app.homepage.BannerViewHolderFactory;
import app.homepage.HomepagePresenterImpl;
import app.homepage.HomepageView;
import app.homepage.HomepagePresenter;
import app.homepage.StoragePermissionHelper;
import app.homepage.widget.HomepageInfoPagerAdapter;
import app.privacy.dialog.UpdateDialog;

import java.util.Collections;
import java.util.List;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public class HomepageFragment extends MvpSupportFragment<HomepagePresenter> implements HomepageView, ViewPager.OnPageChangeListener {

    @BindView(R.id.srl_homepage)
    public SmartRefreshLayout srlHomepage;

    @BindView(R.id.tv_location)
    public TextView tvLocation;

    @BindView(R.id.banner)
    public ConvenientBanner banner;

    @BindView(R.id.rv_homepage_modules)
    public RecyclerView rvHomepageModules;

    @BindView(R.id.tab_homepage_information)
    public TabLayout tabHomepageInformation;

    @BindView(R.id.vp_homepage_information)
    public ViewPager vpHomepageInformation;

    @BindView(R.id.abl_homepage)
    public AppBarLayout ablHomepage;

    public HomepageModulesAdapter modulesAdapter;

    public HomepageInfoPagerAdapter informationPagerAdapter;

    /**
     * Keeps the list last given to showBanners so that the click listener reads the same list the
     * banner is showing.
     */
    public List<ImageBanner> banners;

    @Override
    public HomepagePresenter getPresenter() {
        // Each call builds a new HomepagePresenterImpl.
        return new HomepagePresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void initData() {
        presenter.loadData();

        UserInfoManager userInfoManager = UserInfoManager.InstanceHolder.instance;
        if (userInfoManager != null) {
            tvLocation.setText(userInfoManager.getAreaName());
        }
    }

    @Override
    public void initView() {
        // The location opens the district picker, which shows the current one.
        tvLocation.setOnClickListener(v -> startActivity(new Intent(getContext(), HomepageLocationActivity.class).putExtra("data", tvLocation.getText().toString())));

        // Posted so it runs after layout, when the measured width is known. The height keeps a
        // 145:344 ratio with integer division: a width of 688 px gives 688 * 145 / 344 = 290 px.
        banner.post(() -> {
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.height = banner.getMeasuredWidth() * 145 / 344;
            banner.setLayoutParams(params);
        });
        banner.setPageIndicator(new int[] {
                R.drawable.bg_brief_intro_dot_selected,
                R.drawable.bg_brief_intro_dot
        });

        // Gives the banner a single placeholder page until showBanners calls setPages with real
        // banners.
        banner.setPages(new BannerViewHolderFactory(this),
                Collections.singletonList(new int[] {1}));

        modulesAdapter = new HomepageModulesAdapter();
        rvHomepageModules.setAdapter(modulesAdapter);
        rvHomepageModules.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // The tab strip takes its tabs from the pager and follows its pages.
        tabHomepageInformation.setupWithViewPager(vpHomepageInformation);

        informationPagerAdapter = new HomepageInfoPagerAdapter(this);
        vpHomepageInformation.setAdapter(informationPagerAdapter);
        vpHomepageInformation.addOnPageChangeListener(this);
        // A click on an information item is passed to the presenter to be marked as browsed.
        informationPagerAdapter.infoClickListener = information -> {
            presenter.markBrowsed(information);
        };

        // The outer layout only refreshes. Paging happens in each tab's own refresh layout through
        // loadMoreListener.
        srlHomepage.setEnableLoadMore(false);
        srlHomepage.mEnableRefresh = true;
        srlHomepage.setRefreshHeader(new ClassicsHeader(getContext()));
        srlHomepage.setRefreshFooter(new ClassicsFooter(getContext()));
        // A refresh reloads only the tab at the pager's current index.
        srlHomepage.mRefreshListener = refreshLayout -> {
            presenter.refreshTab(vpHomepageInformation.getCurrentItem());
        };
        // The layout that asked for more is passed on as record, so the presenter can hand it back
        // to showInformationSets or showLoadMoreError.
        informationPagerAdapter.loadMoreListener = (record, page) -> presenter.loadMore(record, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showBanners(List<ImageBanner> banners) {

        // A null or empty list leaves the placeholder page in place and does not start
        // auto-turning.
        if (banners != null && banners.size() > 0) {
            CBViewHolderCreator creator = new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new BannerViewHolder(getContext(), itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.brief_intro_banner_item;
                }
            };
            this.banners = banners;
            banner.setPages(creator, banners);

            banner.setOnItemClickListener(position -> {
                // The position is checked against the stored list, so a click the list cannot
                // match does nothing.
                if (this.banners != null && this.banners.size() > position) {
                    ImageBanner imageBanner = this.banners.get(position);
                    Intent intent = new Intent(getContext(), HomepageInformationActivity.class);
                    // The id is sent as an int extra, which HomepageInformationActivity reads with
                    // getIntExtra and a default of 0.
                    intent.putExtra("id", (int) imageBanner.getId());
                    intent.putExtra("title", getString(R.string.main_homepage));
                    intent.putExtra("url", imageBanner.getUrl());
                    // The activity reads both flags with a default of true, so banner pages switch
                    // off title changes and sharing here.
                    intent.putExtra("title_change", false);
                    intent.putExtra("enable_share", false);
                    startActivity(intent);
                }
            });

            // Auto-turning starts only after real pages are set.
            banner.startTurning(banner.autoTurningTime);
        }
    }

    @Override
    public void showModules(List<HomepageModule> modules) {
        modulesAdapter.setNewData(modules);
        modulesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInformationTabs(List<HomepageInformationSet> tabs) {
        informationPagerAdapter.setData(tabs);
        informationPagerAdapter.notifyDataSetChanged();
        // Ends the outer refresh as successful. It then clears the no-more-data state on every tab
        // layout, so paging can continue on the reloaded data.
        srlHomepage.finishRefresh(true);
        for (SmartRefreshLayout layout : informationPagerAdapter.refreshLayouts) {
            if (layout != null) {
                layout.setNoMoreData(false);
            }
        }
    }

    @Override
    public void showInformationSets(RefreshLayout holder, List<HomepageInformationSet> sets, int setIndex) {
        informationPagerAdapter.setData(sets);
        informationPagerAdapter.notifyDataSetChanged();
        // setIndex must be a valid index into sets. The branch depends only on whether current_page
        // equals last_page.
        HomepageInformationSet currentSet = sets.get(setIndex);
        // For example, current_page 3 with last_page 3 stops further loading, while current_page 2
        // with last_page 3 ends this load and allows the next one.
        if (currentSet.getCurrent_page() == currentSet.getLast_page()) {
            holder.finishLoadMoreWithNoMoreData();
        } else {
            holder.finishLoadMore();
        }
    }

    @Override
    public void showRefreshError(String message) {
        srlHomepage.finishRefresh(false);
        // The pager's current index is also used as the index into adapters, so adapters must hold
        // an entry at that index. That tab's loading indicator is hidden.
        int currentItem = vpHomepageInformation.getCurrentItem();
        List<HomepageInformationAdapter> adapters = informationPagerAdapter.adapters;
        if (adapters != null && adapters.get(currentItem) != null) {
            informationPagerAdapter.adapters.get(currentItem).hideLoading();
        }
        showToast(message);
    }

    @Override
    public void showLocation(String location) {
        tvLocation.setText(location);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadMoreError(String message, RefreshLayout holder) {
        // Marks this load-more as failed on the layout that asked for it, leaving paging enabled
        // for another try.
        holder.finishLoadMore(false);
        showToast(message);
    }

    @Override
    public void onPageSelected(int position) {
        // Each page change tells the presenter which tab is now selected.
        presenter.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in showNewVersion.
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest request = StoragePermissionHelper.permissionCallback;
                if (request != null) {
                    request.grant();
                }
            } else {
                // After a denial, a false rationale result means the system will no longer show
                // the prompt, so the user gets a different message from a plain refusal.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, StoragePermissionHelper.storagePermissions)) {
                    showToast(R.string.permission_storage_grant_fail_requery);
                } else {
                    showToast(R.string.permission_storage_denied_grant_tips);
                }
            }
            // The parked action is cleared whatever the outcome, so a later result cannot run it
            // again.
            StoragePermissionHelper.permissionCallback = null;
        }
    }

    public void showUpdateDialog(AppVersionInfo.NewVersionMsgBean newVersionMsg) {

        // With no context, for example when the fragment is detached, no dialog is shown.
        if (getContext() != null) {
            UpdateDialog dialog = new UpdateDialog(getContext(), newVersionMsg);
            // Cancelling postpones the prompt for this version by one week
            dialog.setOnCancelListener(cancelledDialog -> {
                DataManager manager = App.instance.manager;
                String version = newVersionMsg.getVersion();
                SharedPreferences.Editor editor = manager.appContext.context
                        .getSharedPreferences("app_status", Context.MODE_PRIVATE).edit();
                // The key is per version: version "2.1" writes "appUpdate-2.1", with the current
                // time plus 604800000 ms.
                editor.putLong("appUpdate-" + version, System.currentTimeMillis() + 604800000L);
                editor.apply();
            });
            dialog.show();
        }
    }

    @Override
    public void showNewVersion(AppVersionInfo.NewVersionMsgBean newVersionMsg) {
        // Without storage permission, the update is parked as a ShowUpdateAction and shown only
        // when onRequestPermissionsResult grants it. Otherwise the dialog opens at once.
        if (!PermissionUtils.hasSelfPermissions(requireActivity(), StoragePermissionHelper.storagePermissions)) {
            StoragePermissionHelper.permissionCallback =
                    new StoragePermissionHelper.ShowUpdateAction(this, newVersionMsg);
            requestPermissions(StoragePermissionHelper.storagePermissions, 1);
        } else {
            showUpdateDialog(newVersionMsg);
        }
    }
}
