/*
 * Lists the user's demo-environment applications and opens the credentials of an approved one. The
 * presenter from getPresenter drives the list: a pull to refresh calls presenter.refresh and a
 * pull-up calls presenter.loadMore. Results come back through showEnvironments, appendEnvironments
 * or showError, which update the adapter and end the refresh layout's pending state. The
 * environments field mirrors the adapter's data, so the row click listener can read the tapped
 * item by position and pack a passed item into a Bundle for DemoEnvResultFragment.
 */
package com.garsadex.pom.module.demo_environment.superfusion;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.DemoEnvironment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.core.content.ContextCompat;

import app.presenter.Presenter;
import app.ui.base.BaseToolbarFragment;
import app.ui.envlist.EnvListPresenter;
import app.ui.envlist.EnvListPresenterImpl;
import app.ui.envlist.EnvListView;

import java.util.List;

/**
 * 申请记录
 */
public class DemoEnvListFragment extends BaseToolbarFragment<EnvListPresenter> implements EnvListView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    public EnvironmentAdapter adapter;
    /**
     * Last list delivered by the presenter; it is null until the first result arrives and is read
     * by position in the row click listener.
     */
    public List<DemoEnvironment> environments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demo_environment_list;
    }

    @Override
    public void initView() {
        setTitle(R.string.demoEnvironment);
        setCloseVisible(false);
        helpButton.setOnClickListener(view -> {
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            }
        });

        adapter = new EnvironmentAdapter(null);
        adapter.initEmptyView(getContext());
        adapter.hideLoading();
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            // Only the audit state "passed" opens the detail screen, and every other state, null
            // included, shows a toast. The Bundle keys below are exactly the ones
            // DemoEnvResultFragment.onCreate reads, so renaming a key on one side only leaves that
            // field null.
            if ("passed".equals(environments.get(position).getAudit_state())) {
                DemoEnvironment.Details details = environments.get(position).getDetails();
                String address = details.getUrl();
                String username = details.getAccount();
                String password = details.getPasswd();
                String contacts = details.getContacts();
                String imgUrl = details.getHow2use();
                DemoEnvResultFragment fragment = new DemoEnvResultFragment();
                Bundle bundle = new Bundle();
                bundle.putString("address", address);
                bundle.putString("name", username);
                bundle.putString("password", password);
                bundle.putString("contact", contacts);
                bundle.putString("imgUrl", imgUrl);
                fragment.setArguments(bundle);
                startFragment(fragment);
            } else {
                showToast(R.string.environmentNotPass);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Refresh and load-more only ask the presenter; the layout stays pending until a show,
        // append or error callback finishes it.
        smartRefreshLayout.mRefreshListener = refreshLayout -> presenter.refresh();
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.loadMore());
    }

    @Override
    public void initData() {
    }

    @Override
    public void showEnvironments(List<DemoEnvironment> environments, boolean hasNext) {
        // The field and the adapter data are replaced together, even when the list is null or
        // empty, so the click listener never indexes rows the list no longer has.
        this.environments = environments;

        if (environments != null && environments.size() > 0) {
            adapter.setNewData(environments);
        } else {
            // With no rows the adapter still receives the null or empty list, then showLoading is
            // called, the same call showError makes.
            adapter.setNewData(environments);
            adapter.showLoading();
        }
        smartRefreshLayout.finishRefresh(true);
        // A false hasNext marks the list complete, so pulling up asks for no further page.
        smartRefreshLayout.setNoMoreData(!hasNext);
    }

    @Override
    public void appendEnvironments(List<DemoEnvironment> environments, boolean hasNext) {
        // The received list replaces both the field and the adapter's data whole; no rows are
        // concatenated here.
        this.environments = environments;
        if (environments != null && environments.size() > 0) {
            adapter.setNewData(environments);
        }
        if (hasNext) {
            smartRefreshLayout.finishLoadMore(true);
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String msg) {
        // Either a refresh or a load-more may be pending when an error arrives, so both are
        // finished as failed.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        adapter.showLoading();
        showToast(msg);
    }

    @Override
    public EnvListPresenter getPresenter() {
        return new EnvListPresenterImpl();
    }

    public static class EnvironmentAdapter extends ChannelBaseQuickAdapter {

        public EnvironmentAdapter(List data) {
            super(R.layout.item_environment, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object object) {
            // Every item must be a DemoEnvironment; anything else fails this cast.
            DemoEnvironment item = (DemoEnvironment) object;
            // The contact line reads "name / telephone" and the days line "time (days)", e.g. time
            // X with days 3 gives "X (3)". The state colour is the pass colour for "passed", the
            // apply colour for "applying" and the fail colour for any other value.
            helper.setText(R.id.tvTitle, item.getEnvironment())
                    .setText(R.id.tvName, item.getDemoCls())
                    .setText(R.id.tvContact, String.format("%s / %s", item.getCustomName(), item.getTelephone()))
                    .setText(R.id.tvDays, String.format("%s (%s)", item.getTime(), item.getDays()))
                    .setText(R.id.tvState, item.getAuditStateZh())
                    .setTextColor(R.id.tvState, "passed".equals(item.getAudit_state()) ? ContextCompat.getColor(mContext, R.color.colorStatePass) : "applying".equals(item.getAudit_state()) ? ContextCompat.getColor(mContext, R.color.colorStateApply) : ContextCompat.getColor(mContext, R.color.colorStateFail));
        }
    }
}
