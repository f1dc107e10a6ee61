/*
 * Declares the calls HomepagePresenterImpl makes on the home tab. A reset or first-page load ends
 * in showInformationTabs, or in showRefreshError if it fails. A further page ends in
 * showInformationSets, or in showLoadMoreError, and both carry the RefreshLayout that asked.
 */
package app.homepage;

import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.model.bean.HomepageModule;
import com.garsadex.pom.model.bean.ImageBanner;

import app.view.MvpView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * What HomepagePresenter tells the home tab (HomepageFragment).
 */
public interface HomepageView extends MvpView<HomepagePresenter> {

    void showModules(List<HomepageModule> modules);

    void showBanners(List<ImageBanner> banners);

    void showRefreshError(String message);

    /**
     * holder is the RefreshLayout passed to loadMore for this page.
     */
    void showLoadMoreError(String message, RefreshLayout holder);

    void showInformationTabs(List<HomepageInformationSet> sets);

    void showInformationSets(RefreshLayout holder, List<HomepageInformationSet> sets, int index);
    /**
     * LocationConsumer forwards the text of each TextEvent here.
     */
    void showLocation(String location);

    void showToast(String msg);

    void showNewVersion(AppVersionInfo.NewVersionMsgBean newVersionMsgBean);

}
