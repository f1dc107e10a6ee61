/*
 * Shows a product's introduction details as tabbed pages, with the tab strip driven by the pager
 * adapter. onCreate reads the title and product id from the arguments, initView creates an empty
 * adapter and links it to the tabs, and initData asks the presenter to load details for that id.
 * The presenter reports back through showLoading, showDetails and showError, and showDetails fills
 * the adapter that initView created. onResume starts a content timer and onPause reports it, using
 * the same label and product id.
 */
package com.garsadex.pom.module.product_introduction;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.ProductIntroductionDetail;

import app.presenter.Presenter;
import app.view.ToolbarMvpFragment;
import product.intro.DetailPresenter;
import product.intro.DetailPresenterImpl;
import product.intro.DetailView;
import app.product.intro.ProductIntroPagerAdapter;
import app.analytics.EventTracker;

import java.util.List;

public class ProductIntDetailFragment extends ToolbarMvpFragment<DetailPresenter> implements DetailView {

  @BindView(R.id.tablayout)
  public TabLayout tablayout;
  @BindView(R.id.viewpage)
  public ViewPager viewpage;
  public ProductIntroPagerAdapter pagerAdapter;
  @BindView(R.id.fl_empty)
  public FrameLayout flEmpty;
  /**
   * Stays 0 when there are no arguments or the "id" key is missing, because getInt then returns 0.
   */
  public int productId;
  public String title;

  @Override
  public DetailPresenter getPresenter() {
    return new DetailPresenterImpl();
  }

  @Override
  public void showDetails(List<ProductIntroductionDetail> details) {
    // A null or empty list shows the empty overlay, but the list is still handed to the adapter,
    // so the pager clears its pages too.
    if (details == null || details.size() == 0) {
      flEmpty.setVisibility(View.VISIBLE);
    }
    hideLoadingDialog();
    // The adapter's list is replaced outright, and the notify call rebuilds both the pages and the
    // tabs that setupWithViewPager made from them.
    pagerAdapter.details = details;
    pagerAdapter.notifyDataSetChanged();
  }

  @Override
  public void showLoading() {
    showLoadingDialog(null);
  }

  @Override
  public void showError(String message) {
    hideLoadingDialog();
    showToast(message);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (null != bundle) {
      title = bundle.getString("title");
      productId = bundle.getInt("id");
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_product_introduction_detail;
  }

  @Override
  public void onResume() {
    super.onResume();
    getContext();
    // This label and id pair must match the ones in onPause, so the reported time is filed under
    // the same content.
    EventTracker.startContentTiming(
        "产品信息-产品速览",
        productId
    );
  }

  @Override
  public void onPause() {
    super.onPause();
    EventTracker.trackContentTime(
        getContext(),
        "产品信息-产品速览",
        productId,
        title
    );
  }

  @Override
  public void initData() {
    presenter.loadDetail(productId);
  }

  @Override
  public void initView() {
    titleView.setText("产品速览");
    // The adapter starts with no details and gets them only in showDetails, so initView has to run
    // before the presenter answers.
    pagerAdapter = new ProductIntroPagerAdapter(null);
    viewpage.setAdapter(pagerAdapter);
    // TabLayout takes its tabs from the adapter's page titles and rebuilds them whenever the
    // adapter reports a data change.
    tablayout.setupWithViewPager(viewpage);
  }
}
