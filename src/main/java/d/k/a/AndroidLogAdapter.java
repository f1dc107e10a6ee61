/*
 * A LogAdapter base that passes every log call to its FormatStrategy and leaves isLoggable to
 * subclasses.
 */
package d.k.a;

import com.orhanobut.logger.FormatStrategy;

public abstract class AndroidLogAdapter implements LogAdapter {
    public final FormatStrategy formatStrategy;

    public AndroidLogAdapter(FormatStrategy strategy) {
        // A null strategy fails here at construction rather than at the first log call.
        if (strategy == null) throw new NullPointerException();
        this.formatStrategy = strategy;
    }

    @Override
    public void log(int level, String tag, String msg) {
        formatStrategy.log(level, tag, msg);
    }
}
