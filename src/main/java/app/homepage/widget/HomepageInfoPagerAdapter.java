/*
 * A pager of information tabs where each page is a RecyclerView inside a SmartRefreshLayout that
 * only loads more. setData must run before any page is built or notifyDataSetChanged is called,
 * because it creates the adapters and refreshLayouts lists. Those lists hold one slot per set,
 * filled by position in instantiateItem. notifyDataSetChanged pushes each set's items into its
 * adapter. A click finds its set through the adapter's slot, then tracks the click and opens
 * HomepageInformationActivity for the item.
 */
package app.homepage.widget;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsadex.pom.model.bean.HomepageInformation;
import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.module.main.HomepageInformationActivity;
import com.garsadex.pom.module.main.adapter.HomepageInformationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.viewpager.widget.PagerAdapter;
import app.analytics.EventTracker;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import me.yokeyword.fragmentation.SupportFragment;

import java.util.LinkedList;
import java.util.List;

public class HomepageInfoPagerAdapter extends PagerAdapter implements
    BaseQuickAdapter.OnItemClickListener {
    public List<HomepageInformationSet> sets;
    /**
     * Parallel to sets by position; a slot stays null until its page is built.
     */
    public List<HomepageInformationAdapter> adapters;
    public List<SmartRefreshLayout> refreshLayouts;
    public SupportFragment host;
    public InfoClickListener infoClickListener;

    /**
     * May be null, in which case a pull to load more calls nothing.
     */
    public LoadMoreListener loadMoreListener;

    public HomepageInfoPagerAdapter(SupportFragment host) {
        this.host = host;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the SmartRefreshLayout that instantiateItem returned. Its slots in adapters
        // and refreshLayouts keep the old entries until the page is built again.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // 0 until setData has been called.
        return sets == null ? 0 : sets.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sets.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The item list may still be null before the tab loads. showLoading stays until
        // notifyDataSetChanged finds a non-null list.
        HomepageInformationAdapter adapter =
            new HomepageInformationAdapter(sets.get(position).getHomepageInformations());
        adapter.initEmptyView(container.getContext());
        adapter.showLoading();
        adapter.mOnItemClickListener = this;
        // Needs the slot padded by setData, or set() throws IndexOutOfBoundsException. onItemClick
        // later finds this slot with indexOf.
        adapters.set(position, adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(container.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        // Used for loading more of the list (pull-to-refresh is off)
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(container.getContext());
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Refresh and over-scroll drag are switched off, so only the load-more footer reacts to a
        // drag.
        refreshLayout.mEnableRefresh = false;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.mEnableOverScrollDrag = false;
        RefreshHeader rh = refreshLayout.mRefreshHeader;
        if (rh != null) {
            ((InternalClassics) rh).style.shown = false;
        }
        refreshLayout.setRefreshHeader(new ClassicsHeader(container.getContext()));
        ClassicsFooter footer = new ClassicsFooter(container.getContext());
        // A color int of 0 is fully transparent.
        footer.mBackgroundColor = 0;
        refreshLayout.setRefreshFooter(footer);
        // position is captured per page, so each page reports its own index, which is also its
        // index in sets.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(layout, position);
            }
        });
        refreshLayout.addView(recyclerView);
        refreshLayout.setNestedScrollingEnabled(false);
        refreshLayouts.set(position, refreshLayout);
        container.addView(refreshLayout);
        return refreshLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only the layout built for it.
        return object.equals(view);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // After the pager's own refresh, each built adapter gets its set's list. Slots past the
        // end of sets, or with no adapter yet, are skipped. A non-null list, even an empty one,
        // hides the loading state, and a null list shows it again.
        for (int i = 0; i < adapters.size(); i++) {
            HomepageInformationAdapter adapter = adapters.get(i);
            if (sets == null || sets.size() <= i || adapter == null) {
                continue;
            }
            if (sets.get(i).getHomepageInformations() != null) {
                adapter.hideLoading();
            } else {
                adapter.showLoading();
            }
            adapter.setNewData(sets.get(i).getHomepageInformations());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The listener is told first, then the click is tracked and the activity opened whether or
        // not a listener is set. The set is found from the adapter's slot in adapters.
        if (infoClickListener != null) {
            HomepageInformation information = sets.get(adapters.indexOf(adapter)).getHomepageInformations().get(position);
            infoClickListener.onInfoClicked(information);
        }
        HomepageInformation information = sets.get(adapters.indexOf(adapter)).getHomepageInformations().get(position);
        // The id is cast to int here and for the intent extra, so an id beyond the int range
        // wraps.
        EventTracker.trackContentClick(view.getContext(),"资讯",(int)information.getId(),information.getTitle());
        Intent intent = new Intent(host.getContext(), HomepageInformationActivity.class);
        intent.putExtra("title", information.getTitle());
        intent.putExtra("url", information.getUrl());
        // title_change and enable_share are false for every item.
        intent.putExtra("title_change",false);
        intent.putExtra("enable_share", false);
        intent.putExtra("description", information.getDescription());
        intent.putExtra("image_url", information.getImgUrl());
        intent.putExtra("id", (int)information.getId());
        host.startActivity(intent);
    }

    /**
     * Both lists are created on the first call and padded with nulls up to the size of each list
     * passed in, so every set has a slot. A null argument throws NullPointerException.
     */
    public void setData(List<HomepageInformationSet> sets) {
        if (adapters == null) {
            adapters = new LinkedList<>();
        }
        for (int i = adapters.size(); i < sets.size(); i++) {
            adapters.add(null);
        }
        if (refreshLayouts == null) {
            refreshLayouts = new LinkedList<>();
        }
        for (int i = refreshLayouts.size(); i < sets.size(); i++) {
            refreshLayouts.add(null);
        }
        // The lists never shrink. Going from 5 sets to 3 leaves slots 3 and 4, which
        // notifyDataSetChanged skips through its sets.size() check.
        this.sets = sets;
    }

    /**
     * An optional hook told of each clicked item before the activity opens.
     */
    public interface InfoClickListener {

        void onInfoClicked(HomepageInformation info);

    }


    public interface LoadMoreListener {

        /**
         * Called when the page at the given index is pulled up to load more
         *
         * @param holder the layout loading more
         * @param index  the position of the information set
         */
        void onLoadMore(RefreshLayout holder, int index);

    }
}
