/*
 * Lists one folder of product files with pull-to-refresh, paging and a category filter pane.
 * onCreate reads the title, parent id, folder id, close flag and source from the arguments;
 * initData then asks the presenter for the first page with no category filter. The presenter
 * answers through showFiles, which replaces folderData, appendFiles, which adds the next page,
 * showCategories and showLoadError. Tapping a folder opens another instance of this fragment,
 * while tapping a file opens ProductIntFileDownloadFragment. Refresh, load-more and the category
 * picker all read categoryIds, and load-more and appendFiles need folderData from an earlier
 * showFiles.
 */
package com.garsadex.pom.module.product_introduction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.model.bean.ProductFileCategory;
import com.garsadex.pom.model.bean.ProductFileFolder;
import com.garsadex.pom.model.bean.ProductFileFolderData;
import com.garsadex.pom.module.my.MyDownloadActivity;
import com.garsadex.pom.module.product_introduction.adapter.ProductFileCategoryAdapter;
import com.garsadex.pom.module.product_introduction.adapter.ProductFileFolderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.presenter.Presenter;
import app.view.MvpFragment;
import app.config.AppPaths;
import product.intro.FileFolderPresenter;
import product.intro.FileFolderPresenterImpl;
import product.intro.FileFolderView;
import app.analytics.EventTracker;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProductIntFileFolderFragment extends MvpFragment<FileFolderPresenter> implements
    BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener,
    FileFolderView {

  @BindView(R.id.img_cancel)
  public ImageView imgCancel;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.img_download_center)
  public ImageView imgDownloadCenter;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.rv_file_folder)
  public RecyclerView rvFileFolder;
  @BindView(R.id.srl_file_folder)
  public SmartRefreshLayout srlFileFolder;
  @BindView(R.id.rv_category)
  public RecyclerView rvCategory;
  @BindView(R.id.spl_category)
  public SlidingPaneLayout splCategory;
  public ProductFileFolderAdapter folderAdapter;

  public String title;
  public boolean enableFinish;
  public int folderId;
  public int parentId;
  /**
   * Set by showFiles and grown by appendFiles; onItemClick and onLoadMore read it as the current
   * list and page.
   */
  public ProductFileFolderData folderData;
  /**
   * Comma-joined ids of the selected categories, shared by refresh and load-more so later pages
   * keep the same filter.
   */
  public String categoryIds;
  public ProductFileCategoryAdapter categoryAdapter;
  public String fileSource;

  public static ProductIntFileFolderFragment newInstance(String title, int parentId, int id,
      boolean enableFinish, String fileSource) {
    ProductIntFileFolderFragment fragment = new ProductIntFileFolderFragment();
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putInt("parent_id", parentId);
    bundle.putInt("id", id);
    bundle.putBoolean("enable_finish", enableFinish);
    // The key is spelled "file_srouce" here and in onCreate, and the two must stay identical or
    // fileSource reads back as null.
    bundle.putString("file_srouce", fileSource);

    fragment.setArguments(bundle);
    return fragment;
  }

  public ProductIntFileFolderFragment() {
    // Starting at "" means a refresh before any category tap sends an empty string rather than
    // null.
    categoryIds = "";
  }

  @Override
  public FileFolderPresenter getPresenter() {
    return new FileFolderPresenterImpl();
  }

  @Override
  public void showError(String message) {
    showToast(message);
  }

  @Override
  public void showCategories(List<ProductFileCategory> categories) {
    // The given list is changed in place: the id-0 entry goes to index 0, which is the position
    // the category click handler treats as the reset entry.
    categories.add(0, new ProductFileCategory(0, "全部"));

    categoryAdapter.setNewData(categories);
  }

  @Override
  public void showLoadError(String message) {
    hideLoadingDialog();

    // The refresh is marked as failed, but load-more is closed as successful so its footer still
    // allows another try.
    srlFileFolder.finishRefresh(false);
    srlFileFolder.finishLoadMore(true);

    showToast(message);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_product_file_folder;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    if (bundle != null) {
      // The default title is used when the key is missing or holds null; with no arguments at all,
      // title stays null.
      title = bundle.getString("title", getString(R.string.product_file_manager));
      parentId = bundle.getInt("parent_id");
      folderId = bundle.getInt("id");
      enableFinish = bundle.getBoolean("enable_finish");
      fileSource = bundle.getString("file_srouce");
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The position indexes folderData's list. appendFiles only appends to that list and then
    // notifies, so it relies on the adapter holding the same list that showFiles passed to
    // setNewData.
    ProductFileFolder data = folderData.getData().get(position);
    EventTracker.trackContentClick(
        view.getContext(),
        "产品信息-" + title,
        data.getId(),
        data.getName()
    );

    // Any non-null children list, even an empty one, counts as a folder. The child page keeps
    // parentId and fileSource and always shows the close icon.
    if (data.getChildren() != null) {
      startFragment(
          ProductIntFileFolderFragment.newInstance(
              data.getName(),
              parentId,
              data.getId(),
              true,
              fileSource
          )
      );
    } else {
      DownloadFileBean fileBean = new DownloadFileBean();
      fileBean.setFileName(data.getName());
      fileBean.setRemotePath(data.getUrl());
      fileBean.setFileSize(data.getFile_size());
      // The local path is the download directory plus the last segment of the name, so
      // "docs/a.pdf" is saved as "a.pdf".
      fileBean.setLocalPath(AppPaths.downloadDir + localFileName(fileBean.getFileName()));
      startFragment(
          ProductIntFileDownloadFragment.newInstance(
              fileBean,
              true,
              true,
              this.fileSource
          )
      );
    }
  }

  /**
   * Takes whatever follows the last / or \ in the name. "a\b.txt" gives "b.txt", a name with no
   * separator is kept whole (index -1 + 1 = 0), a trailing separator gives "", and "x/.." gives
   * "__".
   */
  private static String localFileName(String name) {
    if (name == null) {
      return null;
    }
    int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
    String last = name.substring(index + 1);
    if (last.equals(".") || last.equals("..")) {
      return last.replace('.', '_');
    }
    return last;
  }

  @Override
  public void initData() {
    showLoadingDialog(null);
    // The first load always uses an empty filter, which matches the value categoryIds starts with.
    presenter.loadFiles(parentId, folderId, "");
  }

  @Override
  public void initView() {
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (getActivity() != null) {
          getActivity().onBackPressed();
        }
      }
    });

    imgCancel.setVisibility(enableFinish ? View.VISIBLE : View.GONE);
    imgCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popTo(ProductIntroductionFragment.class, false);
      }
    });

    tvTitle.setText(title);

    rvFileFolder.setLayoutManager(new LinearLayoutManager(getContext()));
    folderAdapter = new ProductFileFolderAdapter(null);

    folderAdapter.setOnItemClickListener(this);
    rvFileFolder.setAdapter(folderAdapter);
    folderAdapter.initEmptyView(getContext());
    // The list shows its loading state until showFiles calls hideLoading.
    folderAdapter.showLoading();
    srlFileFolder.mRefreshListener = this;
    srlFileFolder.setOnLoadMoreListener(this);

    imgDownloadCenter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(getActivity(), MyDownloadActivity.class));
      }
    });

    // The category pane starts closed, so the folder list takes the screen first.
    splCategory.closePane();

    rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));

    categoryAdapter = new ProductFileCategoryAdapter(null);
    categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position 0 is "全部"; any other pick replaces it
        if (position == 0) {
          // Choosing the reset entry leaves it as the only selection.
          categoryAdapter.selectedPositions.clear();
          categoryAdapter.selectedPositions.add(0);
          categoryAdapter.notifyDataSetChanged();
        } else {
          // A pick other than 0 replaces the selection only while 全部 is selected. Otherwise the
          // adapter has already added or removed the tapped position.
          if (categoryAdapter.selectedPositions.contains(0)) {
            categoryAdapter.selectedPositions.clear();
            categoryAdapter.selectedPositions.add(position);
            categoryAdapter.notifyDataSetChanged();
          }
        }
        // Joins the ids of the selected categories with commas: ids 2 and 5 give "2,5". Order
        // follows the collection's iteration.
        StringBuilder builder = new StringBuilder();
        for (Integer selected : categoryAdapter.selectedPositions) {
          builder.append(categoryAdapter.getData().get(selected).getId()).append(",");
        }
        // This drops the trailing comma; with no selection the builder is empty, so categoryIds
        // becomes "".
        if (builder.length() > 0) {
          builder.deleteCharAt(builder.length() - 1);
        }

        showLoadingDialog(null);
        categoryIds = builder.toString();
        // A filter change reloads the first page, and showFiles then replaces the whole list.
        presenter.loadFiles(parentId, folderId, categoryIds);
      }
    });
    rvCategory.setAdapter(categoryAdapter);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    presenter.loadFiles(parentId, folderId, categoryIds);
  }


  @Override
  public void appendFiles(ProductFileFolderData data) {
    // The page metadata is merged before the new items, so the end-of-data check below sees the
    // new page numbers.
    folderData.setCurrent_page(data.getCurrent_page());
    folderData.setLast_page(data.getLast_page());
    folderData.setTotal(data.getTotal());
    folderData.getData().addAll(data.getData());
    folderAdapter.notifyDataSetChanged();

    // Once the current page reaches the last page, load-more is closed for good. On page 2 of 5 it
    // only finishes, leaving page 3 available.
    if (folderData.getCurrent_page() >= folderData.getLast_page()) {
      srlFileFolder.finishLoadMoreWithNoMoreData();
    } else {
      srlFileFolder.finishLoadMore(true);
    }
  }

  @Override
  public void showFiles(ProductFileFolderData data) {
    hideLoadingDialog();
    folderData = data;
    folderAdapter.hideLoading();
    folderAdapter.setNewData(data.getData());
    folderAdapter.notifyDataSetChanged();
    srlFileFolder.finishRefresh(true);
    // When the first page is already the last one, load-more starts out disabled.
    if (folderData.getCurrent_page() >= folderData.getLast_page()) {
      srlFileFolder.setNoMoreData(true);
    }
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The next page is the current page + 1, so page 2 requests page 3, and it keeps the same
    // category filter.
    presenter
        .loadFilesPaged(
            parentId,
            folderId,
            folderData.getCurrent_page() + 1,
            this.categoryIds
        );
  }
}
