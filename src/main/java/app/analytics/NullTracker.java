package app.analytics;

import app.log.a_2;
import app.log.b_2;

/**
 * Subclass of a_2 whose a(level, tag) check always answers false.
 */
public final class NullTracker extends a_2 {
    public NullTracker(b_2 delegate) {
        super(delegate);
    }

    // Reports nothing as loggable.
    @Override
    public boolean a(int level, String tag) {
        return false;
    }
}
