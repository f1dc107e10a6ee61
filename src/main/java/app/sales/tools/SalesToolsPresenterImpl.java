/*
 * Loads sales tools twenty at a time from the app repository on an IO thread and delivers the
 * results on the main thread. refresh and reload both restart at page 1 and replace toolSet.
 * loadMore needs toolSet from a successful first load; it requests the next page through
 * SalesToolsObserver, which merges that page in.
 */
package app.sales.tools;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.SalesToolSet;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

import java.util.LinkedList;

public class SalesToolsPresenterImpl extends BasePresenter<SalesToolsView>
        implements SalesToolsPresenter {

    /**
     * Holds the accumulated items plus the page counters of the latest response; it is null until
     * the first page arrives.
     */
    public SalesToolSet toolSet;

    @Override
    public void refresh() {
        fetchFirstPage();
    }

    @Override
    public void reload() {
        fetchFirstPage();
    }

    public final void fetchFirstPage() {
        App.instance
                .manager
                .repository
                .fetchSalesTools(20, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object response) {
                        SalesToolSet toolSet = (SalesToolSet) response;
                        // An empty list replaces missing data, so SalesToolsObserver can addAll
                        // into it later.
                        if (toolSet.getData() == null) {
                            toolSet.setData(new LinkedList<>());
                        }
                        SalesToolsPresenterImpl.this.toolSet = toolSet;
                        view.showToolSets(toolSet);
                    }

                    @Override
                    public void onFailure(Throwable t, String description) {
                        t.printStackTrace();
                        view.showError(description);
                    }
                });
    }

    @Override
    public void loadMore() {
        // On the last page no request is made and the view gets the current set again, for example
        // at page 3 of 3; at page 2 of 3, page 3 is requested next.
        if (toolSet.getCurrent_page() >= toolSet.getLast_page()) {
            view.appendToolSets(toolSet);
            return;
        }
        App.instance
                .manager
                .repository
                .fetchSalesTools(20, toolSet.getCurrent_page() + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SalesToolsObserver(SalesToolsPresenterImpl.this, this));
    }
}
