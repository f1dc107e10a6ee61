package app.module.course;

import app.view.MvpView;

/** The course detail (CourseDetailFragment); it asks its presenter for nothing. */
public interface CourseDetailView extends MvpView {
}
