/*
 * Contract for a paged list of demo environments that can be reloaded or extended.
 */
package app.ui.envlist;

import app.presenter.Presenter;

public interface EnvListPresenter extends Presenter<EnvListView> {

    void refresh();

    void loadMore();
}
