package app.demo.video;

import com.garsadex.pom.model.bean.DemoVideoSet;

import d.m.a.a.f.i_2;

import app.view.MvpView;

import java.util.List;

public interface DemoVideoView extends MvpView<DemoVideoPresenter> {

    void showVideoSets(List<DemoVideoSet> demoVideoSets);

    void showVideos(i_2 holder, List<DemoVideoSet> demoVideoSets, int position);

    void showMoreVideos(i_2 holder, List<DemoVideoSet> demoVideoSets, int position);

    /**
     * holder is null when a background preload of a first page fails.
     */
    void showError(i_2 holder, String error);
}
