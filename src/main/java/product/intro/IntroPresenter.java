/*
 * Contract for a paged product list filtered by introduction and branch.
 */
package product.intro;

import app.presenter.Presenter;

public interface IntroPresenter extends Presenter<IntroView> {

    void loadFirstPage();

    void loadMore();

    void changeFilter(int introId, int branchId);
}
