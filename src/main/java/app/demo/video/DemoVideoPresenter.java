package app.demo.video;

import app.presenter.Presenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface DemoVideoPresenter extends Presenter<DemoVideoView> {
    void loadVideoSets();

    /**
     * set is a position in the loaded set list, not an id.
     */
    void loadMore(RefreshLayout viewHolder, int set);

    void refresh(RefreshLayout viewHolder, int set);

    void preloadPage(int pos);
}
