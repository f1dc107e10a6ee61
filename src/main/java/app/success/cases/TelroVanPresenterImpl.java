/*
 * Manages a list of case sets, each paged twenty cases at a time, plus a cached list of product
 * filter groups. loadCaseSets fetches the sets, gives each an empty filter string in filterValues,
 * shows them and then reloads the first set; it also starts caching the filter groups.
 * reloadCaseSet replaces one set with its first page, while loadMoreCases appends the next page to
 * the set in place. Each request runs on an IO thread and delivers its result on the main thread.
 */
package app.success.cases;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.SuccessfulCaseFilterGroup;
import com.garsadex.pom.model.bean.SuccessfulCaseSet;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;
import app.view.MvpView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class TelroVanPresenterImpl extends BasePresenter<TelroVanView>
        implements TelroVanPresenter {

    /**
     * Indexed by the position arguments; each entry carries its own id, title, cases and page
     * counters.
     */
    public List<SuccessfulCaseSet> caseSets;
    /**
     * Runs parallel to caseSets: it holds the product filter string last applied to the set at the
     * same position, starting as an empty string for each set.
     */
    public List<String> filterValues;
    /**
     * Cached filter groups; null until the first successful fetch.
     */
    public List<SuccessfulCaseFilterGroup> filterGroups;

    @Override
    public void attachView(TelroVanView view) {
        super.attachView(view);
    }

    @Override
    public void loadMoreCases(RefreshLayout holder, int position, String productIds) {
        SuccessfulCaseSet caseSet = caseSets.get(position);
        // When the set is on its last page, the view gets the unchanged list and no request is
        // made; at current page 1 of 3, page 2 is requested.
        if (caseSet.getCurrent_page() >= caseSet.getLast_page()) {
            view.showCasesAppended(holder, caseSets, position);
            return;
        }
        App.instance.manager.repository
                .fetchTelroVan(caseSet.getId(), productIds,
                        20,
                        caseSet.getCurrent_page() + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object response) {
                        SuccessfulCaseSet page = (SuccessfulCaseSet) response;
                        // The set is looked up again when the response arrives, so the cases go
                        // into whichever set holds this position at that time.
                        SuccessfulCaseSet current = caseSets.get(position);
                        // A response without a case list adds no cases.
                        if (page.getCases() != null) current.getCases().addAll(page.getCases());
                        // Only the page counters come from the response; the set's id, title and
                        // earlier cases stay.
                        current.setCurrent_page(page.getCurrent_page());
                        current.setLast_page(page.getLast_page());
                        view.showCasesAppended(holder, caseSets, position);
                    }

                    @Override
                    public void onFailure(Throwable t, String description) {
                        t.printStackTrace();
                        view.showCaseError(holder, position, description);
                    }
                });
    }

    /**
     * Fetches page 1 for the set at position with the given filter and replaces that entry. A null
     * holder comes from loadCaseSets or updateFilter and redraws the whole list through
     * showCaseSets; refreshCases passes its holder, so showCasesUpdated is used.
     */
    public final void reloadCaseSet(RefreshLayout holder, int position, String productIds) {
        App.instance.manager.repository
                .fetchTelroVan(caseSets.get(position).getId(), productIds,
                        20,
                        1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {

                    @Override
                    public void onSuccess(Object response) {
                        SuccessfulCaseSet caseSet = (SuccessfulCaseSet) response;
                        if (caseSet.getCases() == null) {
                            caseSet.setCases(new LinkedList<>());
                        }
                        SuccessfulCaseSet existing = caseSets.get(position);
                        // The id and title are copied from the entry being replaced, so the new
                        // object keeps them whatever the response carries.
                        caseSet.setId(existing.getId());
                        caseSet.setTitle(existing.getTitle());
                        caseSets.set(position, caseSet);
                        if (holder != null) {
                            view.showCasesUpdated(holder, caseSets, position);
                        } else {
                            view.showCaseSets(caseSets);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String description) {
                        t.printStackTrace();
                        view.showCaseError(holder, position, description);
                    }
                });
    }

    @Override
    public void loadFilters() {
        // The first call asks fetchFilterGroups to show its result; later calls reuse the cache
        // and make no request.
        if (filterGroups == null) {
            fetchFilterGroups(true);
        } else {
            view.showFilterGroups(filterGroups);
        }
    }

    @Override
    public void updateFilter(int position, String productIds) {
        // Reloads when the set has no cases yet or when its stored filter differs from productIds.
        // For example, a stored empty string and a new non-empty string trigger a reload, while
        // the same string again does not. The new filter is stored before the request.
        if (caseSets.get(position).getCases() == null
                || caseSets.get(position).getCases().size() == 0 ||
                (filterValues != null
                        && !filterValues.get(position).equals(productIds))) {
            filterValues.set(position, productIds);
            reloadCaseSet(null, position, productIds);
        }

    }

    @Override
    public void refreshCases(RefreshLayout holder, int position, String productIds) {
        // Passes the holder, so a successful result goes to showCasesUpdated for this list only.
        reloadCaseSet(holder, position, productIds);
    }

    public final void fetchFilterGroups(boolean show) {
        App.instance.manager.repository
                .fetchSuccessfulCaseProductFilters()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object response) {
                        List<SuccessfulCaseFilterGroup> groups = (List<SuccessfulCaseFilterGroup>) response;
                        // An existing cache is kept over a newer response; with show false the
                        // groups are only cached.
                        if (filterGroups == null) {
                            filterGroups = groups;
                        }
                        if (show) {
                            view.showFilterGroups(filterGroups);
                        }
                    }

                    // A failure is only logged; filterGroups stays null, so a later loadFilters
                    // fetches again.
                    @Override
                    public void onFailure(Throwable t, String description) {
                        t.printStackTrace();
                    }
                });
    }

    @Override
    public void loadCaseSets() {
        App.instance.manager.repository
                .fetchSuccessfulCaseScenes()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object response) {
                        caseSets = (List<SuccessfulCaseSet>) response;
                        filterValues = new LinkedList<>();
                        // One empty filter string per set keeps filterValues aligned with caseSets
                        // by position.
                        for (int i = 0; i < caseSets.size(); i++) {
                            filterValues.add("");
                        }
                        view.showCaseSets(caseSets);
                        if (caseSets != null
                                && !caseSets.isEmpty()) {
                            // Only the first set is loaded right away, with no filter; the null
                            // holder makes the result redraw all sets through showCaseSets.
                            reloadCaseSet(null, 0, "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String description) {
                        t.printStackTrace();
                        view.showError(description);
                    }
                });
        // This runs alongside the case set request rather than after it, and the groups are cached
        // without being shown.
        fetchFilterGroups(false);
    }
}
