/*
 * Contract for the course centre: load its course sets into CourseView.
 */
package app.module.course;

import app.presenter.Presenter;

public interface CoursePresenter extends Presenter<CourseView> {
    void loadCourses();
}
