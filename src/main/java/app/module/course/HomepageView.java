package app.module.course;

import com.garsadex.pom.model.bean.AcademyCourseSet;
import com.garsadex.pom.model.bean.HomepageModule;

import app.view.MvpView;

import java.util.List;

/** The academy homepage: its module grid and its course sets. */
public interface HomepageView extends MvpView {
    void showModules(List<HomepageModule> moduleList);

    void showCourseSets(List<AcademyCourseSet> courseSetList);
}
