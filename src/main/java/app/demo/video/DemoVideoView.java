/*
 * Callbacks the video presenter drives: the whole set list, one set's first or further page
 * together with the refresh layout that asked for it, and error messages.
 */
package app.demo.video;

import com.garsadex.pom.model.bean.DemoVideoSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.view.MvpView;

import java.util.List;

public interface DemoVideoView extends MvpView<DemoVideoPresenter> {

    void showVideoSets(List<DemoVideoSet> demoVideoSets);

    void showVideos(RefreshLayout holder, List<DemoVideoSet> demoVideoSets, int position);

    void showMoreVideos(RefreshLayout holder, List<DemoVideoSet> demoVideoSets, int position);

    void showError(RefreshLayout holder, String error);
}
