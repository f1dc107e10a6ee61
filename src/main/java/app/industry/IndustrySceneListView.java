/*
 * Screen contract for the scene list: top-level scene sets, one category's second-level scenes and
 * an error message.
 */
package app.industry;

import com.garsadex.pom.model.bean.IndustryScene;
import com.garsadex.pom.model.bean.IndustrySceneSet;

import app.view.MvpView;

import java.util.List;

public interface IndustrySceneListView extends MvpView<IndustrySceneListPresenter> {
    void showIndustryScenes(List<IndustrySceneSet> sceneSets);

    void showError(String error);

    void showLevelTwoScenes(List<IndustryScene> scenes);
}
