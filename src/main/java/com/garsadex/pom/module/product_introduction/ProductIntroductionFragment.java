/*
 * Shows a list of product sets, each with branches, and sends a tap on a branch to a page chosen
 * by that branch's type. initView builds the adapter in a loading state, and initData asks the
 * presenter for the sets. The presenter answers through showIntroductions, showBranches or
 * showError. The adapter reports taps through SetCallback, which this fragment implements, and
 * each page it opens gets its inputs through a Bundle or a newInstance factory.
 */
package com.garsadex.pom.module.product_introduction;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.ProductIntroduction;
import com.garsadex.pom.model.bean.ProductIntroductionBranch;
import com.garsadex.pom.module.product_introduction.adapter.ProductIntroductionSetAdapter;

import app.analytics.EventTracker;
import app.presenter.Presenter;
import app.view.ToolbarMvpFragment;

import d.h.b.d.d.a.CommonUtils;
import util.text.EventParams;

import product.intro.BranchPickerDialog;
import product.intro.BranchPresenter;
import product.intro.BranchPresenterImpl;
import product.intro.BranchView;
import product.intro.ProductIntroWebFragment;

import java.util.List;

/**
 * Top-level list of product sets. Tapping a branch opens a page chosen by the branch type, and
 * branch lists are shown in branchDialog.
 */
public class ProductIntroductionFragment extends ToolbarMvpFragment<BranchPresenter> implements BranchView, ProductIntroductionSetAdapter.SetCallback {
    /**
     * Built in initView and null before that; the view callbacks below use it without a check.
     */
    public ProductIntroductionSetAdapter adapter;
    @BindView(R.id.rv_product_introduction)
    public RecyclerView rvProductIntroduction;
    /**
     * Picker dialog whose adapter receives branch lists in showBranches; this class never assigns
     * it.
     */
    public BranchPickerDialog branchDialog;

    @Override
    public void onBranchClick(View view, ProductIntroduction set, ProductIntroductionBranch branch) {
        // The event label joins the set and branch names with a hyphen, so set "A" with branch "B"
        // gives "A-B".
        EventTracker.trackModuleClick(view.getContext(), set.getCate_name() + "-" + branch.getBranch_name());
        // 1: detail page, 2: document list, 3: guide web page, 4: file folder
        int type = branch.getType();
        if (type == 1) {
            // Type 1 is keyed by the set, not the branch: the title is the set name and the id is
            // the set id.
            ProductIntDetailFragment fragment = new ProductIntDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", set.getCate_name());
            bundle.putInt("id", set.getId());
            fragment.setArguments(bundle);
            startFragment(fragment);
        } else if (type == 2) {
            // Type 2 passes both ids: "id" is the branch id and "product_id" is the set id, with
            // the branch name as title. ProductIntroductionListFragment reads these three keys in
            // onCreate.
            int productId = set.getId();
            ProductIntroductionListFragment fragment = new ProductIntroductionListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", branch.getBranch_name());
            bundle.putInt("id", branch.getId());
            bundle.putInt("product_id", productId);
            fragment.setArguments(bundle);
            startFragment(fragment);
        } else if (type == 3) {
            EventTracker.trackContentClick(view.getContext(), EventParams.of("产品信息-").append(branch.getBranch_name()).toString(), set.getId(), set.getCate_name());
            int guide_id = set.getId();
            // The set id fills the %d in the page address, so set id 7 makes it end in view/7. The
            // final false is passed to the web fragment, where the document list passes true.
            startFragment(ProductIntroWebFragment.newInstance(set.getCate_name(), String.format("http://portal.example:8086/api/product/guiding/view/%d", Integer.valueOf(guide_id)), set.getId(), branch.getBranch_name(), false));
        } else if (type == 4) {
            // The folder page gets the branch name as its title, the set's pid and id, false, and
            // an event label built from the set name.
            startFragment(ProductIntFileFolderFragment.newInstance(branch.getBranch_name(), set.getPid(), set.getId(), false, EventParams.of("产品和服务-").append(set.getCate_name()).toString()));
        } else {
            // Any other type value opens nothing and only shows a toast.
            showToast(R.string.product_branch_unsupported);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_introduction;
    }

    @Override
    public void initView() {
        setTitle(R.string.product_and_service);
        // Starts with null data; rows arrive later through setNewData in showIntroductions.
        adapter = new ProductIntroductionSetAdapter(null);
        rvProductIntroduction.setAdapter(adapter);
        rvProductIntroduction.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.initEmptyView(getContext());
        // The loading view stays until showIntroductions or showError calls hideLoading.
        adapter.showLoading();
        View headerView = new View(getContext());
        adapter.addHeaderView(headerView);
        // Empty header used as 16dp top spacing
        headerView.setLayoutParams(new LinearLayout.LayoutParams(0, CommonUtils.dp2px(getContext(), 16.0f)));
        // This fragment receives onBranchClick through this callback.
        adapter.callback = this;
    }

    @Override
    public void initData() {
        // The presenter comes from getPresenter, and its results come back through
        // showIntroductions or showError.
        presenter.loadIntroductions();
    }

    @Override
    public BranchPresenter getPresenter() {
        // Returns a new BranchPresenterImpl on each call.
        return new BranchPresenterImpl();
    }

    @Override
    public void showIntroductions(List<ProductIntroduction> sets) {
        adapter.hideLoading();
        adapter.setNewData(sets);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBranches(List<ProductIntroductionBranch> branches) {
        // branchDialog must already be set when branches arrive, because it is used here without
        // a null check.
        BranchPickerDialog dialog = this.branchDialog;
        dialog.branches = branches;
        // For a null or empty list, only the loading view is hidden, and the dialog's adapter
        // keeps whatever rows it had. A non-empty list replaces those rows.
        if (branches != null && branches.size() != 0) {
            dialog.adapter.setNewData(branches);
            dialog.adapter.notifyDataSetChanged();
        } else {
            dialog.adapter.hideLoading();
        }
    }

    @Override
    public void showError(String error) {
        // An error hides the list's loading view, cancels the branch dialog if it exists, and then
        // shows the message as a toast.
        adapter.hideLoading();
        Dialog dialog = this.branchDialog;
        if (dialog != null) {
            dialog.cancel();
        }
        showToast(error);
    }
}
