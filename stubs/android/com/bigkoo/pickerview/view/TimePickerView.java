// Stand-in for Android-PickerView's TimePickerView: a date dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.GregorianCalendar;

/**
 * Unlike the library's wheel picker, this stub shows a platform DatePicker dialog, built once and
 * reused, so only a day is chosen.
 */
public class TimePickerView {
    public final PickerOptions options;
    public DatePicker picker;
    public AlertDialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    /** Confirming calls the time listener with the chosen day at 00:00 local time. */
    public void show() {
        if (dialog == null) {
            picker = new DatePicker(options.context);
            dialog = new AlertDialog.Builder(options.context)
                    .setTitle(options.textContentTitle)
                    .setView(picker)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, which) -> options.timeSelectListener.onTimeSelect(
                            new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()).getTime(),
                            dialog.getButton(which)))
                    .create();
        }
        dialog.show();
    }
}
