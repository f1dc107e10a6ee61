package d.k.a;

/**
 * LoggerPrinter calls the three-argument log only after isLoggable returns true for that level and
 * tag.
 */
public interface LogAdapter {

    /** Returns true if log messages with the specified tag are to be logged at the specified level. */
    boolean isLoggable(int level, String tag);

    /** Logs the specified arguments, using the specified tag. */
    void log(int level, String tag, String msg);
}
