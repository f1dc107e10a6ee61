/*
 * Loads a paged product-version list, 20 items per page, filtered by the categoryId and branchId
 * set through changeFilter. loadFirstPage replaces productList with page 1 and passes it to
 * showFirstPage. loadMore asks for the page after the current one and passes the merged list to
 * showMore. Both fetch on the io scheduler and report on the main thread, and failures go to
 * showError.
 */
package product.intro;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.ProductIntroductionList;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 产品介绍页面逻辑
 */
public class IntroPresenterImpl extends BasePresenter<IntroView>
        implements IntroPresenter {

    /**
     * Holds every page loaded so far. It stays null until a page arrives, so a loadMore before
     * that (the first page failed) asks for page 1.
     */
    public ProductIntroductionList productList;

    /**
     * Set from changeFilter's introId. Both filter fields stay at 0 until changeFilter is first
     * called.
     */
    public int categoryId;

    public int branchId;

    @Override
    public void changeFilter(int introId, int branchId) {
        // The filter is stored before the reload, so loadFirstPage and every later loadMore
        // request use it.
        this.categoryId = introId;
        this.branchId = branchId;
        loadFirstPage();
    }

    @Override
    public void loadMore() {
        // On the last page no request is made, and the current list is shown again so the view
        // still gets a showMore. For example, current page 3 of 3 stops here, while page 2 of 3
        // goes on to request page 3.
        if (productList != null && productList.getCurrent_page() >= productList.getLast_page()) {
            view.showMore(productList);
            return;
        }

        ProductIntroductionList list = productList;
        App.instance.manager.repository
                .fetchProductVersions(20, list == null ? 1 : list.getCurrent_page() + 1, branchId, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object data) {
                        ProductIntroductionList response = (ProductIntroductionList) data;
                        // Paging fields are replaced while items are appended to the list the page
                        // was asked for; a first page loaded meanwhile has replaced that list. With
                        // no list yet, the page becomes the list.
                        if (list == null) {
                            productList = response;
                        } else {
                            list.setCurrent_page(response.getCurrent_page());
                            list.setLast_page(response.getLast_page());
                            list.setTotal(response.getTotal());
                            list.getData().addAll(response.getData());
                        }
                        view.showMore(productList);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.showError(msg);
                    }
                });
    }

    @Override
    public void loadFirstPage() {
        App.instance.manager.repository
                .fetchProductVersions(20, 1, branchId, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object data) {
                        ProductIntroductionList response = (ProductIntroductionList) data;
                        // Replacing the list resets paging, so the next loadMore asks for page 2.
                        productList = response;
                        view.showFirstPage(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.showError(msg);
                    }
                });
    }
}
