package d.k.a;

/**
 * f_2 calls the three-argument a only after the two-argument a returns true for that level and
 * tag.
 */
public interface c_2 {

    /** Returns true if log messages with the specified tag are to be logged at the specified level. */
    boolean a(int level, String tag);

    /** Logs the specified arguments, using the specified tag. */
    void a(int level, String tag, String msg);
}
