// Stand-in for the WS upload SDK's start-up call (the vendor SDK isn't available): it keeps the
// upload host it is given, nothing more.
package d.e.a.a.d;

public final class UploadSdk {
    public static String host;

    public static void init(String uploadHost) {
        host = uploadHost;
    }
}
