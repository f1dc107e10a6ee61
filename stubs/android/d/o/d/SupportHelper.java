// Stand-in for a helper library (SupportHelper-like; its real package is not known): findFragment finds a fragment by class; getPushToken gives the push token.
package d.o.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xpush._XPush;

public class SupportHelper {
    /** The first fragment of exactly that class in fm, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends me.yokeyword.fragmentation.ISupportFragment> T findFragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == cls) {
                return (T) f;
            }
        }
        return null;
    }

    /** The token the push service holds for the platform (the push stand-in has none). */
    public static String getPushToken(String platform) {
        return _XPush.get().getPushToken();
    }
}
