/*
 * Shows a course detail screen with a video player above tabs that are backed by a view pager. The
 * layout is bound before initView runs, which links the tabs to the pager and prepares the player
 * with a fixed sample address and title. Jzvd's shared player state ties the lifecycle together:
 * pausing releases every video, and back presses go to the player first.
 */
package com.garsadex.pom.module.academy;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import cn.jzvd.JzvdStd;

import com.google.android.material.tabs.TabLayout;
import com.garsadex.pom.R;

import app.presenter.Presenter;
import app.module.course.CourseDetailView;
import app.module.course.CourseDetailPresenter;
import app.ui.tabs.TabPagerAdapter;
import app.view.MvpFragment;

public class CourseDetailFragment extends MvpFragment implements CourseDetailView {

    @BindView(R.id.video_view)
    public JzvdStd videoView;
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail;
    }

    @Override
    public Presenter getPresenter() {
        return new CourseDetailPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here stops playback once the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Whenever Jzvd.backPress() returns true, the event is consumed and super is not called. Otherwise super
     * handles it and false is returned.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (Jzvd.backPress()) return true;
        super.onBackPressedSupport();
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Linking the tabs before setting the adapter still fills them, since TabLayout follows
        // the pager's adapter changes.
        tablayout.setupWithViewPager(viewpager);
        viewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));

        videoView.setUp("https://interface.sina.cn/wap_api/video_location.d.html?cid=100243&table_id=36885&did=icezzrq7819572&vt=4&creator_id=1028,25&vid=30534738703&video_id=305347387&r=video.sina.cn%2Fent%2Fother%2F2019-09-23%2Fdetail-iicezzrq7819572.d.html&wm=30490005514271308&time=1571122076589&rd=0.01778552248263021", "示例下一代防火墙销售话术乏力和客户发");
    }
}
