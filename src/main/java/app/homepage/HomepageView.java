package app.homepage;

import com.garsadex.pom.model.bean.HomepageInformation;

import app.presenter.Presenter;
import d.m.a.a.f.i_2;

/**
 * HomepageView and HomepagePresenter2 name each other as type arguments, so each one needs the
 * other.
 */
public interface HomepageView extends Presenter<HomepagePresenter2> {

    void loadData();

    void selectTab(int index);

    void showInformation(HomepageInformation info);

    void showInformationPage(i_2 holder, int index);

    void showRefreshResult(int result);

    void hideLoading();
}
