package app.module.course;

import app.presenter.BasePresenter;

/** The course detail's presenter; its view calls no member of it. */
public class CourseDetailPresenter extends BasePresenter<CourseDetailView> {
}
