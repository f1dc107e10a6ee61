/*
 * Keeps the list of video sets fetched from the repository and pages each set's videos in on
 * demand, passing results to the view on the main thread. loadVideoSets must succeed first: it
 * fills videoSets, which every other method indexes by position, and then fetches page one of the
 * first set. fetchPage replaces a set with a fresh page-one copy and serves both pull-to-refresh
 * and preloadPage, while loadMore appends the next page onto the set already held. Each request
 * runs on the io scheduler and reports through HttpObserver callbacks that read and write the
 * shared videoSets list.
 */
package app.demo.video;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DemoVideoSet;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class DemoVideoPresenterImpl extends BasePresenter<DemoVideoView> implements DemoVideoPresenter {
    /**
     * Null until loadVideoSets succeeds, so indexing it before then throws; positions match the
     * pager's page positions.
     */
    public List<DemoVideoSet> videoSets;

    @Override
    public void loadMore(RefreshLayout viewHolder, int pos){
        DemoVideoSet set = videoSets.get(pos);
        // On the last page no request is made, and the view is still called with the unchanged
        // list so the caller's refresh layout is handed back.
        if(set.getCurrent_page() >= set.getLast_page()){
            view.showMoreVideos(viewHolder, videoSets, pos);
            return;
        }
        // Asks for the page after the current one, 20 per page; for example current_page 2 and
        // last_page 5 requests page 3.
        App.instance.manager.repository.fetchDemoVideos(set.getId(), 20, set.getCurrent_page()+1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object result) {
                        DemoVideoSet set = (DemoVideoSet) result;
                        // Reads the slot again at callback time instead of using the captured set,
                        // so the new page lands on whatever object holds that position now, such
                        // as one a refresh installed meanwhile.
                        DemoVideoSet old = videoSets.get(pos);
                        if(set.getVideos() != null){
                            // Relies on the held list being non-null; fetchPage installs an empty
                            // LinkedList when a page comes back without videos.
                            old.getVideos().addAll(set.getVideos());
                        }
                        // Paging counters come from the response, so the next loadMore continues
                        // after the page just received.
                        old.setCurrent_page(set.getCurrent_page());
                        old.setTotal(set.getTotal());
                        old.setLast_page(set.getLast_page());
                        videoSets.set(pos, old);
                        view.showMoreVideos(viewHolder, videoSets, pos);
                    }

                    @Override
                    public void onFailure(Throwable e, String error) {
                        e.printStackTrace();
                        view.showError(viewHolder, error);
                    }
                });
    }

    @Override
    public void refresh(RefreshLayout viewHolder, int pos){
        fetchPage(viewHolder, pos);
    }

    /**
     * Always requests page 1 with 20 per page; a null viewHolder marks the preload or first-load
     * path.
     */
    public final void fetchPage(RefreshLayout viewHolder, int pos){
        App.instance.manager.repository.fetchDemoVideos(videoSets.get(pos).getId(), 20, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object result) {
                        DemoVideoSet set = (DemoVideoSet) result;
                        // An empty page becomes an empty list so loadMore's addAll and the grid
                        // adapter always get a list.
                        if(set.getVideos() == null){
                            set.setVideos(new LinkedList<>());
                        }
                        DemoVideoSet old = videoSets.get(pos);
                        // Keeps the name and id from the category list, overriding whatever the
                        // page response carries.
                        set.setName(old.getName());
                        set.setId(old.getId());
                        videoSets.set(pos, set);
                        // A refresh gesture gets a per-page update; the preload and first-load
                        // paths redraw the whole set list instead.
                        if(viewHolder != null){
                            view.showVideos(viewHolder, videoSets, pos);
                        }else {
                            view.showVideoSets(videoSets);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String error) {
                        e.printStackTrace();
                        // On the preload path viewHolder is null here.
                        view.showError(viewHolder, error);
                    }
                });
    }

    @Override
    public void preloadPage(int pos) {
        // Only fetches when the set has no videos yet, so a page already loaded is not requested
        // again.
        if(videoSets.get(pos).getVideos() == null || videoSets.get(pos).getVideos().size() <= 0){
            fetchPage(null, pos);
        }
    }

    @Override
    public void loadVideoSets(){
        App.instance.manager.repository.fetchDemoVideoCategories()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // Raw cast; the view is shown the sets before any page of videos arrives.
                        List sets = (List) result;
                        videoSets = sets;
                        view.showVideoSets(sets);
                        // A null or empty result skips the first-page fetch, and videoSets then
                        // holds that result as is.
                        if(sets != null && sets.size() > 0){
                            fetchPage(null, 0);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String error) {
                        // Failure is only logged; the view is not told.
                        e.printStackTrace();
                    }
                });
    }
}
