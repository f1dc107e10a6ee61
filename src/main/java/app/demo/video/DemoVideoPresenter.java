package app.demo.video;

import app.presenter.Presenter;
import d.m.a.a.f.i_2;

public interface DemoVideoPresenter extends Presenter<DemoVideoView> {
    void loadVideoSets();

    /**
     * set is a position in the loaded set list, not an id.
     */
    void loadMore(i_2 viewHolder, int set);

    void refresh(i_2 viewHolder, int set);

    void preloadPage(int pos);
}
