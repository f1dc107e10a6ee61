package app.homepage;

import android.content.Context;
import android.util.Log;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.model.bean.CommunityUserInfo;
import com.garsadex.pom.model.bean.UserInfo;
import com.garsadex.pom.model.http.HttpObserver;

import app.academy.DataManager;
import app.academy.LogoutObserver;
import app.academy.UserInfoManager;
import app.academy.UserInfoRefreshObserver;
import app.analytics.EventTracker;
import app.event.RxBus;
import app.event.model.FlagEvent;
import app.presenter.BasePresenter;
import app.view.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The Mine tab's presenter. Every request here runs on Schedulers.io() and delivers on mainThread(),
 * so each callback below touches the view only from that delivery scheduler.
 */
public class MyPresenterImpl extends BasePresenter implements MyPresenter {
    // The latest version info when version check API is called. Could be null if not called.
    public AppVersionInfo latestVersion;

    @Override
    public void attachView(MvpView view) {
        // The attached view must implement MyView, or this cast throws ClassCastException.
        MyView myView = (MyView) view;
        super.attachView(myView);
        // Held through addDisposable. Every FlagEvent from the bus, including the one
        // logout posts, calls showUserInfo; bus errors are only printed.
        addDisposable(RxBus.getInstance().ofType(FlagEvent.class)
            .subscribe(new RefreshConsumer(myView), Throwable::printStackTrace));
        // The header shows the cached user info before the check starts.
        myView.showUserInfo();
        // Sends "3.4.1"; shareApp sends "0.0.0" and checkUpdate sends "3.4.1" again.
        App.instance.manager.repository.fetchVersion("3.4.1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new VersionCheckObserver(this, this, myView));
    }

    @Override
    public void shareApp() {
        App.instance.manager.repository.fetchVersion("0.0.0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpObserver(this) {
                @Override
                public void onSuccess(Object value) {
                    AppVersionInfo info = (AppVersionInfo) value;
                    // Stored before branching, so latestVersion is set whether or not an update
                    // exists; a failed request leaves it unchanged.
                    latestVersion = info; // Save the version info
                    if (1 == info.getAvailable_updates()) {
                        ((MyView) view).shareDownloadLink(info.getNew_version_msg());
                    } else {
                        ((MyView) view).showNoNewVersion();
                    }
                }

                @Override
                public void onFailure(Throwable e, String message) {
                    ((MyView) view).showError(message);
                }
            });
    }

    /**
     * Clears local tokens first and does not wait for the logout API result. FlagEvent is posted
     * straight after the request is issued.
     */
    @Override
    public void logout() {
        UserInfoManager userInfoManager = UserInfoManager.InstanceHolder.instance;
        UserInfoManager.RequestCallback callback = new UserInfoManager.RequestCallback() {
            @Override
            public void onSuccess() {
                d.h.b.d.d.a.CommonUtils.log("logout success!", new Object[0]);
            }

            @Override
            public void onFailure(Throwable e, String message) {
            }
        };
        Log.d("UserInfoManager", "start logout");
        // Clear the stored user info and tokens
        App.instance.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().remove("user_info").remove("token_type")
            .remove("expires_in").remove("access_token").remove("refresh_token").remove("community_user_info")
            .apply();
        // The same sections go from memory, so the header refresh below shows them empty; the
        // tokens stay until LogoutObserver, as the logout request still sends them.
        userInfoManager.loginInfo.setUser_info(new UserInfo());
        userInfoManager.loginInfo.setCommunityUserInfo(new CommunityUserInfo());
        EventTracker.signOff();
        App.instance.manager.repository.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LogoutObserver(userInfoManager, callback));
        // Posted without waiting for logout; subscribers from attachView react by calling
        // showUserInfo.
        RxBus rxBus = RxBus.getInstance();
        FlagEvent event = new FlagEvent(false);
        rxBus.bus.onNext(event);
    }

    @Override
    public void refreshUserInfo() {
        // Requires userInfo to be non-null, since its fromSource is read before the request.
        UserInfoManager userInfoManager = UserInfoManager.InstanceHolder.instance;
        UserInfoManager.UserInfoCallback callback = new UserInfoRefreshCallback(this) {
        };
        DataManager dataSource = App.instance.manager;
        int fromSource = userInfoManager.loginInfo.getFromSource();
        dataSource.repository.fetchUserInfo(fromSource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UserInfoRefreshObserver(userInfoManager, this, callback));
    }

    @Override
    public void checkUpdate() {
        // Same check as on attach; an available update leads to the update dialog, any other value
        // to the up-to-date message.
        App.instance.manager.repository.fetchVersion("3.4.1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpObserver(this) {
                @Override
                public void onSuccess(Object value) {
                    AppVersionInfo info = (AppVersionInfo) value;
                    latestVersion = info; // Save the version info
                    if (1 == info.getAvailable_updates()) {
                        ((MyView) view).showUpdateDialog(info.getNew_version_msg());
                    } else {
                        ((MyView) view).showUpToDate();
                    }
                }

                @Override
                public void onFailure(Throwable e, String message) {
                    ((MyView) view).showError(message);
                }
            });
    }
}
