/*
 * Shows a vertical list of EDREnvironment records under a toolbar titled from apply_history. Each
 * row gives the record's custom name, time and device id. initView hands the RecyclerView a new
 * adapter that starts with no data and sets up its empty view. EDREnvListFragment_ViewBinding must
 * fill rvDemoEnvList before initView uses it. The help button finishes the host activity.
 */
package com.garsadex.pom.module.demo_environment.edr;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.EDREnvironment;

import app.presenter.Presenter;
import app.ui.base.BaseToolbarFragment;
import app.ui.serial.EDREnvListPresenter;
import app.ui.serial.EDREnvListView;

import java.util.List;

public class EDREnvListFragment extends BaseToolbarFragment<EDREnvListPresenter> implements EDREnvListView {
    @BindView(R.id.rv_demo_env_list)
    public RecyclerView rvDemoEnvList;
    /**
     * Assigned inside initView's setAdapter call, so it stays null until initView has run.
     */
    public EDREnvListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edr_env_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rvDemoEnvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDemoEnvList.setAdapter(adapter = new EDREnvListAdapter(null));
        setTitle(R.string.apply_history);
        setCloseVisible(false);

        // getActivity() returns null once the fragment is detached, so the check keeps a late
        // click from throwing.
        helpButton.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        adapter.initEmptyView(getContext());
        adapter.hideLoading();
    }

    @Override
    public EDREnvListPresenter getPresenter() {
        return new EDREnvListPresenter();
    }

    public static class EDREnvListAdapter extends ChannelBaseQuickAdapter<EDREnvironment, BaseViewHolder> {

        public EDREnvListAdapter(List<EDREnvironment> data) {
            super(R.layout.list_item_edr_env, data);
        }

        @Override
        public void convert(BaseViewHolder helper, EDREnvironment item) {
            // The chained calls work because each setText returns the same helper, so one
            // statement fills all three TextViews of the row.
            helper.setText(R.id.tv_environment_type_name, item.getCustomName())
                    .setText(R.id.tv_apply_time, item.getTime())
                    .setText(R.id.tv_organize_code, item.getDeviceId());
        }
    }

}
