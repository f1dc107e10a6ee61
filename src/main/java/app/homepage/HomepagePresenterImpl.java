/*
 * attachView listens for TextEvents that set areaCode and reload the area. loadData starts the
 * module grid, the version check and loadArea, each independently and without waiting on the
 * others. loadArea resets sets to placeholders and fetches the first page of currentTab. selectTab
 * fetches a tab only if it has no items yet, and loadMore appends further pages. Every list
 * request sends areaCode, so a change of area takes effect on the next request.
 */
package app.homepage;

import android.content.Context;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.model.bean.HomepageInformation;
import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.model.bean.HomepageModule;
import com.garsadex.pom.model.bean.ImageBanner;
import com.garsadex.pom.model.http.HttpObserver;
import com.garsadex.pom.model.http.ResponseBody;

import app.academy.DataManager;
import app.event.RxBus;
import app.event.model.TextEvent;
import app.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the module grid, the banners of infor/banner (kept in the ImageBanner table and
 * read back from it when the request fails), one information tab per category of
 * HomepageInformationSet.TITLES paged through infor/list for the chosen area, and the version check.
 */
public class HomepagePresenterImpl extends BasePresenter<HomepageView> implements HomepagePresenter {

    /**
     * Items asked for per page in both refreshTab and loadMore.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * One entry per tab, indexed by tab position. The request callbacks replace entries by index
     * with the page the server returns.
     */
    public final List<HomepageInformationSet> sets = new ArrayList<>();
    /** 0 means every area; a district chosen in HomepageLocationActivity gives its place, from 1, in loadDistricts. */
    public int areaCode;
    /**
     * The selected tab, which loadArea refreshes after an area change. It must stay below
     * HomepageInformationSet.TITLES.length, or sets.get throws.
     */
    public int currentTab;

    @Override
    public void attachView(HomepageView view) {
        super.attachView(view);
        // The district list is loaded synchronously with blockingFirst, and the event text's
        // position plus one becomes areaCode. For example, the third district gives 3, and a text
        // not in the list gives indexOf -1, so areaCode 0, every area. doOnNext sets the code
        // before LocationConsumer runs, and doAfterNext reloads after it.
        addDisposable(RxBus.getInstance().ofType(TextEvent.class)
                .doOnNext(event -> areaCode = Observable.create((ObservableOnSubscribe<List<String>>) DataManager::loadDistricts)
                        .blockingFirst().indexOf(event.text) + 1)
                .doAfterNext(event -> loadArea())
                .subscribe(new LocationConsumer(view), Throwable::printStackTrace));
    }

    @Override
    public void loadData() {
        addDisposable(Observable.create((ObservableOnSubscribe<List<HomepageModule>>) DataManager::loadHomepageModules)
                .subscribe(view::showModules, Throwable::printStackTrace));
        App.instance.manager.repository.fetchVersion("3.4.1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<AppVersionInfo>(this) {
                    @Override
                    public void onSuccess(AppVersionInfo info) {
                        // Because && stops early, msg.getVersion is only reached when
                        // available_updates is 1. The stored mark defaults to 0, so a version that
                        // was never postponed prompts at once.
                        AppVersionInfo.NewVersionMsgBean msg = info.getNew_version_msg();
                        // A cancelled prompt waits until the mark HomepageFragment.showUpdateDialog stores.
                        if (info.getAvailable_updates() == 1 && System.currentTimeMillis() > App.instance.manager.appContext.context
                                .getSharedPreferences("app_status", Context.MODE_PRIVATE).getLong("appUpdate-" + msg.getVersion(), 0)) {
                            view.showNewVersion(msg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String message) {
                        t.printStackTrace();
                    }
                });
        // Started after the other two requests but without waiting for them.
        loadArea();
    }

    /** The banners and the information tabs of the current area, the shown tab from its first page. */
    public void loadArea() {
        DataManager manager = App.instance.manager;
        // saveBanners stores a successful reply on the io thread before it passes on.
        // onErrorReturn sits after map, so a failure in the fetch or in saving becomes whatever
        // loadBannersOnError returns from the stored banners.
        manager.repository.fetchImageBanners(areaCode)
                .map(response -> (ResponseBody<List<ImageBanner>>) manager.saveBanners(response))
                .onErrorReturn(e -> (ResponseBody<List<ImageBanner>>) manager.loadBannersOnError(e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<ImageBanner>>(this) {
                    @Override
                    public void onSuccess(List<ImageBanner> banners) {
                        view.showBanners(banners);
                    }

                    @Override
                    public void onFailure(Throwable t, String message) {
                        t.printStackTrace();
                    }
                });
        // The old sets are dropped and the tabs are shown at once with null item lists. Each tab
        // waits until a request fills it.
        sets.clear();
        for (int i = 0; i < HomepageInformationSet.TITLES.length; i++) {
            HomepageInformationSet set = new HomepageInformationSet();
            // The tab index doubles as the category id that fetchHomepageInformation is sent.
            set.setId(i);
            sets.add(set);
        }
        view.showInformationTabs(sets);
        refreshTab(currentTab);
    }

    @Override
    public void selectTab(int index) {
        currentTab = index;
        // A null item list means the tab has not loaded since the last loadArea, so a loaded tab
        // keeps its items when selected again.
        if (sets.get(index).getHomepageInformations() == null) {
            refreshTab(index);
        }
    }

    @Override
    public void markBrowsed(HomepageInformation info) {
        info.setBrowsed(true);
    }

    /** Loads the next page of the tab at index onto its items. */
    @Override
    public void loadMore(RefreshLayout holder, int index) {
        // set is captured now, and the request asks for its current_page plus one; a set at page 2
        // asks for page 3. On success the old items go in front of the new page's items and the
        // page replaces the set, so the set carries both the new current_page and the whole list.
        HomepageInformationSet set = sets.get(index);
        App.instance.manager.repository.fetchHomepageInformation(areaCode, set.getId(), PAGE_SIZE, set.getCurrent_page() + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<HomepageInformationSet>(this) {
                    @Override
                    public void onSuccess(HomepageInformationSet page) {
                        if (set.getHomepageInformations() != null) {
                            page.getHomepageInformations().addAll(0, set.getHomepageInformations());
                        }
                        sets.set(index, page);
                        view.showInformationSets(holder, sets, index);
                    }

                    @Override
                    public void onFailure(Throwable t, String message) {
                        view.showLoadMoreError(message, holder);
                    }
                });
    }

    /** Reloads the first page of the tab at index. */
    @Override
    public void refreshTab(int index) {
        // Always page 1, replacing the set and dropping any later pages already loaded. The result
        // goes through showInformationTabs, unlike loadMore, which reports through
        // showInformationSets with its holder.
        App.instance.manager.repository.fetchHomepageInformation(areaCode, sets.get(index).getId(), PAGE_SIZE, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<HomepageInformationSet>(this) {
                    @Override
                    public void onSuccess(HomepageInformationSet page) {
                        sets.set(index, page);
                        view.showInformationTabs(sets);
                    }

                    @Override
                    public void onFailure(Throwable t, String message) {
                        view.showRefreshError(message);
                    }
                });
    }

    /** Nothing calls it on the home tab. */
    @Override
    public void hideLoading() {
    }
}
