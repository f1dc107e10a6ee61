/*
 * Builds one ViewPager page per video set: a two-column grid of video tiles inside a
 * pull-to-refresh layout whose refresh and load-more gestures call the host fragment's presenter
 * with that page's position. videoSets and adapters are public fields the owner must assign before
 * pages are built; adapters needs a slot for each position, because instantiateItem stores each
 * page's grid adapter with set. notifyDataSetChanged pushes every set's current videos into the
 * stored grid adapters. Tapping a tile records a click event and opens a video fragment through
 * navigator.
 */
package app.demo.video.adapter;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.DemoVideo;
import com.garsadex.pom.model.bean.DemoVideoSet;
import com.garsadex.pom.module.demo_video.DemoVideoFragment;
import com.garsadex.pom.module.demo_video.VideoVFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import d.h.b.d.d.a.CommonUtils;

import app.analytics.EventTracker;

import me.yokeyword.fragmentation.SupportFragment;

import java.util.List;

public class DemoVideoPagerAdapter extends PagerAdapter {
    public List<DemoVideoSet> videoSets;
    /**
     * Indexed like videoSets; set() needs the list already sized past each position, e.g.
     * pre-filled with nulls.
     */
    public List<ChannelBaseQuickAdapter> adapters;
    /**
     * When not null it is cast to DemoVideoFragment to reach its presenter; while null, refresh
     * and load-more gestures send no request.
     */
    public DemoVideoHost host;
    public SupportFragment navigator;

    public DemoVideoPagerAdapter(SupportFragment navigator){
        this.navigator = navigator;
    }

    @Override
    public int getCount() {
        // No pages until videoSets is assigned.
        return videoSets == null ? 0 : videoSets.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the SmartRefreshLayout itself, so a page matches
        // only its own view.
        return o.equals(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GridLayoutManager layoutManager = new GridLayoutManager(container.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The grid adapter is given the set's own videos list, which is still null for a set not
        // yet loaded.
        ChannelBaseQuickAdapter adapter = new ChannelBaseQuickAdapter(R.layout.item_home_demo_video, videoSets.get(position).getVideos()) {
            @Override
            public void convert(BaseViewHolder helper, Object o) {
                DemoVideo item = (DemoVideo) o;
                helper.setText(R.id.tv_demo_videos_title, item.getName());
                ImageView imageView = helper.getView(R.id.iv_demo_videos);
                Glide.with(imageView).load(item.getImgUrl()).placeholder(R.drawable.placeholder_16_9).into(imageView);
            }
        };
        recyclerView.setAdapter(adapter);
        View emptyHeaderView = new View(container.getContext());
        // A blank 19dp header puts space above the first row of tiles.
        emptyHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(container.getContext(), 19f)));
        adapter.addHeaderView(emptyHeaderView);
        // Replaces this position's slot so notifyDataSetChanged reaches the new grid; any adapter
        // stored earlier for the position is dropped.
        adapters.set(position, adapter);
        adapter.initEmptyView(container.getContext());
        adapter.hideLoading();
        adapter.setOnItemClickListener((clickedAdapter, view, itemPosition) -> {
            // The video is looked up in videoSets at click time, so it reflects data set after the
            // page was built.
            DemoVideo demoVideo = videoSets.get(position).getVideos().get(itemPosition);
            playVideo(container.getContext(), demoVideo);
        });
        SmartRefreshLayout smartRefreshLayout = new SmartRefreshLayout(container.getContext());
        smartRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(container.getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(container.getContext()));
        // Refresh gestures go to the presenter's refresh, which reloads page one; load-more below
        // appends the next page.
        smartRefreshLayout.mRefreshListener = refreshLayout -> {
            if(host != null)
                ((DemoVideoFragment) host).presenter.refresh(refreshLayout, position);
        };
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if(host != null)
                ((DemoVideoFragment) host).presenter.loadMore(refreshLayout, position);
        });
        smartRefreshLayout.addView(recyclerView);
        container.addView(smartRefreshLayout);
        return smartRefreshLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Walks the adapters slots and reads videoSets at the same index, so adapters must not be
        // longer than videoSets.
        for(int i=0; i<adapters.size(); i++){
            ChannelBaseQuickAdapter adapter = adapters.get(i);
            if(adapter != null){
                DemoVideoSet set = videoSets.get(i);
                // showLoading runs only for sets that already have videos; setNewData is then
                // given the list, null included.
                if(set.getVideos() != null){
                    adapter.showLoading();
                }
                adapter.setNewData(set.getVideos());
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void playVideo(Context context, DemoVideo video){
        // Logs the click under a fixed category label with the video's id and name.
        EventTracker.trackContentClick(context, "演示视频", video.getId(), video.getName());
        VideoVFragment fragment = VideoVFragment.newInstance(video.getName(),
                video.getVideoUrl(), video.getName(), video.getImgUrl(),
                video.getId(), true);
        navigator.startFragment(fragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each tab is titled with its set's name.
        return videoSets.get(position).getName();
    }

    /**
     * Holds no methods; the adapter casts the host to DemoVideoFragment to reach its presenter.
     */
    public interface DemoVideoHost {

    }
}
