// Stand-in for the WS upload SDK's start-up call (the vendor SDK isn't available): it keeps the
// upload host it is given, nothing more.
package d.e.a.a.d;

public final class c_2 {
    public static String host;

    public static void a(String uploadHost) {
        host = uploadHost;
    }
}
