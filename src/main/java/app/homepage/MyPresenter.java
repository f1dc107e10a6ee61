package app.homepage;

/**
 * Presenter contract of the Mine tab. The names are the app's own: checkUpdate asks for the share
 * link, hideDialog refreshes the user info, onDownloadFailed checks for an update and startDownload
 * logs out.
 */
public interface MyPresenter {
    void checkUpdate();

    void hideDialog();

    void onDownloadFailed();

    void startDownload();
}
