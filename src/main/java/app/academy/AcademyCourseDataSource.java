/*
 * Builds a fixed two-section course catalogue and hands it to an RxJava subscriber as one list,
 * then completes. On each subscription, subscribe builds the data again from scratch: two
 * AcademyCourseSet sections, each with a title, a subtitle and four AcademyCourse entries. Each
 * entry carries a title, a grade, a visitor count and an image URL. No state is kept between
 * subscriptions, so every subscriber gets its own new objects.
 */
package app.academy;

import com.garsadex.pom.model.bean.AcademyCourse;
import com.garsadex.pom.model.bean.AcademyCourseSet;

import java.util.LinkedList;
import java.util.List;

/**
 * Implementing ObservableOnSubscribe lets an instance be passed to Observable.create, which calls
 * subscribe once per subscriber.
 */
public class AcademyCourseDataSource implements io.reactivex.ObservableOnSubscribe<List<AcademyCourseSet>> {

    public AcademyCourseDataSource(DataManager dataManager) {
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<List<AcademyCourseSet>> emitter) throws Exception {
        // Sections appear in the order they are added: first the set with no item type set, then
        // the set with item type 1.
        LinkedList<AcademyCourseSet> result = new LinkedList<>();
        AcademyCourseSet courseSet = new AcademyCourseSet();
        courseSet.setTitle("入门精选");
        courseSet.setSubTitle("不是国家怎么一起.");

        List<AcademyCourse> courses = new LinkedList<>();
        // The list is given to the set before it is filled, so the entries added below are added
        // to that same list object.
        courseSet.setAcademyCourses(courses);
        result.add(courseSet);
        AcademyCourse academyCourse = new AcademyCourse();
        academyCourse.setTitle("可能");
        academyCourse.setGrade("人民");
        academyCourse.setVisitors(6965);
        academyCourse.setImgUrl("https://dummyimage.com/814x591");
        courses.add(academyCourse);
        // The variable is reused, but each entry is a new object, so the four entries in a list
        // are distinct instances.
        academyCourse = new AcademyCourse();
        academyCourse.setTitle("进入");
        academyCourse.setGrade("密码");
        academyCourse.setVisitors(9210);
        academyCourse.setImgUrl("https://dummyimage.com/109x125");
        courses.add(academyCourse);
        academyCourse = new AcademyCourse();
        academyCourse.setTitle("之间");
        academyCourse.setGrade("显示");
        academyCourse.setVisitors(5046);
        academyCourse.setImgUrl("https://placekitten.com/391/943");
        courses.add(academyCourse);
        academyCourse = new AcademyCourse();
        academyCourse.setTitle("成为");
        academyCourse.setGrade("因为");
        academyCourse.setVisitors(1763);
        academyCourse.setImgUrl("https://placeimg.com/259/936/any");
        courses.add(academyCourse);
        courseSet = new AcademyCourseSet();
        courseSet.setTitle("热门推荐");
        courseSet.setSubTitle("实现留言任何的是阅读一种.");
        // Only this second section sets an item type; the first keeps whatever default
        // AcademyCourseSet has.
        courseSet.setItemType(1);
        // A new list is needed here so the second section does not share the first section's
        // courses.
        courses = new LinkedList<>();
        courseSet.setAcademyCourses(courses);
        result.add(courseSet);
        academyCourse = new AcademyCourse();
        academyCourse.setTitle("显示");
        academyCourse.setGrade("发布");
        academyCourse.setVisitors(8815);
        academyCourse.setImgUrl("https://dummyimage.com/955x895");
        courses.add(academyCourse);
        academyCourse = new AcademyCourse();
        academyCourse.setTitle("我的");
        academyCourse.setGrade("资料");
        academyCourse.setVisitors(8827);
        academyCourse.setImgUrl("https://placekitten.com/911/244");
        courses.add(academyCourse);
        academyCourse = new AcademyCourse();
        academyCourse.setTitle("安全");
        academyCourse.setGrade("一个");
        academyCourse.setVisitors(6084);
        academyCourse.setImgUrl("https://placekitten.com/496/353");
        courses.add(academyCourse);
        academyCourse = new AcademyCourse();
        academyCourse.setTitle("之后");
        academyCourse.setGrade("处理");
        academyCourse.setVisitors(4913);
        academyCourse.setImgUrl("https://placekitten.com/225/575");
        courses.add(academyCourse);
        // Emits exactly one value and then completes. An exception thrown earlier in this method
        // is routed by Observable.create to onError instead.
        emitter.onNext(result);
        emitter.onComplete();
    }
}
