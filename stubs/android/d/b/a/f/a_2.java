// Stand-in for ConvenientBanner's CBViewHolderCreator under its obfuscated name (d.b.a.f.a): gives the page layout and a holder for each page view.
package d.b.a.f;

import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;

public interface a_2 {
    /** Makes the holder of an inflated page view. */
    Holder a(View itemView);

    /** The page layout id. */
    int a();
}
