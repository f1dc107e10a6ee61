// Stand-in for the push library's obfuscated init-filter callback (library not served): asked with a
// push platform code and name, answers whether that platform is to be used. RomChecker implements it.
package d.p.a.a;

public interface b_2 {
    boolean a(int platformCode, String platformName);
}
