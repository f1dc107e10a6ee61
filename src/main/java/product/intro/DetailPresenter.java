/*
 * Contract for loading the detail entries of one product introduction by its id.
 */
package product.intro;

import app.presenter.Presenter;

public interface DetailPresenter extends Presenter<DetailView> {
    
    void loadDetail(int detailId);
}
