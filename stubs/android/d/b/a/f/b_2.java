// Stand-in for ConvenientBanner's Holder under its obfuscated name (d.b.a.f.b): binds one banner page.
package d.b.a.f;

import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;

public abstract class b_2<T> extends Holder<T> {
    public b_2(View itemView) {
        super(itemView);
    }
}
