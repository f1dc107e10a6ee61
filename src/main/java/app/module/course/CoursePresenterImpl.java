/*
 * Fills the course centre with the course sets that AcademyCourseSetSource emits.
 */
package app.module.course;

import com.garsadex.pom.app.App;

import app.academy.AcademyCourseSetSource;
import app.presenter.BasePresenter;

import io.reactivex.Observable;

/** The course sets of AcademyCourseSetSource. */
public class CoursePresenterImpl extends BasePresenter<CourseView> implements CoursePresenter {
    @Override
    public void loadCourses() {
        // No scheduler is set, so the source runs on the calling thread; errors are only printed.
        addDisposable(Observable.create(new AcademyCourseSetSource(App.instance.manager))
                .subscribe(view::showCourseSetList, Throwable::printStackTrace));
    }
}
