// Stand-in for SmartRefreshLayout 1.x OnLoadMoreListener (obfuscated d.m.a.a.l.b).
package d.m.a.a.l;

import d.m.a.a.f.i_2;

public interface b_2 {
    /** Called when loading more starts. */
    void b(i_2 refreshLayout);
}
