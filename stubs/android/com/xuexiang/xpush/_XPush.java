// Stand-in for XPush's entry point (com.xuexiang.xpush._XPush): a push service not rebuilt; it names no
// platform and hands out one token per app run, as a registered device would have.
package com.xuexiang.xpush;

import java.util.UUID;

public class _XPush {
    private static final _XPush INSTANCE = new _XPush();

    public static _XPush get() {
        return INSTANCE;
    }

    public String getPlatformName() {
        return "none";
    }

    private final String token = "stand-in-" + UUID.randomUUID();

    public String getPushToken() {
        return token;
    }
}
