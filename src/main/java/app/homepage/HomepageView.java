package app.homepage;

import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.model.bean.HomepageModule;
import com.garsadex.pom.model.bean.ImageBanner;

import app.view.MvpView;
import d.m.a.a.f.i_2;

import java.util.List;

/**
 * What HomepagePresenter tells the home tab (HomepageFragment).
 */
public interface HomepageView extends MvpView<HomepagePresenter> {

    void showModules(List<HomepageModule> modules);

    void showBanners(List<ImageBanner> banners);

    void showRefreshError(String message);

    void showLoadMoreError(String message, i_2 holder);

    void showInformationTabs(List<HomepageInformationSet> sets);

    void showInformationSets(i_2 holder, List<HomepageInformationSet> sets, int index);
    /**
     * LocationConsumer forwards the text of each TextEvent here.
     */
    void showLocation(String location);

    void showToast(String msg);

    void showNewVersion(AppVersionInfo.NewVersionMsgBean newVersionMsgBean);

}
