package app.homepage;

import com.garsadex.pom.model.bean.HomepageInformation;

import app.presenter.Presenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * HomepageView and HomepagePresenter2 name each other as type arguments, so each one needs the
 * other.
 */
public interface HomepageView extends Presenter<HomepagePresenter2> {

    void loadData();

    void selectTab(int index);

    void showInformation(HomepageInformation info);

    void showInformationPage(RefreshLayout holder, int index);

    void showRefreshResult(int result);

    void hideLoading();
}
