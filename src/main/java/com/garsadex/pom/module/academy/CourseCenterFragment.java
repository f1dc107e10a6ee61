/*
 * Shows the course center: a toolbar whose navigation button goes back, and a container that is
 * filled once course data arrives. The base class builds the presenter from getPresenter, and
 * initData asks it to load courses. The presenter answers through showCourseSetList, which loads a
 * content fragment built from the first course set's courses and filters.
 */
package com.garsadex.pom.module.academy;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.AcademyCourseSet;

import app.presenter.Presenter;
import app.module.course.CoursePresenter;
import app.module.course.CourseView;
import app.module.course.CoursePresenterImpl;
import app.view.MvpSupportFragment;

import d.o.d.SupportHelper;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

import java.util.List;

public class CourseCenterFragment extends MvpSupportFragment implements CourseView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_academy_center;
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(v -> {
            // The fragment may already be detached when the click arrives; getActivity() is then
            // null and the click does nothing.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        ((CoursePresenter) presenter).loadCourses();
    }

    @Override
    public Presenter getPresenter() {
        return new CoursePresenterImpl();
    }

    @Override
    public void showCourseSetList(List<AcademyCourseSet> data) {
        // Only the first set is used, so the list must hold at least one element.
        AcademyCourseSet courseSet = data.get(0);
        // The content fragment is created only when no fragment of its class is found in
        // getFragmentManager().
        if (SupportHelper.findFragment(getFragmentManager(), CourseCenterContentFragment.class) == null) {
            CourseCenterContentFragment fragment = new CourseCenterContentFragment(courseSet.getAcademyCourses(), courseSet.getFilters());
            // 将课程内容页加载到容器中
            SupportFragmentDelegate delegate = this.mDelegate;
            delegate.mTransactionDelegate.loadRootTransaction(delegate.getChildFragmentManager(), R.id.fl_container, fragment, true, false);
        }
    }

    @Override
    public void showCourseStatus(int visitors) {

    }
}
