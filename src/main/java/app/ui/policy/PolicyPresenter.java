/*
 * Contract for a paged policy list: load the first page, load the next page, or refresh.
 */
package app.ui.policy;

import app.presenter.Presenter;

public interface PolicyPresenter extends Presenter<PolicyView> {

    void loadFirstPage();

    void loadNextPage();

    void refresh();
}
