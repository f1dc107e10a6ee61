/*
 * initData asks the presenter to refresh; a pull gesture calls reload and reaching the list end
 * calls loadMore. The presenter answers through showToolSets, appendToolSets or showError, which
 * stop the refresh layout's spinners and pass the page's rows to the adapter. The last
 * SalesToolSet received is kept in toolSet, and item taps index into its data. Paging ends once
 * current_page reaches last_page.
 */
package com.garsadex.pom.module.sales_tool;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.SalesTool;
import com.garsadex.pom.model.bean.SalesToolSet;
import com.garsadex.pom.module.sales_tool.adapter.SalesToolAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.presenter.Presenter;
import app.view.ToolbarMvpFragment;
import app.sales.tools.SalesToolDetailFragment;
import app.sales.tools.SalesToolsPresenter;
import app.sales.tools.SalesToolsPresenterImpl;
import app.sales.tools.SalesToolsView;
import app.analytics.EventTracker;
import d.h.b.d.d.a.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Paged list of sales tools with pull-to-refresh and load-more. Tapping a tool opens
 * SalesToolDetailFragment with that tool's URL.
 */
public class SalesToolFragment extends ToolbarMvpFragment<SalesToolsPresenter>
        implements SalesToolsView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_sales_tool)
    public RecyclerView rvSalesTool;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    public SalesToolAdapter adapter;
    /**
     * Null until the first presenter result; afterwards its data is the list last handed to
     * setNewData, which onItemClick relies on.
     */
    public SalesToolSet toolSet;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sales_tool;
    }

    @Override
    public SalesToolsPresenter getPresenter() {
        return new SalesToolsPresenterImpl();
    }

    @Override
    public void initView() {
        setTitle(R.string.sales_kit);
        rvSalesTool.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; rows arrive only through showToolSets or
        // appendToolSets.
        rvSalesTool.setAdapter(adapter = new SalesToolAdapter(null));
        adapter.initEmptyView(getContext());
        adapter.hideLoading();

        // A blank header view of height CommonUtils.dp2px(context, 11) puts a gap above the first item.
        View header = new View(getContext());
        header.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 11.0F)));
        // The header is a plain empty View, so it holds no content and only adds vertical space.
        adapter.addHeaderView(header);

        adapter.setOnItemClickListener(this);
        // The fragment registers itself as the refresh and load-more listener; onRefresh and
        // onLoadMore below forward to reload and loadMore.
        smartRefreshLayout.mRefreshListener = this;
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        presenter.refresh();
    }

    @Override
    public void showToolSets(SalesToolSet toolSet) {
        this.toolSet = toolSet;
        smartRefreshLayout.finishRefresh(true);
        // For example current_page 3 with last_page 3 disables load-more, while 2 of 3 leaves it
        // on; >= also covers a last_page below current_page.
        if (toolSet.getCurrent_page() >= toolSet.getLast_page()) {
            smartRefreshLayout.setNoMoreData(true);
        }
        adapter.showLoading();
        // Replaces the whole list with the first page's rows.
        adapter.setNewData(toolSet.getData());
    }

    @Override
    public void appendToolSets(SalesToolSet toolSet) {
        this.toolSet = toolSet;
        // At the last page, finishLoadMoreWithNoMoreData() ends load-more instead of
        // finishLoadMore(true).
        if (toolSet.getCurrent_page() >= toolSet.getLast_page()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore(true);
        }
        // Replaces rather than adds: the adapter shows exactly toolSet.getData(), keeping it in
        // step with the lookups in onItemClick.
        adapter.setNewData(toolSet.getData());
    }

    @Override
    public void showError(String msg) {
        // Both finishLoadMore(true) and finishRefresh(true) run because the error may come from
        // either a refresh or a load-more.
        adapter.showLoading();
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        showToast(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.reload();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        // pos indexes the same list the adapter was last given, so the tapped row and item agree.
        SalesTool item = toolSet.getData().get(pos);
        // Reports the click under a fixed category label with the tool's id and name.
        EventTracker.trackContentClick(getContext(), "销售工具", item.getId(), item.getName());
        String title = getString(R.string.sales_kit);
        String url = item.getUrl();
        String description = item.getName();
        String imgUrl = item.getImgUrl();
        // The page title is the sales-kit string, not the tool's name; the name travels as
        // description, while title changes and sharing are both turned off.
        SalesToolDetailFragment fragment = new SalesToolDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);     // 标题
        bundle.putInt("id", item.getId());
        bundle.putBoolean("title_change", false);
        bundle.putString("url", url);
        bundle.putBoolean("enable_share", false);
        bundle.putString("description", description);
        bundle.putString("image_url", imgUrl);
        fragment.setArguments(bundle);
        startFragment(fragment);
    }
}
