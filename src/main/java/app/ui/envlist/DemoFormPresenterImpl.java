/*
 * Holds the demo application form's choices and submits them. attachView moves the view to the
 * first environment, type and duration and shows the start date. The view then reports each pick
 * through the setters. submitApplication turns the stored indexes into request values and sends
 * them on an IO thread, handling the result on the main thread; on success it records three task
 * updates before telling the view.
 */
package app.ui.envlist;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.http.HttpObserver;

import app.analytics.VipTaskRequests;
import app.presenter.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DemoFormPresenterImpl extends BasePresenter<DemoFormView> implements DemoFormPresenter {
    /**
     * Static and shared by every instance; the positions in this list are the indexes that the
     * view passes to setEnvironmentIndex.
     */
    public static List<String> environmentNames = Arrays.asList("云计算演示环境", "环境B", "环境C", "环境D");
    public static List<String> typeNames = Arrays.asList("界面演示", "功能测试");
    /**
     * Parallel to typeNames: the code at a type index is what submitApplication sends.
     */
    public static List<String> typeCodes = Arrays.asList("demo", "test");
    /**
     * The duration list offered for the first type, which allows only a single day.
     */
    public static List<String> defaultDurations = Collections.singletonList("1天");
    public static List<String> durationOptions = Arrays.asList("1天", "2天", "3天", "4天", "5天", "6天", "7天");

    public int environmentIndex = 0;
    public int typeIndex = 0;
    /**
     * An index into the duration list that is shown, not a day count; zero stands for one day.
     */
    public int days = 0;

    /**
     * Defaults to the moment the presenter is created.
     */
    public Date startDate = new Date();

    /**
     * Formats only the date part, so the time held in startDate is not sent.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

    @Override
    public void attachView(DemoFormView view) {
        super.attachView(view);

        view.selectEnvironment(0);
        view.selectType(0);
        view.selectDays(0);

        view.showStartDate(startDate);
    }

    @Override
    public List<String> getEnvironmentNames() {
        return environmentNames;
    }

    @Override
    public List<String> getTypeNames() {
        return typeNames;
    }

    @Override
    public List<String> getDurationOptions() {
        // The first type name returns the one-item list; every other type returns all seven
        // options.
        if ("界面演示".equals(typeNames.get(typeIndex))) return defaultDurations;

        return durationOptions;
    }

    @Override
    public void setEnvironmentIndex(int index) {
        environmentIndex = index;
    }

    @Override
    public void setTypeIndex(int index) {
        typeIndex = index;

        // The duration options depend on the type, so the choice goes back to the first one.
        view.selectDays(0);
    }

    @Override
    public void setDays(int days) {
        this.days = days;
    }

    @Override
    public void setStartDate(Date date) {
        this.startDate = date;
    }

    /**
     * The environment index and the duration index are each sent plus one, so the first
     * environment goes as 1 and the first duration as 1 day; for example, type index 1 with
     * duration index 2 sends test for 3 days.
     */
    @Override
    public void submitApplication(String applicantName, String purpose) {
        // 调用网络申请
        App.instance.manager.repository.submitHciApply(environmentIndex + 1, typeCodes.get(typeIndex),
                applicantName, dateFormat.format(startDate), days + 1, purpose)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List>(this) {
                    @Override
                    public void onSuccess(List strings) {
                        // The task updates run before the view is told, and each call carries its
                        // own success and failure messages.
                        VipTaskRequests.finishNewTask(3, "演示申请成功", "演示申请失败");
                        VipTaskRequests.finishEveryTask(8, "演示申请成功", "演示申请失败");
                        VipTaskRequests.finishSignAchievement(12, 1, "演示申请成功", "演示申请失败");

                        view.onSubmitSucceeded();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The stored choices stay as they are, so the user can submit again after
                        // the error.
                        view.showSubmitError(msg);
                    }
                });
    }
}
