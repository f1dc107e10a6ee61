/*
 * Builds four academy course sets in code and hands them to an RxJava subscriber as a single list.
 * subscribe calls the four private builders in a fixed order, collects their results, emits the
 * list once and completes. Only the first builder attaches filters: an ordering group and a nested
 * group of three option lists. The other three carry just a title, a subtitle and four courses
 * each. The class keeps no fields, so each subscription builds new objects.
 */
package app.academy;

import com.garsadex.pom.model.bean.AcademyCourse;
import com.garsadex.pom.model.bean.AcademyCourseSet;
import com.garsadex.pom.model.bean.AcademyCourseSetFilter;

import util.text.EventParams;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.LinkedList;
import java.util.List;

public class AcademyCourseSetSource implements ObservableOnSubscribe<List<AcademyCourseSet>> {

	public AcademyCourseSetSource(DataManager dataManager) {

	}

	@Override
	public void subscribe(ObservableEmitter<List<AcademyCourseSet>> emitter) throws Exception {
		// This runs once per subscriber. The order of the adds below is the order of the sets in
		// the emitted list, with the first builder's set at index 0.
		List<AcademyCourseSet> returnedData = new LinkedList<>();

		returnedData.add(prepareCourseSet());
		returnedData.add(prepareAnotherCourseSet());
		returnedData.add(prepareYetAnotherCourseSet());
		returnedData.add(prepareOneMoreCourseSet());

		// onNext must come before onComplete because an emitter ignores items delivered after
		// completion, so the subscriber sees exactly one list of four sets. If a builder throws,
		// subscribe exits before either call.
		emitter.onNext(returnedData);
		emitter.onComplete();

	}

