/*
 * Shows a paged list of documents for one product branch and opens a tapped document in a web
 * page. onCreate reads the title, branch id and product id from the arguments. initView builds the
 * adapter and the pull-to-refresh layout, and initData passes the two ids to the presenter, which
 * then does the paging. The presenter answers through showFirstPage, showMore or showError.
 * Pulling down calls loadFirstPage and pulling up calls loadMore. listData holds the last page
 * received, and item taps read from it.
 */
package com.garsadex.pom.module.product_introduction;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.ProductIntroductionList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.analytics.EventTracker;
import app.presenter.Presenter;
import app.view.ToolbarMvpFragment;

import util.text.EventParams;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import product.intro.IntroPresenter;
import product.intro.IntroPresenterImpl;
import product.intro.IntroView;
import product.intro.ProductIntroWebFragment;

public class ProductIntroductionListFragment extends ToolbarMvpFragment<IntroPresenter> implements IntroView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    public ChannelBaseQuickAdapter<ProductIntroductionList.DataBean, BaseViewHolder> adapter;
    /**
     * The last page the presenter delivered; it is null until showFirstPage or showMore first
     * runs.
     */
    public ProductIntroductionList listData;
    @BindView(R.id.rv_product_intro_list)
    public RecyclerView recyclerView;
    @BindView(R.id.srl_product_intro_list)
    public SmartRefreshLayout smartRefreshLayout;
    public String title;
    public int branchId;
    public int productId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments, title stays null and both ids stay 0. getInt also returns 0 for a
        // missing key.
        if (arguments != null) {
            this.title = arguments.getString("title");
            this.branchId = arguments.getInt("id");
            this.productId = arguments.getInt("product_id");
        }
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position is used as an index into the data of the last page received, not into the
        // adapter's own list.
        ProductIntroductionList.DataBean bean = this.listData.getData().get(position);
        int docId = bean.getId();
        EventTracker.trackContentClick(view.getContext(), EventParams.of("产品信息-").append(this.title).toString(), bean.getId(), bean.getTitle());
        // The document id fills the %d, so id 42 makes the address end in view/42. The final true
        // goes to the web fragment, while the guide page in ProductIntroductionFragment passes
        // false.
        String url = String.format("http://portal.example:8086/api/product/ver_or_model/view/%d", Integer.valueOf(docId));
        startFragment(ProductIntroWebFragment.newInstance(this.title, url, docId, bean.getTitle(), true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_introduction_list;
    }

    @Override
    public void initView() {
        // titleView is inherited from the toolbar base class. The text is null if no arguments
        // were given.
        titleView.setText(this.title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChannelBaseQuickAdapter<ProductIntroductionList.DataBean, BaseViewHolder>(R.layout.item_product_intro_document) {
            @Override
            public void convert(BaseViewHolder helper, ProductIntroductionList.DataBean item) {
                // Each row shows the document title and its updated_at text.
                helper.setText(R.id.tv_document_title, item.getTitle()).setText(R.id.tv_document_time, item.getUpdated_at());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.initEmptyView(getContext());
        // The loading view stays until showFirstPage or showError hides it.
        adapter.showLoading();
        adapter.setOnItemClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Refresh is turned on by writing the field directly, and the refresh listener is also set
        // as a field, not through a setter. Both send a pull-down to onRefresh.
        smartRefreshLayout.mEnableRefresh = true;
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.mRefreshListener = this;
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Sends the product and branch ids to the presenter; the first page comes back through
        // showFirstPage.
        presenter.changeFilter(this.productId, this.branchId);
    }

    @Override
    public IntroPresenter getPresenter() {
        return new IntroPresenterImpl();
    }

    @Override
    public void showFirstPage(ProductIntroductionList data) {
        this.listData = data;
        smartRefreshLayout.finishRefresh(true);
        // When the current page is at or past the last page, as with page 1 of 1, load-more is
        // marked as having no more data. Otherwise any earlier no-more state is left unchanged.
        if (data.getCurrent_page() >= data.getLast_page()) {
            smartRefreshLayout.setNoMoreData(true);
        }
        adapter.hideLoading();
        adapter.setNewData(data.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMore(ProductIntroductionList data) {
        this.listData = data;
        if (data.getCurrent_page() >= data.getLast_page()) {
            // Page 3 of 3, for example, ends loading with no more data. Page 2 of 3 only ends the
            // loading, so another pull can fetch page 3.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore(true);
        }
        // The adapter's rows are replaced with this response's data, not appended to it.
        adapter.setNewData(data.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        // Ends both a refresh and a load-more as failed, whichever was running, so neither
        // indicator keeps spinning.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        adapter.hideLoading();
        showToast(error);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Asks the presenter for the first page again; the result arrives in showFirstPage.
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks the presenter for the next page; the result arrives in showMore.
        presenter.loadMore();
    }
}
