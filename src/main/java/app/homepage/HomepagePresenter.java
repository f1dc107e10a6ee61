package app.homepage;

import com.garsadex.pom.model.bean.HomepageInformation;

import app.presenter.Presenter;
import d.m.a.a.f.i_2;

/**
 * What the home tab asks of its presenter.
 */
public interface HomepagePresenter extends Presenter<HomepageView> {

    void loadData();

    void selectTab(int index);

    void markBrowsed(HomepageInformation info);

    void loadMore(i_2 holder, int index);

    void refreshTab(int index);

    void hideLoading();
}
