package app.industry;

import app.presenter.Presenter;

public interface IndustrySceneListPresenter extends Presenter<IndustrySceneListView> {
    /**
     * Results arrive later through the view's showIndustryScenes or showError.
     */
    void loadIndustryScenes();
}
