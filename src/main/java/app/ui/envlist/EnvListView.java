package app.ui.envlist;

import com.garsadex.pom.model.bean.DemoEnvironment;

import app.view.MvpView;

import java.util.List;

public interface EnvListView extends MvpView<EnvListPresenter> {

    /**
     * hasNext tells the view whether a later page exists for loadMore.
     */
    void showEnvironments(List<DemoEnvironment> environments, boolean hasNext);

    void appendEnvironments(List<DemoEnvironment> environments, boolean hasNext);

    void showError(String message);
}
