/*
 * Shows a paged, pull-to-refresh list of channel policies. Results of the presenter's first-page
 * and next-page loads come back through showPolicies and updatePolicies, which replace the
 * adapter's data with the set's whole list and settle the refresh or load-more indicator. beanList
 * mirrors what the adapter shows, so onItemClick can map a row position to its bean. The callbacks
 * use the adapter and refresh layout set up in initView.
 */
package com.garsadex.pom.module.channel_policy;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.ChannelPolicyBean;
import com.garsadex.pom.model.bean.ChannelPolicyBeanSet;
import com.garsadex.pom.module.channel_policy.adapter.ChannelPolicyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.analytics.EventTracker;
import app.presenter.Presenter;
import app.view.ToolbarMvpFragment;
import app.ui.policy.PolicyDetailFragment;
import app.ui.policy.PolicyPresenter;
import app.ui.policy.PolicyPresenterImpl;
import app.ui.policy.PolicyView;

import java.util.List;

/**
 * Lists channel policies from the presenter's PolicyView callbacks; tapping a row opens that
 * policy in a PolicyDetailFragment.
 */
public class ChannelPolicyFragment extends ToolbarMvpFragment<PolicyPresenter> implements PolicyView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_channel_policy)
    public RecyclerView rvChannelPolicy;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    public List<ChannelPolicyBean> beanList;
    public ChannelPolicyAdapter adapter;

    @Override
    public PolicyPresenter getPresenter() {
        return new PolicyPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_policy;
    }

    @Override
    public void initData() {
        presenter.refresh();
    }

    @Override
    public void initView() {
        setTitle(R.string.policies_of_channel);
        rvChannelPolicy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; rows appear only when a page arrives through
        // setNewData.
        adapter = new ChannelPolicyAdapter(null);
        rvChannelPolicy.setAdapter(adapter);
        adapter.initEmptyView(getContext());
        adapter.hideLoading();
        adapter.setOnItemClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pulling down reloads from the first page; pulling up asks for the next one.
        smartRefreshLayout.mRefreshListener = refreshLayout -> presenter.loadFirstPage();
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.loadNextPage());
    }

    @Override
    public void showPolicies(ChannelPolicyBeanSet policies) {
        smartRefreshLayout.finishRefresh(true);
        // On page 3 of 3, 3 >= 3, so load-more is switched off; >= also covers a current page
        // beyond the last.
        if (policies.getCurrent_page() >= policies.getLast_page()) {
            smartRefreshLayout.setNoMoreData(true);
        }
        adapter.showLoading();
        beanList = policies.getData();
        adapter.setNewData(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updatePolicies(ChannelPolicyBeanSet policies) {
        // With current page 2 and last page 5, load-more ends as successful and further pulls stay
        // allowed; on page 5 of 5 it ends with no more data.
        if (policies.getCurrent_page() >= policies.getLast_page()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore(true);
        }
        // The presenter appends each page to its set, so the shown list is every page loaded so far.
        beanList = policies.getData();
        adapter.setNewData(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errMsg) {
        // One error callback serves both kinds of request, so both indicators are finished as
        // failed.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        adapter.showLoading();
        showToast(errMsg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the same list last given to the adapter, so rows and beans line up.
        ChannelPolicyBean bean = beanList.get(position);
        EventTracker.trackContentClick(getContext(), "渠道政策", bean.getId(), bean.getTitle());
        // The detail screen gets the section title rather than the policy's own title, with
        // title_change set to false.
        String title = getString(R.string.policies_of_channel);
        String url = bean.getUrl();
        int id = bean.getId();
        PolicyDetailFragment fragment = new PolicyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("id", id);
        bundle.putBoolean("title_change", false);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        startFragment(fragment);
    }
}
