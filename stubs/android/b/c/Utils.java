// Stand-in for butterknife.internal.Utils under the obfuscated package b.c: hands on to the real one.
package b.c;

import android.view.View;

public final class Utils {
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
