/*
 * Sends the notification-click broadcast XPush uses, addressed to the app's own package with a
 * PushMessage extra, and checks which activity PushClickReceiver starts.
 * clickInformationNotification builds the message for information item 3 and idles the main
 * looper, so the receiver has run before a test reads the started activities. freshState resets
 * the receiver's static filter fields before each test, so a value left by an earlier test cannot
 * affect this one. The login state, set through ServerTest's logIn or directly on UserInfoManager,
 * decides between MainActivity and LoginActivity.
 */
package com.garsadex.pom.base.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garsadex.pom.model.bean.LoginInfo;
import com.garsadex.pom.module.login.LoginActivity;
import com.garsadex.pom.module.main.HomepageInformationActivity;
import com.garsadex.pom.module.main.MainActivity;
import com.garsadex.pom.ServerTest;
import com.xuexiang.xpush.core.receiver.impl.AbstractPushReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.academy.UserInfoManager;
import lib.push.api.entity.PushMessage;

/** A clicked push notification: the broadcast XPush sends, received by the app's receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushClickReceiverTest extends ServerTest {
    /**
     * Set in freshState; every sent broadcast and started activity is read through its shadow.
     */
    Application app;

    @Before
    public void freshState() {
        app = RuntimeEnvironment.getApplication();
        PushClickReceiver.filterTitle = PushClickReceiver.filterContent = "";
        PushClickReceiver.filterType = PushClickReceiver.filterId = "";
    }

    /** The notification of information item 3 is clicked. */
    void clickInformationNotification() {
        PushMessage message = new PushMessage();
        message.title = "产品资讯 3";
        message.content = "第3条资讯的摘要";
        // The receiver passes these extras on; the id is a string here, and MainActivity later
        // turns it into the int id 3.
        message.extras.put("content_type", "info");
        message.extras.put("content_id", "3");
        app.sendBroadcast(new Intent(AbstractPushReceiver.ACTION_NOTIFICATION_CLICK)
                .setPackage(app.getPackageName()).putExtra("message", message));
        // Idling delivers the broadcast, so on return any activity the receiver started is queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logged in, a click starts MainActivity with content_id. On setup, MainActivity starts
     * HomepageInformationActivity with id 3 and the message title. A second identical click then
     * starts nothing.
     */
    @Test
    public void clickOpensMainThenTheItemAndTheSameMessageAgainOpensNothing() {
        logIn("13800000001", "pass1234");
        clickInformationNotification();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("3", main.getStringExtra("content_id"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertNotNull(item);
        assertEquals(HomepageInformationActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(3, item.getIntExtra("id", 0));
        assertEquals("产品资讯 3", item.getStringExtra("title"));

        // Drains the application's queue so that the final null check sees only what the second
        // click starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // MainActivity's own requests (its permission request) are not the receiver's
        }
        clickInformationNotification();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * With no login at all, the receiver starts LoginActivity.
     */
    @Test
    public void withNoLoginTheClickOpensLogin() {
        clickInformationNotification();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterLogoutTheClickOpensLoginWithTheContent() {
        // the state LogoutObserver leaves behind
        UserInfoManager.InstanceHolder.instance.loginInfo = new LoginInfo();
        // With an empty LoginInfo in place, LoginActivity is started and receives both the content
        // type and the id.
        clickInformationNotification();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("info", login.getStringExtra("content_type"));
        assertEquals("3", login.getStringExtra("content_id"));
    }

    /**
     * An untitled message is clicked first and whatever it started is discarded. The titled click
     * after it is still delivered with content_id 3, showing that the missing title did not cause
     * the next message to be dropped.
     */
    @Test
    public void aClickAfterOneWithoutTitleIsStillHandled() {
        PushMessage untitled = new PushMessage();
        untitled.extras.put("content_type", "info");
        app.sendBroadcast(new Intent(AbstractPushReceiver.ACTION_NOTIFICATION_CLICK)
                .setPackage(app.getPackageName()).putExtra("message", untitled));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getNextStartedActivity();

        clickInformationNotification();
        assertEquals("3", shadowOf(app).getNextStartedActivity().getStringExtra("content_id"));
    }
}
