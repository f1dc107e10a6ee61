package app.homepage;

import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

/**
 * Observer of the version check done when the view is attached
 */
public class VersionCheckObserver2 extends HttpObserver {
    public final AppUpdateView presenter;

    public VersionCheckObserver2(HomepagePresenterImpl homepagePresenter, BasePresenter basePresenter,
                                 AppUpdateView presenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object value) {
        AppVersionInfo info = (AppVersionInfo) value;
        // Only a value of exactly 1 counts as an update; any other value returns without touching
        // the view.
        if (1 != info.getAvailable_updates()) { // No update available
            return;
        }
        presenter.showLoading();
    }

    /**
     * Failures are dropped, so the check made on attach never reports an error to the view.
     */
    @Override
    public void onFailure(Throwable e, String message) {
    }
}
