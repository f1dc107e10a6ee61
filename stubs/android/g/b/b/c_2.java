// Stand-in for Fragmentation swipe-back's SwipeBackFragment (obfuscated g.b.b.c_2): a stack fragment whose view is the SwipeBackLayout b.c (subclasses add their content to it).
package g.b.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import g.b.a.j_2;
import g.b.a.n;
import g.b.b.d.d_2;

public class c_2 extends j_2 {
    public final d_2 b = new d_2(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b.c = new n(inflater.getContext());
        return b.c;
    }
}
