/*
 * Shows demo videos as tabs over a ViewPager, one page per video set, driven by a
 * DemoVideoPresenter. initData asks the presenter to load the sets, and the presenter answers
 * through the DemoVideoView callbacks. Those callbacks store the sets and a list of per-page
 * adapters in the pager adapter, then refresh it. Selecting a page asks the presenter to preload
 * that page. Refresh and load-more results close the calling RefreshLayout and mark the end of
 * data once the set's current page reaches its last page.
 */
package com.garsadex.pom.module.demo_video;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.DemoVideoSet;

import app.view.ToolbarMvpFragment;
import app.demo.video.DemoVideoPresenter;
import app.demo.video.DemoVideoPresenterImpl;
import app.demo.video.DemoVideoView;
import app.demo.video.adapter.DemoVideoPagerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class DemoVideoFragment extends ToolbarMvpFragment<DemoVideoPresenter> implements DemoVideoView, ViewPager.OnPageChangeListener, DemoVideoPagerAdapter.DemoVideoHost {
    @BindView(R.id.tab_demo_video_t)
    public TabLayout tabDemoVideo;
    @BindView(R.id.vp_demo_video_v)
    public ViewPager vpDemoVideo;
    public DemoVideoPagerAdapter pagerAdapter;

    @Override
    public DemoVideoPresenter getPresenter() {
        return new DemoVideoPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demo_video;
    }

    @Override
    public void initData() {
        presenter.loadVideoSets();
    }

    @Override
    public void initView() {
        setTitle(R.string.demo_video);

        tabDemoVideo.setupWithViewPager(vpDemoVideo);
        // The adapter is kept in pagerAdapter because every callback below writes its sets and
        // adapter slots into it.
        vpDemoVideo.setAdapter(pagerAdapter = createPagerAdapter());
        vpDemoVideo.addOnPageChangeListener(this);

        // Setting host ties the adapter back to this fragment as its DemoVideoHost.
        pagerAdapter.host = this;
    }

    public DemoVideoPagerAdapter createPagerAdapter() {
        return new DemoVideoPagerAdapter(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each newly selected position goes to the presenter, so a page's content is requested as
        // the user swipes to it.
        presenter.preloadPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showVideoSets(List<DemoVideoSet> videoSets) {
        pagerAdapter.videoSets = videoSets;
        List<ChannelBaseQuickAdapter> adapters = pagerAdapter.adapters;
        // keep one adapter slot per video set
        if (adapters == null || adapters.size() != videoSets.size()) {
            // Slots start as null, and the list is rebuilt only when the count changes: 3 sets
            // after 2 gives a fresh list of 3 nulls and drops the old adapters, while an equal
            // count keeps them.
            pagerAdapter.adapters = new LinkedList<>();
            int size = videoSets.size();
            for (int index = 0; index < size; index++) {
                pagerAdapter.adapters.add(null);
            }
        }
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(RefreshLayout refreshLayout, String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        // On error, each page adapter that already exists is switched to its loading view; null
        // slots are skipped.
        for (ChannelBaseQuickAdapter adapter : pagerAdapter.adapters) {
            if (adapter != null) {
                adapter.showLoading();
            }
        }
    }

    @Override
    public void showVideos(RefreshLayout refreshLayout, List<DemoVideoSet> demoVideoSets, int position) {
        // position is used as a list index, so it must lie in 0..size-1.
        DemoVideoSet videoSet = demoVideoSets.get(position);
        refreshLayout.finishRefresh();
        // With current_page 3 and last_page 3 the layout is told there is no more data; with 2 of
        // 3, loading more stays possible.
        if (videoSet.getCurrent_page() >= videoSet.getLast_page()) {
            refreshLayout.setNoMoreData(true);
        }
        showVideoSets(demoVideoSets);
    }

    @Override
    public void showMoreVideos(RefreshLayout refreshLayout, List<DemoVideoSet> demoVideoSets, int position) {
        DemoVideoSet videoSet = demoVideoSets.get(position);
        // Load-more ends in one of two ways: on the last page it closes and blocks further
        // loading, otherwise it closes and allows another attempt.
        if (videoSet.getCurrent_page() >= videoSet.getLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        showVideoSets(demoVideoSets);
    }
}
