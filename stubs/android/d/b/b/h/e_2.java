// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener.OnOptionsSelectListener), obfuscated as d.b.b.h.e_2.
package d.b.b.h;

import android.view.View;

public interface e_2 {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
