/*
 * Fills the academy homepage from two separate streams, one for the module grid and one for the
 * course sets.
 */
package app.module.course;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.HomepageModule;

import app.academy.AcademyCourseDataSource;
import app.academy.DataManager;
import app.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/** The academy modules of HomepageModuleFactory and the course sets of AcademyCourseDataSource. */
public class HomepagePresenterImpl extends BasePresenter<HomepageView> implements HomepagePresenter {
    @Override
    public void loadHomepage() {
        // No scheduler is set, so both streams run on the subscribing thread. Each can fail alone,
        // and its error is only printed.
        addDisposable(Observable.create((ObservableOnSubscribe<List<HomepageModule>>) DataManager::loadAcademyModules)
                .subscribe(view::showModules, Throwable::printStackTrace));
        addDisposable(Observable.create(new AcademyCourseDataSource(App.instance.manager))
                .subscribe(view::showCourseSets, Throwable::printStackTrace));
    }
}
