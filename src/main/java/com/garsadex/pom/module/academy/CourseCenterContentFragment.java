/*
 * One page of course-center content: a two-column grid of filters above a list of courses. Both
 * adapters send clicks to onItemClick, which tells them apart by adapter type. The first filter
 * opens an inline selector panel, any other filter opens a popup list of its children, and a
 * course opens the course detail screen through the fragment two levels up. The fragment has no
 * presenter logic of its own.
 */
package com.garsadex.pom.module.academy;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsadex.pom.R;
import app.presenter.BasePresenter;
import app.presenter.Presenter;
import app.view.MvpSupportFragment;
import com.garsadex.pom.model.bean.AcademyCourse;
import com.garsadex.pom.model.bean.AcademyCourseSetFilter;
import com.garsadex.pom.module.academy.adapter.AcademyHomepageCourseAdapter;
import com.garsadex.pom.module.academy.adapter.CourseCenterFilterAdapter;
import com.garsadex.pom.module.academy.adapter.CourseCenterFilterSelectorAdapter;
import app.privacy.dialog.PopupListDialog;

import me.yokeyword.fragmentation.SupportFragment;

import java.util.List;

public class CourseCenterContentFragment extends MvpSupportFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rvFilter)
    public RecyclerView rvFilter;
    @BindView(R.id.rvCourse)
    public RecyclerView rvCourse;
    @BindView(R.id.rvSelector)
    public RecyclerView rvSelector;
    @BindView(R.id.flSelector)
    public FrameLayout flSelector;

    public CourseCenterFilterSelectorAdapter selectorAdapter;
    public CourseCenterFilterAdapter filterAdapter;
    public AcademyHomepageCourseAdapter courseAdapter;

    public List<AcademyCourseSetFilter> filters;

    public List<AcademyCourse> courses;

    /**
     * Keeps the given list references; the adapters built in initView receive these same lists.
     */
    public CourseCenterContentFragment(List<AcademyCourse> courses,
                                       List<AcademyCourseSetFilter> filters) {
        this.courses = courses;
        this.filters = filters;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_center_content;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));

        courseAdapter = new AcademyHomepageCourseAdapter(courses, 1);

        rvCourse.setAdapter(courseAdapter);
        // Vertical dividers separate the course rows.
        rvCourse.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Filters are laid out two per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rvFilter.setLayoutManager(manager);
        filterAdapter = new CourseCenterFilterAdapter(filters);
        rvFilter.setAdapter(filterAdapter);


        // Both adapters share one listener, so onItemClick must check which adapter fired.
        filterAdapter.setOnItemClickListener(this);
        courseAdapter.setOnItemClickListener(this);
    }

    @Override
    public Presenter getPresenter() {
        // An empty presenter satisfies MvpSupportFragment; this page loads nothing through it.
        return new BasePresenter() {
        };
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof CourseCenterFilterAdapter) {
            // Only the first filter uses the inline panel; filters at position 1 and up use a
            // popup dialog.
            if (position == 0) {
                // filtersChildren is captured by the option listener below, so a tap's position
                // indexes into the children of the first filter.
                List<AcademyCourseSetFilter> filtersChildren = filters.get(position).getChildren();
                flSelector.setVisibility(View.VISIBLE);
                // A new adapter and a new listener replace the previous ones on every tap of this
                // filter.
                selectorAdapter = new CourseCenterFilterSelectorAdapter(filtersChildren);
                rvSelector.setAdapter(selectorAdapter);
                rvSelector.setLayoutManager(new LinearLayoutManager(getContext()));
                // The divider is added only when none exists yet, so repeated taps don't stack
                // dividers.
                if (getContext() != null && rvSelector.getItemDecorationCount() == 0)
                    rvSelector.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                selectorAdapter.setOnItemClickListener((optionAdapter, optionView, optionPosition) -> {
                    showToast(filtersChildren.get(optionPosition).getName());
                    // Choosing an option shows its name and closes the panel; the course list is
                    // not filtered here.
                    flSelector.setVisibility(View.GONE);
                });
            } else {
                // Skipped when the fragment has no context, because the dialog needs one.
                if (getContext() != null) {
                    PopupListDialog popupMoreDialog = new PopupListDialog(getContext());
                    LinearLayoutManager selectLinearLayoutManager = new LinearLayoutManager(getContext());
                    popupMoreDialog.recyclerView.setLayoutManager(selectLinearLayoutManager);
                    CourseCenterFilterSelectorAdapter popupAdapter = new CourseCenterFilterSelectorAdapter(filters.get(position).getChildren());
                    popupMoreDialog.recyclerView.setAdapter(popupAdapter);
                    // Tapping the title or the message closes the dialog.
                    popupMoreDialog.titleView.setOnClickListener(v -> {
                        popupMoreDialog.cancel();
                    });
                    popupMoreDialog.messageView.setOnClickListener(v -> {
                        popupMoreDialog.cancel();
                    });
                    popupMoreDialog.show();
                }
            }
        } else if (adapter instanceof AcademyHomepageCourseAdapter) {
            ((SupportFragment) getParentFragment().getParentFragment()).startFragment(new CourseDetailFragment());
        }
    }
}
