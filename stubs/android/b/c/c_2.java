// Stand-in for ButterKnife's obfuscated butterknife.internal.Utils (as the *_ViewBinding files name it):
// hands each call on to the real butterknife.internal.Utils (com.jakewharton:butterknife 10.2.1).
package b.c;

import android.view.View;

import butterknife.internal.Utils;

public final class c_2 {
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
