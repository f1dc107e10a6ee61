/*
 * Actions the sales tools screen asks of its presenter: first-page loads and paging.
 */
package app.sales.tools;

import app.presenter.Presenter;

public interface SalesToolsPresenter extends Presenter<SalesToolsView> {
    void refresh();

    void reload();

    void loadMore();
}
