/*
 * Homepage tab of the online academy. initView sets up the banner, the toolbar and two lists.
 * initData fills the banner from a fixed set of image addresses and asks the presenter to load the
 * page, which answers through showModules and showCourseSets. A tap on a module posts its position
 * on the event bus and switches the parent AcademyFragment to its course-center tab.
 */
package com.garsadex.pom.module.academy;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsadex.pom.R;
import app.event.RxBus;
import app.event.model.CodeEvent;
import app.presenter.Presenter;
import app.view.MvpSupportFragment;
import com.garsadex.pom.model.bean.AcademyCourseSet;
import com.garsadex.pom.model.bean.HomepageModule;
import com.garsadex.pom.model.bean.ImageBanner;
import com.garsadex.pom.module.academy.adapter.AcademyHomepageCourseSetAdapter;
import app.ui.banner.BannerViewHolder;
import app.module.course.HomepagePresenter;
import app.module.course.HomepagePresenterImpl;
import app.module.course.HomepageView;
import com.garsadex.pom.module.main.adapter.HomepageModulesAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 在线学院
 */

public class AcademyHomepageFragment extends MvpSupportFragment implements HomepageView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.banner)
    public ConvenientBanner banner;
    @BindView(R.id.rvAcademyModules)
    public RecyclerView rvAcademyModules;
    @BindView(R.id.rvCourses)
    public RecyclerView rvCourses;

    /**
     * Created in initView, so showModules and showCourseSets must not run before initView.
     */
    public HomepageModulesAdapter modulesAdapter;
    public AcademyHomepageCourseSetAdapter courseSetAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_academy_homepage;
    }

    public String[] bannerUrls = new String[]{
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=330663602,2401493410&fm=11&gp=0.jpg",
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2259375077,1656838227&fm=11&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=984076763,3213134922&fm=11&gp=0.jpg"
    };

    @Override
    public void initData() {
        List<ImageBanner> bannerList = new LinkedList<>();
        // Inside this loop, banner is the local ImageBanner, which shadows the ConvenientBanner
        // field; after the loop, banner is the field again.
        for (String url : bannerUrls) {
            ImageBanner banner = new ImageBanner();
            banner.setBanner_url(url);
            bannerList.add(banner);
        }
        // Each page is built from the item_academy_banner layout and bound by BannerViewHolder.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerViewHolder(getContext(), itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_academy_banner;
            }
        }, bannerList);
        // Pages start turning at the banner's own autoTurningTime interval before the homepage
        // data is requested.
        banner.startTurning(banner.autoTurningTime);
        ((HomepagePresenter) presenter).loadHomepage();
    }

    @Override
    public void initView() {
        // Posted so that the width is read after layout has measured the banner; before that,
        // getMeasuredWidth would be 0.
        banner.post(() -> {
                // Multiplying before dividing keeps the 150:342 ratio in integer math; for
                // example, a width of 1080 gives 1080 * 150 / 342 = 473 pixels.
                banner.getLayoutParams().height = banner.getMeasuredWidth() * 150 / 342;
                banner.requestLayout();
        });
        banner.setPageIndicator(new int[]{R.drawable.indicator_normal, R.drawable.indicator_selected});
        toolbar.setNavigationOnClickListener(v -> {
            // Guards against the fragment being detached when the click arrives.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        rvAcademyModules.setLayoutManager(new GridLayoutManager(getContext(), 4));
        modulesAdapter = new HomepageModulesAdapter();
        rvAcademyModules.setAdapter(modulesAdapter);
        rvCourses.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; showCourseSets fills it later.
        courseSetAdapter = new AcademyHomepageCourseSetAdapter(null);
        rvCourses.setAdapter(courseSetAdapter);

        modulesAdapter.setOnItemClickListener(this);
        courseSetAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public Presenter getPresenter() {
        // initData casts the presenter to HomepagePresenter, so this method must keep returning a
        // HomepagePresenter implementation.
        return new HomepagePresenterImpl();
    }

    @Override
    public void showModules(List<HomepageModule> moduleList) {
        modulesAdapter.setNewData(moduleList);
        modulesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCourseSets(List<AcademyCourseSet> courseSetList) {
        courseSetAdapter.setNewData(courseSetList);
        courseSetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof HomepageModulesAdapter) {
            // The module's index in the list is sent as the event code.
            RxBus.getInstance().bus.onNext(new CodeEvent(position));
            if (getParentFragment() != null) {
                // Assumes the parent is AcademyFragment; any other parent type would throw
                // ClassCastException here.
                AcademyFragment fragment = (AcademyFragment) getParentFragment();
                if (1 < fragment.fragments.length){
                    // Sets both the checked tab and the shown fragment, so the bar and the content
                    // stay in step.
                    fragment.navigation.getMenu().getItem(1).setChecked(true);
                    fragment.showHideFragment(fragment.fragments[1]);
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both "more" links only show a toast.
        switch (view.getId()) {
            case R.id.tv_more_courses:
                showToast(R.string.academy_more_courses);
                break;
            case R.id.tv_more_sets:
                showToast(R.string.academy_more_sets);
                break;
        }
    }
}
