/*
 * Turns a log call into one message and hands it to each registered adapter that accepts its level
 * and tag. The varargs method uses up a one-shot per-thread tag, formats the message and calls the
 * four-argument method. Both methods hold the printer's lock.
 */
package d.k.a;

import java.util.ArrayList;
import java.util.List;

public class LoggerPrinter {
    public final ThreadLocal<String> localTag = new ThreadLocal<>();
    public final List<LogAdapter> logAdapters = new ArrayList<>();

    public synchronized void log(int level, String tag, String msg, Throwable tr) {

        if (tr != null && msg != null) {
            msg += " : " + d.h.b.d.d.a.CommonUtils.getStackTraceString(tr);
        }

        if (tr != null && msg == null) {
            msg = d.h.b.d.d.a.CommonUtils.getStackTraceString(tr);
        }

        // After the stack trace is merged in, a null or empty message becomes a fixed placeholder,
        // so adapters never get an empty one.
        if (msg == null || msg.length() == 0) {
            msg = "Empty/NULL log message";
        }

        for (LogAdapter adapter : logAdapters) {
            if (adapter.isLoggable(level, tag)) {
                adapter.log(level, tag, msg);
            }
        }
    }

    public final synchronized void log(int level, Throwable throwable, String format, Object... args) {
        if (format == null) throw new NullPointerException();

        // Consume tag if it has been set.
        String tag = null;
        String t = localTag.get();
        if (t != null) {
            tag = t;
            localTag.remove();
        }

        // Format the args to a message.
        String message;
        // With no args the format is used as it stands, so a literal "%" needs no escaping; with
        // args, "%d" and 5 give "5".
        if (args != null && args.length != 0) {
            message = String.format(format, args);
        } else {
            message = format;
        }

        // Log.
        log(level, tag, message, throwable);
    }
}
