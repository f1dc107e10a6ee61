/*
 * Contract for loading the introductions, and the branches of one introduction by its id.
 */
package product.intro;

import app.presenter.Presenter;

public interface BranchPresenter extends Presenter<BranchView> {

    void loadIntroductions();

    void loadBranches(int introId);
}