	private AcademyCourseSet prepareCourseSet() {
		AcademyCourseSet set = new AcademyCourseSet();
		set.setTitle("产品");
		set.setSubTitle("只要其中这些不能目前特别一下论坛.");

		// Filters form a two-level tree: each AcademyCourseSetFilter holds a label and,
		// optionally, a list of child filters. topFilters is the root level and ends up with two
		// entries, the ordering group and the course-filter group built further down.
		List<AcademyCourseSetFilter> topFilters = new LinkedList<>();
		List<AcademyCourseSetFilter> order = new LinkedList<>();
		order.add(new AcademyCourseSetFilter("发布日期"));
		order.add(new AcademyCourseSetFilter("学习人数"));
		// The ordering group's label is the same string as its first option, and its children are
		// the two options added just above.
		AcademyCourseSetFilter orderFilter = new AcademyCourseSetFilter("发布日期", order);
		topFilters.add(orderFilter);

		List<AcademyCourseSetFilter> subFilters = new LinkedList<>();
		List<AcademyCourseSetFilter> scopes = new LinkedList<>();
		// Option labels come from EventParams.getParam with the same first argument and the loop
		// index. This list gets the calls for indices 0 and 1, and the two loops below make the
		// same calls from index 0 with bounds 18 and 24.
		for (int i = 0; i < 2; i++) {
			scopes.add(new AcademyCourseSetFilter(EventParams.getParam("产品", i)));
		}
		AcademyCourseSetFilter scopeFilter = new AcademyCourseSetFilter("适用范围", scopes);
		subFilters.add(scopeFilter);

		List<AcademyCourseSetFilter> directions = new LinkedList<>();
		// Eighteen options, for indices 0 through 17.
		for (int i = 0; i < 18; i++) {
			directions.add(new AcademyCourseSetFilter(EventParams.getParam("产品", i)));
		}
		AcademyCourseSetFilter directionFilter = new AcademyCourseSetFilter("产品方向", directions);
		subFilters.add(directionFilter);

		List<AcademyCourseSetFilter> videoTypes = new LinkedList<>();
		// Twenty-four options, for indices 0 through 23.
		for (int i = 0; i < 24; i++) {
			videoTypes.add(new AcademyCourseSetFilter(EventParams.getParam("产品", i)));
		}
		AcademyCourseSetFilter videoFilter = new AcademyCourseSetFilter("视频类型", videoTypes);
		subFilters.add(videoFilter);

		// The three option groups are wrapped into one nested group, so the second top-level entry
		// has three children holding 2, 18 and 24 options, 44 in total.
		AcademyCourseSetFilter subFilterSet = new AcademyCourseSetFilter("课程筛选", subFilters);
		topFilters.add(subFilterSet);


		set.setFilters(topFilters);

		// The list is handed to the set before any course is added. Courses are then appended one
		// by one, ten in all, each given a title, grade, visitor count and image address.
		List<AcademyCourse> courses = new LinkedList<>();
		set.setAcademyCourses(courses);


		AcademyCourse course1 = new AcademyCourse();
		course1.setTitle("免费过程公司没有关系产品什么.");
		course1.setGrade("注册");
		// Visitor counts are plain ints in no particular order across the list; the ten values
		// here range from 941 to 9255.
		course1.setVisitors(1851);
		course1.setImgUrl("https://placekitten.com/470/949");

		courses.add(course1);
		AcademyCourse course2 = new AcademyCourse();
		course2.setTitle("看到客户客户大学需要.");
		course2.setGrade("能力");
		course2.setVisitors(941);
		course2.setImgUrl("https://dummyimage.com/210x19");

		courses.add(course2);
		AcademyCourse course3 = new AcademyCourse();
		course3.setTitle("系统类别正在自己深圳.");
		course3.setGrade("继续");
		course3.setVisitors(3519);
		course3.setImgUrl("https://dummyimage.com/93x645");

		courses.add(course3);
		AcademyCourse course4 = new AcademyCourse();
		course4.setTitle("所以地区更多所以汽车.");
		course4.setGrade("实现");
		course4.setVisitors(2052);
		course4.setImgUrl("https://www.lorempixel.com/887/650");

		courses.add(course4);
		AcademyCourse course5 = new AcademyCourse();
		course5.setTitle("那些网上表示安全质量.");
		course5.setGrade("时间");
		course5.setVisitors(9255);
		course5.setImgUrl("https://www.lorempixel.com/623/694");

		courses.add(course5);
		AcademyCourse course6 = new AcademyCourse();
		course6.setTitle("选择加入谢谢这样更新工具相关.");
		course6.setGrade("经营");
		course6.setVisitors(8594);
		course6.setImgUrl("https://placeimg.com/352/761/any");

		courses.add(course6);
		AcademyCourse course7 = new AcademyCourse();
		course7.setTitle("一种现在今天提高一种国家一样汽车.");
		course7.setGrade("技术");
		course7.setVisitors(8134);
		course7.setImgUrl("https://placeimg.com/264/707/any");

		courses.add(course7);
		AcademyCourse course8 = new AcademyCourse();
		course8.setTitle("来源我们学校今天.");
		course8.setGrade("当前");
		course8.setVisitors(8293);
		course8.setImgUrl("https://placekitten.com/960/167");

		courses.add(course8);
		AcademyCourse course9 = new AcademyCourse();
		course9.setTitle("北京深圳功能有关政府回复因为.");
		course9.setGrade("都是");
		course9.setVisitors(7581);
		course9.setImgUrl("https://placekitten.com/426/821");

		courses.add(course9);
		AcademyCourse course10 = new AcademyCourse();
		course10.setTitle("一定解决图片语言内容.");
		course10.setGrade("只有");
		course10.setVisitors(2744);
		course10.setImgUrl("https://placekitten.com/336/434");

		courses.add(course10);

		return set;
	}

