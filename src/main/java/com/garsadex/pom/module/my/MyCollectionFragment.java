/*
 * Shows the user's collected or browsed items in a list that can be refreshed and paged, with an
 * edit mode for deleting several items at once. contentType, read from the arguments in onCreate,
 * picks the presenter and the delete prompts. The presenter drives the list through the view
 * callbacks, and each page result goes through showFirstPage, which stores the set and replaces
 * the adapter data. Edit state is kept both here (editing) and in the adapter (editMode), and the
 * paths that enter and exit edit mode set both and redraw.
 */
package com.garsadex.pom.module.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsadex.pom.R;
import app.presenter.Presenter;
import app.view.MvpFragment;
import com.garsadex.pom.model.bean.HomepageInformation;
import com.garsadex.pom.model.bean.HomepageInformationSet;
import app.home.content.HomepageInformationPresenter;
import app.home.content.BrowsedInformationPresenterImpl;
import app.home.content.HomepageInformationPresenterImpl;
import app.home.content.HomepageInformationView;
import com.garsadex.pom.module.main.HomepageInformationFragment;
import com.garsadex.pom.module.main.adapter.HomepageInformationAdapter;
import app.privacy.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

import java.util.LinkedList;
import java.util.List;

public class MyCollectionFragment extends MvpFragment<HomepageInformationPresenter> implements HomepageInformationView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

	@BindView(R.id.tv_edit)
	public TextView tvEdit;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.rv_collection)
	public RecyclerView rvCollection;
	@BindView(R.id.ll_edit)
	public LinearLayout llEdit;
	@BindView(R.id.tv_title)
	public TextView tvTitle;
	@BindView(R.id.smartRefreshLayout)
	public SmartRefreshLayout smartRefreshLayout;
	public HomepageInformationAdapter adapter;

	/**
	 * The last result shown; onItemClick indexes its list, so it must stay in the same order as
	 * the adapter's data.
	 */
	public HomepageInformationSet informationSet;

	public String title;

	/**
	 * 0 means collected information and any other value means browsed items; it stays 0 when no
	 * arguments are given.
	 */
	public int contentType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			title = args.getString("title");
			contentType = args.getInt("content_type");
		}
	}

	@Override
	public void initView() {

		tvTitle.setText(title);
		toolbar.setNavigationOnClickListener(v -> {
			if (getActivity() != null)
				getActivity().onBackPressed();
		});

		rvCollection.setLayoutManager(new LinearLayoutManager(getContext()));
		// Starts with null data, which gives an empty selection list until the first page arrives.
		adapter = new HomepageInformationAdapter(null);
		rvCollection.setAdapter(adapter);
		adapter.initEmptyView(getContext());
		adapter.hideLoading();
		rvCollection.addItemDecoration(new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL));
		adapter.bindToRecyclerView(rvCollection);
		// The adapter only stores this listener and calls it outside edit mode, so onItemClick
		// never fires while the user is selecting rows.
		adapter.setOnItemClickListener(this);
		// register this fragment as the layout's pull listeners
		smartRefreshLayout.mRefreshListener = this;
		smartRefreshLayout.setOnLoadMoreListener(this);
	}

	@OnClick({R.id.img_search, R.id.tv_edit, R.id.tv_delete, R.id.tv_select_all})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_search:

				showToast("搜索");
				break;
			case R.id.tv_edit:
				// Toggles edit mode; entering clears all selections through setEditMode(true) and
				// redraws so every row shows its select controls.
				if (editing)
					exitEditMode();
				else {
					editing = true;
					llEdit.setVisibility(View.VISIBLE);
					tvEdit.setText(R.string.cancel_edit);
					adapter.setEditMode(true);
					adapter.notifyDataSetChanged();
				}
				break;
			case R.id.tv_delete:
				// collect the positions of the selected items
				List<Integer> selectIndexes = new LinkedList<>();
				int size = adapter.selectedStates.size();
				for (int i = 0; i < size; i++) {
					if (adapter.selectedStates.get(i))
						selectIndexes.add(i);
				}
				// No dialog opens when nothing is selected or the fragment has no context.
				if (selectIndexes.size() == 0 || getContext() == null) break;
				ConfirmDialog dialog = new ConfirmDialog(getContext());
				String text;
				// Picks the information or video prompt; one item gets the singular text, and more
				// items get the plural text formatted with the count, e.g. 3 selected puts 3 into
				// it.
				if (contentType == 0) {
					text = selectIndexes.size() == 1 ? getString(R.string.deleteCollectedInformationConfirm_prompt) : String.format(getString(R.string.deleteCollectedInformationsConfirm_prompt), selectIndexes.size());
				} else {
					text = selectIndexes.size() == 1 ? getString(R.string.deleteCollectedVideoConfirm_prompt) : String.format(getString(R.string.deleteCollectedVideosConfirm_prompt), selectIndexes.size());
				}
				dialog.messageView.setText(text);
				// On confirm, the captured indexes go to the presenter and edit mode closes; the
				// loading dialog stays up until showDeleteResult or showDeleteError hides it.
				dialog.listener = () -> {
					dialog.cancel();
					presenter.deleteSelected(selectIndexes);
					exitEditMode();
					showLoadingDialog("正在删除");
				};
				dialog.show();
				break;
			case R.id.tv_select_all:
				// Select-all sets every flag only in edit mode, but the redraw runs either way.
				if (adapter.editMode) {
					for (int i = 0; i < adapter.selectedStates.size(); i++) {
						adapter.selectedStates.set(i, true);
					}
				}
				adapter.notifyDataSetChanged();
				break;
		}
	}

	public boolean editing;

	/**
	 * Reverses entering edit mode: hides the action bar, restores the button text and turns the
	 * adapter's edit mode off, leaving the flags as they were.
	 */
	public final void exitEditMode() {
		editing = false;
		llEdit.setVisibility(View.GONE);
		tvEdit.setText(R.string.edit);
		adapter.setEditMode(false);
		adapter.notifyDataSetChanged();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_collection;
	}

	/**
	 * Depends on contentType, which stays 0 until onCreate reads the arguments.
	 */
	@Override
	public HomepageInformationPresenter getPresenter() {
		// Type 0 gets HomepageInformationPresenterImpl (collected items); any other type gets
		// BrowsedInformationPresenterImpl.
		return contentType == 0 ? new HomepageInformationPresenterImpl() : new BrowsedInformationPresenterImpl();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		presenter.loadMore();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		presenter.refreshInformation();
	}

	@Override
	public boolean onBackPressedSupport() {
		if (editing) {
			exitEditMode();
			return true;
		}
		super.onBackPressedSupport();
		return false;
	}

	@Override
	public void showFirstPage(HomepageInformationSet result) {
		this.informationSet = result;
		adapter.showLoading();
		adapter.setNewData(result.getHomepageInformations());
		adapter.notifyDataSetChanged();
		hideLoadingDialog();
		if (result.getCurrent_page() >= result.getLast_page()) {
			smartRefreshLayout.setNoMoreData(true);
		}
	}

	@Override
	public void showRefreshed(HomepageInformationSet result) {
		// Closes the pull-to-refresh indicator before the result is rendered.
		smartRefreshLayout.finishRefresh(true);
		if (result.getCurrent_page() >= result.getLast_page()) {
			smartRefreshLayout.setNoMoreData(true);
		}
		showFirstPage(result);
	}

	@Override
	public void appendPage(HomepageInformationSet result) {
		if (result.getCurrent_page() >= result.getLast_page()) {
			smartRefreshLayout.finishLoadMoreWithNoMoreData();
		} else {
			smartRefreshLayout.finishLoadMore(true);
		}
		showFirstPage(result);
	}

	@Override
	public void showError(String message) {
		adapter.showLoading();
		showToast(message);
		hideLoadingDialog();
		smartRefreshLayout.finishRefresh(false);
		smartRefreshLayout.finishLoadMore(false);
	}

	@Override
	public void showDeleteError(String message) {
		hideLoadingDialog();
		showToast("删除失败");
	}

	@Override
	public void showDeleteResult(HomepageInformationSet result) {
		showFirstPage(result);
		hideLoadingDialog();
	}

	@Override
	public void initData() {
		presenter.loadInformation();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The position indexes informationSet's list, which showFirstPage set from the same result
		// as the adapter data.
		HomepageInformation information = informationSet.getHomepageInformations().get(position);
		// Forbidden items only show a toast and open nothing.
		if (information.isForbidden()) {
			showToast(R.string.video_forbiden);
		} else {
			// Builds the detail page from the item's fields; the id is narrowed to int.
			HomepageInformationFragment fragment = HomepageInformationFragment.newInstance(information.getTitle(), information.getUrl(), false, information.getDescription(), information.getImgUrl(), false, (int)information.getId());
			// push the detail page onto the fragment stack
			SupportFragmentDelegate delegate = this.mDelegate;
			delegate.mTransactionDelegate.dispatchStartTransaction(delegate.mFragment.getFragmentManager(), delegate.mSupportF, fragment, 0, 0, 1);
		}
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
		super.onFragmentResult(requestCode, resultCode, bundle);
		// Refreshes only for collected content (type 0), and only when the child page returned
		// result code 0 with stat_change true in its bundle; a loading dialog then stays up until
		// the refresh answers.
		if (this.contentType == 0 && resultCode == 0 && bundle != null && bundle.getBoolean("stat_change", false)) {
			presenter.refreshInformation();
			showLoadingDialog(null);
		}
	}
}
