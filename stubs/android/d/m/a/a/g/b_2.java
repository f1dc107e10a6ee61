// Stand-in for SmartRefreshLayout 1.x RefreshState (obfuscated d.m.a.a.g.b).
package d.m.a.a.g;

public enum b_2 {
    None, Refreshing, Loading
}
