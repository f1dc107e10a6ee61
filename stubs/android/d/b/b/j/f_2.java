// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view.TimePickerView), obfuscated as d.b.b.j.f_2: a date dialog.
package d.b.b.j;

import android.app.AlertDialog;
import android.widget.DatePicker;

import d.b.b.g.a_2;

import java.util.GregorianCalendar;

public class f_2 {
    public final a_2 options;
    public DatePicker picker;
    public AlertDialog dialog;

    public f_2(a_2 options) {
        this.options = options;
    }

    /** show: confirming calls the time listener with the chosen day at 00:00 local time. */
    public void f() {
        if (dialog == null) {
            picker = new DatePicker(options.Q);
            dialog = new AlertDialog.Builder(options.Q)
                    .setTitle(options.T)
                    .setView(picker)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, which) -> options.b.onTimeSelect(
                            new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()).getTime(),
                            dialog.getButton(which)))
                    .create();
        }
        dialog.show();
    }
}
