// Stand-in for the push library's init callback (library not served; its real name is not known):
// asked with a push platform code and name, answers whether that platform is to be used. RomChecker
// implements it.
package d.p.a.a;

public interface PushInitCallback {
    boolean onInitPush(int platformCode, String platformName);
}
