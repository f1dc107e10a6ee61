package app.homepage;

import com.garsadex.pom.model.bean.AppVersionInfo;

import app.view.MvpView;

/**
 * View contract of the Mine tab (MyFragment); see each implementation for what the names do.
 */
public interface MyView extends MvpView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showInstallPrompt();

    void showUpToDate();

    void onUpdateCancelled();

    void showDownloadError(String message);

    void showForceUpdateDialog(AppVersionInfo.NewVersionMsgBean newVersionMessage);

    void showUpdateDialog(AppVersionInfo.NewVersionMsgBean newVersionMessage);
}
