/*
 * Sends task completion requests to App.instance.manager.repository. Each request is subscribed on
 * the RxJava io scheduler and fire-and-forget: nothing is returned, and the result list is
 * ignored. The caller supplies both log texts. On success it logs msg and on failure errorMsg,
 * both under the tag "VipTaskManager".
 */
package app.analytics;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.http.HttpObserver;

import d.h.b.d.d.a.CommonUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VipTaskRequests {
    /**
     * finishTime is passed to the repository together with taskId. The other two methods send only
     * taskId.
     */
    public static void finishSignAchievement(final int taskId, int finishTime, final String msg, final String errorMsg) {
        App.instance.manager.repository.finishSignAchievement(taskId, finishTime)
                .subscribeOn(Schedulers.io()).subscribe(new HttpObserver<List>() {
            @Override
            public void onSuccess(List list) {
                CommonUtils.log("VipTaskManager", msg);
            }

            // This callback's own msg parameter shadows the outer one, so the failure log uses
            // errorMsg rather than the message passed here.
            @Override
            public void onFailure(Throwable e, String msg) {
                CommonUtils.log("VipTaskManager", errorMsg);
            }
        });
    }

    public static void finishEveryTask(final int taskId, final String msg, final String errorMsg) {
        App.instance.manager.repository.finishEveryTask(taskId)
                .subscribeOn(Schedulers.io()).subscribe(new HttpObserver<List>() {
            @Override
            public void onSuccess(List list) {
                CommonUtils.log("VipTaskManager", msg);
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                CommonUtils.log("VipTaskManager", errorMsg);
            }
        });
    }

    public static void finishNewTask(final int taskId, final String msg, final String errorMsg) {
        App.instance.manager.repository.finishNewTask(taskId)
                .subscribeOn(Schedulers.io()).subscribe(new HttpObserver<List>() {
            @Override
            public void onSuccess(List list) {
                CommonUtils.log("VipTaskManager", msg);
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                CommonUtils.log("VipTaskManager", errorMsg);
            }
        });
    }
}
