package com.garsadex.pom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garsadex.pom.app.App;
import com.garsadex.pom.server.ApiServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowEnvironment;

import app.academy.UserInfoManager;
import app.academy.UserLoginObserver;
import app.config.AppPaths;
import app.download.DownloadManager;
import app.download.Notifications;
import app.event.RxBus;
import butterknife.internal.DebouncingOnClickListener;
import com.liulishuo.okdownload.OkDownload;

/**
 * The replacement server on a free loopback port as the API base URL, a fresh start per test,
 * and main-looper waits.
 */
public abstract class ServerTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        server.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    /**
     * Each test has a new App; the process-wide singletons and the download folder that outlive it
     * start over. ButterKnife's debounce flag comes back on through the main looper, which the
     * previous test may have left with the flag off: taps on @OnClick views would be dropped.
     */
    @Before
    public void startOver() throws Exception {
        UserInfoManager.InstanceHolder.instance = new UserInfoManager();
        RxBus.instance = null;
        Field okDownload = OkDownload.class.getDeclaredField("singleton");
        okDownload.setAccessible(true);
        okDownload.set(null, null);
        DownloadManager.instance = null;
        Notifications.notificationManager = null;
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // AppPaths keeps the storage folder of the first test run in this JVM: later tests use it
        // too (the file provider reads it), starting empty.
        File downloads = new File(AppPaths.downloadDir);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().getParentFile().getParentFile().toPath());
        File[] old = downloads.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs in as the login screen does: app_login answered into the app's UserLoginObserver. */
    protected static void logIn(String mobile, String password) {
        boolean[] done = new boolean[1];
        App.instance.manager.repository.login(mobile, password).blockingSubscribe(
                new UserLoginObserver(UserInfoManager.InstanceHolder.instance, new UserInfoManager.RequestCallback() {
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

    /** Idles the main looper until the condition holds (RxJava io work answers through it). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    protected static void waitUntil(BooleanSupplier condition) {
        waitUntil("the condition", condition);
    }

    /** The first view under this one, itself included, of the type that passes the test. */
    protected static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
