package com.garsadex.pom.module.my;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garsadex.pom.app.App;
import com.garsadex.pom.server.ApiServer;

import app.academy.UserInfoManager;
import app.academy.UserLoginObserver;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/** The replacement server, and user 1 logged in through the app's own login observer. */
public abstract class LoggedInBase {

    public static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        server.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newApp() throws Exception {
        UserInfoManager.InstanceHolder.instance = new UserInfoManager();
        // ButterKnife's click debounce is a process-wide flag that only the main looper turns back
        // on; a test ending right after a click leaves it off.
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    public static void logIn() {
        boolean[] done = new boolean[1];
        App.instance.manager.repository.login("13800000001", "pass1234")
                .blockingSubscribe(new UserLoginObserver(UserInfoManager.InstanceHolder.instance, new UserInfoManager.LogoutCallback() {
                    @Override
                    public void onSuccess() {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        throw new AssertionError(errorMsg, e);
                    }
                }));
        assertTrue(done[0]);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (RxJava io work answers through it). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }
}
