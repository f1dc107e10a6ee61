/*
 * Builds one ViewPager page per case set. Each page is a SmartRefreshLayout wrapping a two-column
 * grid RecyclerView. The page's TelroVanAdapter is stored at its position in caseAdapters, so
 * notifyDataSetChanged can push new case lists into live pages. onItemClick uses the same list to
 * map a clicked adapter back to its case set. A click records an analytics event and opens a
 * TelroVanDetailFragment through the host. caseSets and caseAdapters must both be assigned before
 * pages are built.
 */
package app.telrovan.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.SuccessfulCase;
import com.garsadex.pom.model.bean.SuccessfulCaseSet;
import com.garsadex.pom.module.successful_cases.TelroVanFragment;
import com.garsadex.pom.module.successful_cases.adapter.TelroVanAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.analytics.EventTracker;
import app.success.cases.TelroVanDetailFragment;
import app.view.BaseFragment;
import d.h.b.d.d.a.CommonUtils;

import java.util.List;

public class TelroVanPagerAdapter extends PagerAdapter implements BaseQuickAdapter.OnItemClickListener {
    /**
     * One case set per page. Null yields zero pages.
     */
    public List<SuccessfulCaseSet> caseSets;
    /**
     * Must already hold a slot for each page position, because instantiateItem uses set(), which
     * does not grow the list. Null slots are skipped on refresh.
     */
    public List<TelroVanAdapter> caseAdapters;
    /**
     * Supplies the context, string resources and fragment navigation for item clicks.
     */
    public BaseFragment host;

    /**
     * Declares no methods. The refresh listeners cast it to TelroVanFragment.
     */
    public interface PageListener {
    }
    public PageListener pageListener;

    public TelroVanPagerAdapter(BaseFragment host) {
        this.host = host;
    }

    /**
     * The object is the view added in instantiateItem, so it can be removed directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return caseSets == null ? 0 : caseSets.size();
    }

    /**
     * Assumes caseSets is non-null and position is in range.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return caseSets.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final SuccessfulCaseSet caseSet = caseSets.get(position);

        RecyclerView recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
        final TelroVanAdapter adapter = new TelroVanAdapter(caseSet.getCases());
        adapter.initEmptyView(container.getContext());
        adapter.setOnItemClickListener(this);
        // A blank header, 17 dp tall and converted to pixels, leaves space above the grid.
        View header = new View(container.getContext());
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.dp2px(container.getContext(), 17.0F)));
        adapter.addHeaderView(header);
        // Replaces any adapter from an earlier build of this page, so later refreshes reach the
        // live one.
        caseAdapters.set(position, adapter);
        recyclerView.setAdapter(adapter);

        SmartRefreshLayout smartRefreshLayout = new SmartRefreshLayout(container.getContext());
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(container.getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(container.getContext()));
        // Refresh and load-more do nothing until pageListener is set. They cast it to
        // TelroVanFragment, so any other PageListener implementation throws
        // ClassCastException. The captured position tells the presenter which case set to reload,
        // using the fragment's current filter ids.
        smartRefreshLayout.mRefreshListener = refreshLayout -> {
            if (pageListener == null) return;
            TelroVanFragment fragment = (TelroVanFragment)pageListener;
            fragment.presenter.refreshCases(refreshLayout, position, fragment.joinSelectedIds());
        };
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (pageListener == null) return;
            TelroVanFragment fragment = (TelroVanFragment)pageListener;
            fragment.presenter.loadMoreCases(refreshLayout, position, fragment.joinSelectedIds());
        });
        smartRefreshLayout.addView(recyclerView);

        container.addView(smartRefreshLayout);

        // The page view itself is the key object, which isViewFromObject depends on.
        return smartRefreshLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Matches by equality, because each key is the page view itself.
        return o.equals(view);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Slots without an adapter are skipped. The others get the current list for their index,
        // when there is a case set at that index.
        for (int i = 0; i < caseAdapters.size(); i++) {
            TelroVanAdapter adapter = caseAdapters.get(i);
            if (adapter == null) continue;
            if (caseSets.size() > i && caseSets.get(i) != null && caseSets.get(i).getCases() != null)
                adapter.showLoading();
            // When caseSets is shorter than caseAdapters, the extra adapters keep their old data
            // but are still redrawn.
            if (caseSets.size() > i && caseSets.get(i) != null)
            adapter.setNewData(caseSets.get(i).getCases());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The page is found by where the clicked adapter sits in caseAdapters. The adapter must be
        // the one stored by instantiateItem, or indexOf returns -1.
        SuccessfulCase successfulCase = caseSets.get(caseAdapters.indexOf(adapter))
                .getCases()
                .get(position);
        // Logs a content click with a fixed module label and the case's id and title.
        EventTracker.trackContentClick(host.getContext(), "\u6210\u529f\u6848\u4f8b", successfulCase.getId(), successfulCase.getTitle());
        String title = host.getString(R.string.successful_cases);
        String url = successfulCase.getUrl();
        String description = successfulCase.getTitle();
        String imageUrl = successfulCase.getImgUrl();
        int id = successfulCase.getId();
        TelroVanDetailFragment detailFragment = new TelroVanDetailFragment();
        // The detail page gets the case URL, id, title as description and image URL. title_change
        // and enable_share are both false.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("id", id);
        bundle.putBoolean("title_change", false);
        bundle.putString("url", url);
        bundle.putBoolean("enable_share", false);
        bundle.putString("description", description);
        bundle.putString("image_url", imageUrl);
        detailFragment.setArguments(bundle);
        host.startFragment(detailFragment);
    }
}
