// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure.PickerOptions), obfuscated as d.b.b.g.a_2.
package d.b.b.g;

import android.content.Context;

import d.b.b.h.e_2;
import d.b.b.h.g_2;

public class a_2 {
    /** 1 = options picker, 2 = time picker. */
    public final int type;
    /** Options picker's select listener. */
    public e_2 a;
    /** Time picker's select listener. */
    public g_2 b;
    /** Context the dialog is shown in. */
    public Context Q;
    /** Dialog title. */
    public String T;
    /** An int display option the caller sets (3) on the time picker; this stand-in has no use for it. */
    public int m0;

    public a_2(int type) {
        this.type = type;
    }
}
