package d.k.a;

/**
 * The shared f_2 instance. The field is public and not final, so any caller can swap it.
 */
public final class e_2 {
    /** The base logger. */
    public static f_2 a = new f_2();
}
