// Stand-in for Android-PickerView's OptionsPickerView: a dialog listing the items.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    public final PickerOptions options;
    public List<T> items = new ArrayList<>();
    public int selected;
    public AlertDialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    /** The items to choose from; the choice starts at the first. */
    public void setPicker(List<T> items) {
        this.items = items;
        selected = 0;
    }

    /** Confirming calls the select listener with the chosen index. */
    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.textContentTitle)
                .setSingleChoiceItems(labels, selected, (d, which) -> selected = which)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> options.optionsSelectListener.onOptionsSelect(selected, 0, 0, dialog.getButton(which)))
                .show();
    }
}
