/*
 * Callbacks that MyPresenterImpl and VersionCheckObserver make on the Mine tab; the presenter
 * casts its attached view to this type.
 */
package app.homepage;

import com.garsadex.pom.model.bean.AppVersionInfo;

import app.view.MvpView;

/**
 * View contract of the Mine tab (MyFragment).
 */
public interface MyView extends MvpView {
    /**
     * Called by the attach-time check only when the available-updates value is exactly 1.
     */
    void showUpdateMark();

    void showNoNewVersion();

    void showError(String message);

    void showUpToDate();

    void onUserInfoRefreshed();

    void showUserInfo();

    void onUserInfoRefreshFailed(String message);

    void showUpdateDialog(AppVersionInfo.NewVersionMsgBean newVersionMessage);

    void shareDownloadLink(AppVersionInfo.NewVersionMsgBean newVersionMessage);
}
