package com.garsadex.pom.module.my;

import com.garsadex.pom.ServerTest;

/** The replacement server, and user 1 logged in through the app's own login observer. */
public abstract class LoggedInBase extends ServerTest {

    public static void logIn() {
        logIn("13800000001", "pass1234");
    }
}
