package util.text;

/**
 * Builds the event parameter texts: a prefix to append to, or a key followed by an index.
 */
public final class EventParams {
    public static StringBuilder of(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String getParam(String key, int index) {
        return key + index;
    }
}
