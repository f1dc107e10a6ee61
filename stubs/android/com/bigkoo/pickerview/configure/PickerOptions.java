// Stand-in for Android-PickerView's PickerOptions.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    /** 1 = options picker, 2 = time picker. */
    public final int type;
    /** Options picker's select listener. */
    public OnOptionsSelectListener optionsSelectListener;
    /** Time picker's select listener. */
    public OnTimeSelectListener timeSelectListener;
    /** Context the dialog is shown in. */
    public Context context;
    /** Dialog title. */
    public String textContentTitle;
    /** An int display option the caller sets (3) on the time picker; this stand-in has no use for it. */
    public int m0;

    public PickerOptions(int type) {
        this.type = type;
    }
}
