package app.demo.video;

import app.presenter.Presenter;
import d.m.a.a.f.i_2;

public interface DemoVideoPresenter extends Presenter<DemoVideoView> {
    void loadVideoSets();

    /**
     * position is an index into the loaded set list, not an id.
     */
    void loadMore(i_2 viewHolder, int position);

    void refresh(i_2 viewHolder, int position);

    void preloadPage(int pos);
}
