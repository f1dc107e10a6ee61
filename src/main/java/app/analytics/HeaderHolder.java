/*
 * A mutable holder for a map of string headers; it starts null.
 */
package app.analytics;

import java.util.Map;

public class HeaderHolder {
    public Map<String, String> headers;
}
