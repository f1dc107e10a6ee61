// Stand-in for ButterKnife's obfuscated butterknife.internal.DebouncingOnClickListener (as the
// *_ViewBinding files name it): the real listener, whose doClick hands on to a(View).
package b.c;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b_2 extends DebouncingOnClickListener {
    public abstract void a(View v);

    @Override
    public void doClick(View v) {
        a(v);
    }
}
