// Stand-in for XPush's push message (XPushMsg) under the name the app uses (lib.push.api.entity.PushMessage).
package lib.push.api.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PushMessage implements Serializable {
    /** -1 when the message carries no id of its own. */
    public int id = -1;
    public String title;
    public String content;
    public Map<String, String> extras = new HashMap<>();
}