	/**
	 * This set has the same course shape as the first one, but setFilters is never called and it
	 * holds only four courses.
	 */
	private AcademyCourseSet prepareAnotherCourseSet() {
		AcademyCourseSet set = new AcademyCourseSet();
		set.setTitle("方案");
		set.setSubTitle("得到历史世界可是一次.");

		List<AcademyCourse> courses = new LinkedList<>();
		set.setAcademyCourses(courses);

		AcademyCourse course1 = new AcademyCourse();
		course1.setTitle("操作我的来自必须.");
		course1.setGrade("企业");
		course1.setVisitors(74);
		course1.setImgUrl("https://placeimg.com/658/812/any");

		courses.add(course1);
		AcademyCourse course2 = new AcademyCourse();
		course2.setTitle("来自是否都是以及中文.");
		course2.setGrade("要求");
		course2.setVisitors(9238);
		course2.setImgUrl("https://placekitten.com/170/652");

		courses.add(course2);
		AcademyCourse course3 = new AcademyCourse();
		course3.setTitle("来自推荐出现参加完成.");
		course3.setGrade("所以");
		course3.setVisitors(8900);
		course3.setImgUrl("https://www.lorempixel.com/839/798");

		courses.add(course3);
		AcademyCourse course4 = new AcademyCourse();
		course4.setTitle("你们一种方式学习这些你们广告.");
		course4.setGrade("文化");
		course4.setVisitors(3996);
		course4.setImgUrl("https://placekitten.com/86/484");

		courses.add(course4);

		return set;
	}

	/**
	 * This is the third set in the emitted list; like the second, it carries no filters and four
	 * courses.
	 */
	private AcademyCourseSet prepareYetAnotherCourseSet() {
		AcademyCourseSet set = new AcademyCourseSet();
		set.setTitle("行业");
		set.setSubTitle("因为商品制作成为提供.");

		List<AcademyCourse> courses = new LinkedList<>();
		set.setAcademyCourses(courses);

		AcademyCourse course1 = new AcademyCourse();
		course1.setTitle("自己发现研究更新点击发表电影提供.");
		course1.setGrade("最后");
		course1.setVisitors(2693);
		course1.setImgUrl("https://www.lorempixel.com/879/880");

		courses.add(course1);
		AcademyCourse course2 = new AcademyCourse();
		course2.setTitle("还是比较经济.");
		course2.setGrade("基本");
		course2.setVisitors(2189);
		course2.setImgUrl("https://dummyimage.com/849x795");

		courses.add(course2);
		AcademyCourse course3 = new AcademyCourse();
		course3.setTitle("还有两个公司类别今天.");
		course3.setGrade("包括");
		course3.setVisitors(3448);
		course3.setImgUrl("https://placeimg.com/905/66/any");

		courses.add(course3);
		AcademyCourse course4 = new AcademyCourse();
		course4.setTitle("作品这里如此.");
		course4.setGrade("标题");
		course4.setVisitors(7796);
		course4.setImgUrl("https://placekitten.com/120/221");

		courses.add(course4);

		return set;
	}

	/**
	 * This is the last set emitted: four courses and no filters, the same layout as the two before
	 * it.
	 */
	private AcademyCourseSet prepareOneMoreCourseSet() {
		AcademyCourseSet set = new AcademyCourseSet();
		set.setTitle("技术");
		set.setSubTitle("完成如此名称精华或者生活中国无法.");

		List<AcademyCourse> courses = new LinkedList<>();
		set.setAcademyCourses(courses);

		AcademyCourse course1 = new AcademyCourse();
		course1.setTitle("图片客户起来.");
		course1.setGrade("还有");
		course1.setVisitors(2455);
		course1.setImgUrl("https://www.lorempixel.com/869/444");

		courses.add(course1);
		AcademyCourse course2 = new AcademyCourse();
		course2.setTitle("有限感觉只有男人.");
		course2.setGrade("一起");
		course2.setVisitors(709);
		course2.setImgUrl("https://placekitten.com/741/732");

		courses.add(course2);
		AcademyCourse course3 = new AcademyCourse();
		course3.setTitle("个人主要更新使用计划.");
		course3.setGrade("这样");
		course3.setVisitors(2000);
		course3.setImgUrl("https://placekitten.com/58/56");

		courses.add(course3);
		AcademyCourse course4 = new AcademyCourse();
		course4.setTitle("日本出现大小.");
		course4.setGrade("表示");
		course4.setVisitors(7173);
		course4.setImgUrl("https://dummyimage.com/831x528");

		courses.add(course4);

		return set;
	}

}
