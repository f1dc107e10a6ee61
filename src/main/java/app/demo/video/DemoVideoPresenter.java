package app.demo.video;

import app.presenter.Presenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface DemoVideoPresenter extends Presenter<DemoVideoView> {
    void loadVideoSets();

    /**
     * position is an index into the loaded set list, not an id.
     */
    void loadMore(RefreshLayout viewHolder, int position);

    void refresh(RefreshLayout viewHolder, int position);

    void preloadPage(int pos);
}
