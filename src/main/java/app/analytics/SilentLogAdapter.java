package app.analytics;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

/**
 * Subclass of AndroidLogAdapter whose isLoggable(level, tag) check always answers false.
 */
public final class SilentLogAdapter extends AndroidLogAdapter {
    public SilentLogAdapter(FormatStrategy delegate) {
        super(delegate);
    }

    // Reports nothing as loggable.
    @Override
    public boolean isLoggable(int level, String tag) {
        return false;
    }
}
