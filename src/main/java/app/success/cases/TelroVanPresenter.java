package app.success.cases;

import app.presenter.Presenter;

import d.m.a.a.f.i_2;

public interface TelroVanPresenter extends Presenter<TelroVanView> {
    void loadCaseSets();

    void updateFilter(int position, String productIds);

    /**
     * position is an index into the loaded case sets, and holder identifies the row that made the
     * request.
     */
    void refreshCases(i_2 holder, int position, String productIds);

    void loadMoreCases(i_2 holder, int position, String productIds);

    void loadFilters();
}
