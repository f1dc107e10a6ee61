package app.homepage;

import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.model.bean.HomepageModule;
import com.garsadex.pom.model.bean.ImageBanner;

import app.view.MvpView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Paired with HomepageView: this extends MvpView<HomepageView>, while HomepageView extends
 * Presenter<HomepagePresenter2>.
 */
public interface HomepagePresenter2 extends MvpView<HomepageView> {

    void showModules(List<HomepageModule> modules);

    void showBanners(List<ImageBanner> banners);

    void showTitle(String title);

    void showArticle(String url, RefreshLayout holder);

    void showInformationTabs(List<HomepageInformationSet> sets);

    void showInformationSets(RefreshLayout holder, List<HomepageInformationSet> sets, int index);
    /**
     * ToastConsumer forwards the text of each TextEvent here.
     */
    void showLocation(String location);

    void showToast(String msg);

    void showNewVersion(AppVersionInfo.NewVersionMsgBean newVersionMsgBean);

}
