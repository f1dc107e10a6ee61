// Stand-in for SmartRefreshLayout 1.x RefreshHeader (obfuscated d.m.a.a.f.d): the header view of a refresh layout.
package d.m.a.a.f;

public interface d_2 {
}
