/*
 * Operations a home-tab presenter offers its HomepageView; tab selection, paging and refresh are
 * addressed by an int tab index, and loadMore also receives the RefreshLayout.
 */
package app.homepage;

import com.garsadex.pom.model.bean.HomepageInformation;

import app.presenter.Presenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * What the home tab asks of its presenter.
 */
public interface HomepagePresenter extends Presenter<HomepageView> {

    void loadData();

    void selectTab(int index);

    void markBrowsed(HomepageInformation info);

    void loadMore(RefreshLayout holder, int index);

    void refreshTab(int index);

    void hideLoading();
}
