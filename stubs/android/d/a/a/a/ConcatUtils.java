// Stand-in for a helper library (not served; its real name is not known) that EventTracker and
// FragmentWebViewClient use to build event keys, event parameter maps and log texts.
package d.a.a.a;

import java.util.HashMap;

public final class ConcatUtils {
    public static String concat(String prefix, int id) {
        return prefix + id;
    }

    public static HashMap<String, Object> mapOf(String k1, String v1, String k2, String v2) {
        HashMap<String, Object> map = mapOf(k1, v1);
        map.put(k2, v2);
        return map;
    }

    public static HashMap<String, Object> mapOf(String key, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
