// Stand-in for Fragmentation's show/hide action (obfuscated g.b.a.x): shows one fragment of a FragmentManager and hides the other given one, or every other one when that is null; run by r.a(FragmentManager, x).
package g.b.a;

import androidx.fragment.app.FragmentManager;

public class x {
    public final c_2 show, hide;

    public x(r transactionDelegate, FragmentManager fragmentManager, c_2 show, c_2 hide) {
        this.show = show;
        this.hide = hide;
    }
}
