// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view.OptionsPickerView), obfuscated as d.b.b.j.d_2: a dialog listing the items.
package d.b.b.j;

import android.app.AlertDialog;

import d.b.b.g.a_2;

import java.util.ArrayList;
import java.util.List;

public class d_2<T> {
    public final a_2 options;
    public List<T> items = new ArrayList<>();
    public int selected;
    public AlertDialog dialog;

    public d_2(a_2 options) {
        this.options = options;
    }

    /** setPicker: the items to choose from; the choice starts at the first. */
    public void a(List<T> items) {
        this.items = items;
        selected = 0;
    }

    /** show: confirming calls the select listener with the chosen index. */
    public void f() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        dialog = new AlertDialog.Builder(options.Q)
                .setTitle(options.T)
                .setSingleChoiceItems(labels, selected, (d, which) -> selected = which)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> options.a.onOptionsSelect(selected, 0, 0, dialog.getButton(which)))
                .show();
    }
}
