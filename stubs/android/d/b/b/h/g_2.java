// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener.OnTimeSelectListener), obfuscated as d.b.b.h.g_2.
package d.b.b.h;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void onTimeSelect(Date date, View v);
}
