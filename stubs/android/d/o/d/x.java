// Stand-in for a helper of the Fragmentation stand-in (obfuscated d.o.d.x): a(FragmentManager, Class) finds a fragment by class (SupportHelper-like); d(platform) gives the push token.
package d.o.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xpush._XPush;

public class x {
    /** The first fragment of exactly that class in fm, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends g.b.a.c_2> T a(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == cls) {
                return (T) f;
            }
        }
        return null;
    }

    /** The token the push service holds for the platform (the push stand-in has none). */
    public static String d(String platform) {
        return _XPush.get().getPushToken();
    }
}
