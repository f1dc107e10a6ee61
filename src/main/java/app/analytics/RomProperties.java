package app.analytics;

import java.lang.reflect.Method;

/**
 * The detected ROM (set once by RomChecker) and a reader of Android system properties.
 */
public final class RomProperties {
    public static RomInfo info;

    public static class RomInfo {
        public String name;
        public String version;
    }

    /** The system property's value, or null when it can't be read. */
    public static String getProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
