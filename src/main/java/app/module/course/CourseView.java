/*
 * The course centre screen: its course set list, plus a status that takes a visitor count.
 */
package app.module.course;

import com.garsadex.pom.model.bean.AcademyCourseSet;

import app.view.MvpView;

import java.util.List;

/** The course centre. */
public interface CourseView extends MvpView {
    void showCourseSetList(List<AcademyCourseSet> data);

    void showCourseStatus(int visitors);
}
