package app.homepage;

import app.academy.UserInfoManager;

/**
 * The user-info callback of MyPresenterImpl.refreshUserInfo: UserInfoRefreshObserver reports to
 * the presenter's view.
 */
public class UserInfoRefreshCallback implements UserInfoManager.UserInfoCallback {
    public final MyPresenterImpl presenter;

    public UserInfoRefreshCallback(MyPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
