/*
 * Reacts to the version check by calling showUpdateMark only when available_updates is exactly 1;
 * any other value and any failure leave the view unchanged.
 */
package app.homepage;

import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

/**
 * Observer of the version check done when the view is attached
 */
public class VersionCheckObserver extends HttpObserver {
    public final MyView view;

    /**
     * presenter is not stored; basePresenter is what HttpObserver is given.
     */
    public VersionCheckObserver(MyPresenterImpl presenter, BasePresenter basePresenter,
                                MyView view) {
        super(basePresenter);
        this.view = view;
    }

    @Override
    public void onSuccess(Object value) {
        AppVersionInfo info = (AppVersionInfo) value;
        if (1 != info.getAvailable_updates()) { // No update available
            return;
        }
        view.showUpdateMark();
    }

    @Override
    public void onFailure(Throwable e, String message) {
    }
}
