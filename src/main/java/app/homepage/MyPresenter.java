package app.homepage;

/**
 * Presenter contract of the Mine tab (MyFragment).
 */
public interface MyPresenter {
    void shareApp();

    void refreshUserInfo();

    void checkUpdate();

    void logout();
}
