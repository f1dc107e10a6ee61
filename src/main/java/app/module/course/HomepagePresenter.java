/*
 * Contract for the academy homepage: one call loads its modules and course sets.
 */
package app.module.course;

import app.presenter.Presenter;

public interface HomepagePresenter extends Presenter<HomepageView> {
    void loadHomepage();
}
