package app.homepage;

import app.academy.UserInfoManager;

/**
 * The user-info callback of HomepagePresenterImpl.hideDialog: UserInfoRefreshObserver reports to
 * the presenter's view through outer.
 */
public class UpdateCallback implements UserInfoManager.UserInfoCallback {
    public final HomepagePresenterImpl outer;

    public UpdateCallback(HomepagePresenterImpl outer) {
        this.outer = outer;
    }
}
