/*
 * Success case presenter actions: position indexes one case set, productIds is that set's filter
 * string, and the RefreshLayout is passed on to the view callbacks.
 */
package app.success.cases;

import app.presenter.Presenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface TelroVanPresenter extends Presenter<TelroVanView> {
    void loadCaseSets();

    void updateFilter(int position, String productIds);

    void refreshCases(RefreshLayout holder, int position, String productIds);

    void loadMoreCases(RefreshLayout holder, int position, String productIds);

    void loadFilters();
}
