package app.industry;

import app.presenter.Presenter;

public interface IndustrySceneListPresenter extends Presenter<IndustrySceneListView> {
    /**
     * Results arrive later through the view's showIndustryScenes or showError.
     */
    void loadIndustryScenes();

    /**
     * The second level of the scene set cateId, through the view's showLevelTwoScenes.
     */
    void loadLevelTwoScenes(int cateId);
}
