// Stand-in for XPush's entry point (com.xuexiang.xpush._XPush): a push service not rebuilt, so no platform and no token.
package com.xuexiang.xpush;

public class _XPush {
    private static final _XPush INSTANCE = new _XPush();

    public static _XPush get() {
        return INSTANCE;
    }

    public String getPlatformName() {
        return "none";
    }

    public String getPushToken() {
        return "";
    }
}
