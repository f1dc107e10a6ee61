// Stand-in for SmartRefreshLayout 1.x obfuscated internal base of the classic header and footer (d.m.a.a.j.a): a line of text shown while refreshing or loading.
package d.m.a.a.j;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import d.m.a.a.f.d_2;

public abstract class a_2 extends TextView implements d_2 {
    public final Style i = new Style();

    public a_2(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setVisibility(GONE);
    }

    public void show(boolean shown) {
        setVisibility(shown && i.c ? VISIBLE : GONE);
    }

    public static class Style {
        /** Whether the line is shown at all. */
        public boolean c = true;
    }
}
