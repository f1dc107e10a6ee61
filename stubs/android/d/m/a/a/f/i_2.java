// Stand-in for SmartRefreshLayout 1.x RefreshLayout (obfuscated d.m.a.a.f.i): what the listeners get to finish a refresh or a load.
package d.m.a.a.f;

public interface i_2 {
    /** Finishes loading more. */
    void a();

    /** Marks whether no more data can be loaded. */
    void a(boolean noMoreData);

    /** Finishes refreshing. */
    void b();

    /** Finishes loading more. */
    void b(boolean success);

    /** Finishes loading more and marks that no more data can be loaded. */
    void c();
}
