/*
 * Searches downloaded files: a two-column grid of past keywords shows until text is entered, then
 * a result list replaces it. initData asks the presenter for history, and showSearchHistory and
 * showSearchResults each swap llHistory and llResult. Typing reaches the binding's text watcher,
 * which searches on non-empty text and returns to history on empty text. A result row opens its
 * file and records the keyword, its child views share the file, and a missing file is removed and
 * the search rerun.
 */
package com.garsadex.pom.module.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.module.my.adapter.MyDownloadAdapter;
import com.garsadex.pom.widgets.RightClickCleanEditText;

import app.download.DownloadManager;
import app.presenter.Presenter;
import app.view.MvpSupportFragment;
import app.home.content.SearchPresenter;
import app.home.content.SearchPresenterImpl;
import app.home.content.SearchView;
import app.analytics.FileOpener;
import app.share.wechat.ShareLauncher;

import d.h.b.d.d.a.CommonUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class MyDownloadSearchFragment extends MvpSupportFragment<SearchPresenter> implements SearchView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.etSearch)
    public RightClickCleanEditText etSearch;
    @BindView(R.id.rvHistory)
    public RecyclerView rvHistory;
    @BindView(R.id.llHistory)
    public LinearLayout llHistory;
    @BindView(R.id.tvResult)
    public TextView tvResult;
    @BindView(R.id.rvResult)
    public RecyclerView rvResult;
    @BindView(R.id.llResult)
    public LinearLayout llResult;

    /**
     * The same list the history adapter holds, so a tapped position indexes it; null until
     * showSearchHistory first runs.
     */
    public List<String> historyList;
    public BaseQuickAdapter<String, BaseViewHolder> historyAdapter;
    /**
     * Same object as the result adapter's data, so result positions index it directly.
     */
    public List<DownloadFileBean> resultList;
    public MyDownloadAdapter resultAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_download_search;
    }

    @Override
    public SearchPresenter getPresenter() {
        return new SearchPresenterImpl();
    }

    @Override
    public void initData() {
        presenter.loadHistory();
    }

    @Override
    public void initView() {
        rvHistory.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Each history cell only shows its keyword in tvSearch.
        rvHistory.setAdapter(historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search, null) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvSearch, item);
            }
        });
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            String keyword = historyList.get(position);
            etSearch.setText(keyword);
            // Puts the cursor after the filled-in keyword before searching with it.
            etSearch.setSelection(keyword.length());
            presenter.searchDownloads(etSearch.getText());
        });

        rvResult.setLayoutManager(new LinearLayoutManager(getContext()));
        rvResult.setAdapter(resultAdapter = new MyDownloadAdapter(null));
        resultAdapter.setOnItemClickListener(this);
        resultAdapter.setOnItemChildClickListener(this);
        // Lets the empty view show whenever the result data is empty.
        resultAdapter.isUseEmpty(true);
        resultAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_content, null));

        View searchView = etSearch;
        if (searchView != null && searchView.getContext() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) searchView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            searchView.requestFocus();
            // show the soft keyboard once the search box has focus
            searchView.postDelayed(() -> inputMethodManager.showSoftInput(searchView, 0), 200L);
        }
    }

    @Override
    public void showSearchHistory(List<String> history) {
        llResult.setVisibility(View.GONE);
        llHistory.setVisibility(View.VISIBLE);
        historyAdapter.setNewData(historyList = history);
        historyAdapter.notifyLoadMoreToLoading();
    }

    @Override
    public void showSearchResults(List<DownloadFileBean> list) {
        resultList = list;
        llHistory.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        // result_and_keyword is filled with the box text and the result count, a null list
        // counting as 0; three results show the keyword with 3, while zero results hide this
        // header.
        tvResult.setText(String.format(getString(R.string.result_and_keyword), etSearch.getText(), resultList == null ? 0 : resultList.size()));
        if (resultList == null || resultList.size() == 0) {
            tvResult.setVisibility(View.GONE);
        } else {
            tvResult.setVisibility(View.VISIBLE);
        }
        resultAdapter.setNewData(resultList);
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public CharSequence getSearchText() {
        return etSearch.getText();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Result positions index resultList; a missing file goes to removeMissingFile instead of
        // opening.
        DownloadFileBean fileBean = resultList.get(position);
        File f = new File(fileBean.getLocalPath());
        if (f.exists()) {
            // Records the search keyword in history and clears the box. Clearing the box triggers the
            // text watcher, which switches back to the history panel before the file opens.
            presenter.loadSearchHistory(position);
            etSearch.setText(null);
            FileOpener.openFile(getContext(), fileBean.getLocalPath());
        } else {
            removeMissingFile(fileBean);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadFileBean fileBean = resultList.get(position);
        File f = new File(fileBean.getLocalPath());
        if (f.exists()) {
            String size = new DecimalFormat("0.##MB").format(fileBean.getFileSize() / 1024f / 1024f);
            ShareLauncher launcher = new ShareLauncher(getActivity(), null);
            if ((launcher.path = fileBean.getLocalPath()) == null) {
                throw new IllegalArgumentException("文件路径不能为空！");
            }
            if (!new File(launcher.path).exists()) {
                throw new IllegalArgumentException("文件不存在！");
            }
            CommonUtils.shareFile(getContext(), fileBean.getFileName(), size, launcher);
        } else {
            removeMissingFile(fileBean);
        }
    }

    /**
     * Handles a path that no longer exists: after a toast, the record is deleted by path and the
     * search reruns with the current box text.
     */
    public final void removeMissingFile(DownloadFileBean bean) {
        showToast(R.string.file_not_exist);
        DownloadManager.getInstance().deleteFileByPath(bean.getLocalPath());
        presenter.searchDownloads(etSearch.getText());
    }
}
