/*
 * Loads demo environments twenty at a time. Attaching a view triggers refresh, which replaces the
 * list with page 1. loadMore asks for the page after page and appends it to the same list. Each
 * result tells the view whether more pages remain, by comparing page with the server's lastPage.
 */
package app.ui.envlist;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DemoEnvironment;
import com.garsadex.pom.model.bean.PagerData;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

import java.util.List;

public class EnvListPresenterImpl extends BasePresenter<EnvListView> implements EnvListPresenter {
    /**
     * Null until the first refresh succeeds; loadMore appends to it, so a successful refresh has
     * to come first.
     */
    public List<DemoEnvironment> environments;
    /**
     * page is the last page loaded and lastPage comes from the server; both start at 1.
     */
    public int page = 1;
    public int lastPage = 1;

    @Override
    public void attachView(EnvListView view) {
        super.attachView(view);

        // Nothing loaded earlier is reused: each attach fetches page 1 again.
        refresh();
    }

    @Override
    public void refresh() {
        // Asks for page 1; only a success resets page to 1 and replaces the whole list.
        App.instance.manager.repository.fetchHciList(20, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<PagerData<DemoEnvironment>>(this) {
                    @Override
                    public void onSuccess(PagerData<DemoEnvironment> data) {
                        page = 1;
                        environments = data.getData();
                        lastPage = data.getLast_page();

                        // hasNext example: if the server reports lastPage 3 after a refresh, 1 < 3
                        // gives true.
                        view.showEnvironments(environments, page < lastPage);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.showError(msg);
                    }
                });
    }

    @Override
    public void loadMore() {
        // page is advanced only when the next page arrives, so a failed page is asked for again.
        App.instance.manager.repository.fetchHciList(20, page + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<PagerData<DemoEnvironment>>(this) {
                    @Override
                    public void onSuccess(PagerData<DemoEnvironment> data) {
                        // For example, when page 2 arrives, page becomes 2, still below lastPage
                        // 3, so hasNext is true; after page 3 arrives it is false.
                        page++;
                        environments.addAll(data.getData());
                        lastPage = data.getLast_page();

                        // The whole accumulated list is passed, not just the new items.
                        view.appendEnvironments(environments, page < lastPage);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.showError(msg);
                    }
                });
    }
}
