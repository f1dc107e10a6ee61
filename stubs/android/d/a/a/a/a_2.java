// Stand-in for an obfuscated helper library (not served) that EventTracker and FragmentWebViewClient
// use to build event keys, event parameter maps and log texts.
package d.a.a.a;

import java.util.HashMap;

public final class a_2 {
    public static String a(String prefix, int id) {
        return prefix + id;
    }

    public static HashMap<String, Object> a(String k1, String v1, String k2, String v2) {
        HashMap<String, Object> map = c(k1, v1);
        map.put(k2, v2);
        return map;
    }

    public static HashMap<String, Object> c(String key, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static String d(String prefix, String value) {
        return prefix + value;
    }
}
