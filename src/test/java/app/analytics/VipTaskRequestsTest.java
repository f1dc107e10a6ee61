/*
 * Logs a user in through the app's UserLoginObserver, opens an article the way a push notification
 * would, then checks what the server stored. MainActivity receives the push extras and starts
 * HomepageInformationActivity, and building that screen leads to the task records that reach the
 * server off the main thread. Because of that, the test polls with waitUntil before it checks user
 * ids, task ids and finish times. The same login also uploads the device push token, which is
 * checked last.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garsadex.pom.app.App;
import com.garsadex.pom.module.main.HomepageInformationActivity;
import com.garsadex.pom.module.main.MainActivity;
import com.garsadex.pom.ServerTest;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.academy.UserInfoManager;
import app.academy.UserLoginObserver;

import com.xuexiang.xpush._XPush;

/** VIP tasks: reading an article reports its tasks, and the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class VipTaskRequestsTest extends ServerTest {
    @Test
    public void readingAnArticleLeavesItsTaskRecordsOnTheServer() throws Exception {
        // The observer below is given this same instance, so the login result is stored where the
        // app reads it.
        UserInfoManager.InstanceHolder.instance = new UserInfoManager();
        App.instance.manager.repository.login("13800000001", "pass1234").subscribe(new UserLoginObserver(
                UserInfoManager.InstanceHolder.instance, new UserInfoManager.RequestCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed login throws from the callback, carrying the server's message
                        // and cause.
                        throw new AssertionError(errorMsg, e);
                    }
                }));
        // the article is opened the way a notification for it opens it
        Intent push = new Intent(App.instance, MainActivity.class).putExtra("content_type", "info")
                .putExtra("content_id", "2").putExtra("title", "产品资讯 2").putExtra("description", "摘要");
        // setup() runs create, start and resume, so MainActivity reads the extras and asks to
        // start the article screen; Robolectric records that intent instead of launching it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(HomepageInformationActivity.class.getName(), article.getComponent().getClassName());
        // Building the article screen from the recorded intent is what sends the task records.
        Robolectric.buildActivity(HomepageInformationActivity.class, article).setup();

        // The wait uses >= because three records are enough to go on; every stored record is
        // checked in the loop below.
        waitUntil("three task records", () -> server.store().vipTasks.size() >= 3);
        List<String> tasks = new ArrayList<>();
        for (JsonObject record : server.store().vipTasks) {
            assertEquals(1, record.get("user_id").getAsInt());
            // Each record becomes its task id, plus '@' and the finish time when there is one:
            // task 13 finished at 1 gives "13@1", and task 2 gives "2".
            tasks.add(record.get("task_id").getAsString()
                    + (record.has("finish_time") ? "@" + record.get("finish_time").getAsString() : ""));
        }
        // Natural String order removes any dependence on arrival order; comparison is by
        // character, so "13@1" sorts before "2".
        tasks.sort(null);
        assertEquals("[13@1, 2, 9]", tasks.toString());
        // the login also uploaded this device's push token for the user
        waitUntil("the push token", () -> server.store().pushTokens.size() == 1);
        assertEquals(_XPush.get().getPushToken(), server.store().pushTokens.get(0).get("push_token").getAsString());
        assertEquals(1, server.store().pushTokens.get(0).get("user_id").getAsInt());
    }
}
