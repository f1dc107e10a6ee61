package d.k.a;

/**
 * The shared LoggerPrinter instance. The field is public and not final, so any caller can swap it.
 */
public final class Logger {
    /** The base logger. */
    public static LoggerPrinter printer = new LoggerPrinter();
}
