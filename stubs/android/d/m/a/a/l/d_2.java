// Stand-in for SmartRefreshLayout 1.x OnRefreshListener (obfuscated d.m.a.a.l.d).
package d.m.a.a.l;

import d.m.a.a.f.i_2;

public interface d_2 {
    /** Called when a refresh starts. */
    void a(i_2 refreshLayout);
}
