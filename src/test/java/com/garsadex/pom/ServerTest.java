package com.garsadex.pom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garsadex.pom.server.ApiServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import butterknife.internal.DebouncingOnClickListener;

/** The replacement server on a free loopback port as the API base URL, and main-looper waits. */
public abstract class ServerTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        server.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    /**
     * ButterKnife's debounce flag is static and comes back on through the main looper, which the
     * previous test may have left with the flag off: taps on @OnClick views would be dropped.
     */
    @Before
    public void enableClicks() throws Exception {
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
