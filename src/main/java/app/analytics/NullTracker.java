package app.analytics;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

/**
 * Subclass of AndroidLogAdapter whose isLoggable(level, tag) check always answers false.
 */
public final class NullTracker extends AndroidLogAdapter {
    public NullTracker(FormatStrategy delegate) {
        super(delegate);
    }

    // Reports nothing as loggable.
    @Override
    public boolean isLoggable(int level, String tag) {
        return false;
    }
}
