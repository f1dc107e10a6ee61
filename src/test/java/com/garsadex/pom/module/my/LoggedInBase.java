package com.garsadex.pom.module.my;

import static org.junit.Assert.assertTrue;

import com.garsadex.pom.app.App;
import com.garsadex.pom.ServerTest;

import app.academy.UserInfoManager;
import app.academy.UserLoginObserver;

import java.util.function.BooleanSupplier;


/** The replacement server, and user 1 logged in through the app's own login observer. */
public abstract class LoggedInBase extends ServerTest {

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
