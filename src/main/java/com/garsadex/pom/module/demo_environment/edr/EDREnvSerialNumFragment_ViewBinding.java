/*
 * Binds EDREnvSerialNumFragment's views and its copy action. The constructor stores the serial
 * number TextView in the fragment and puts a debounced click listener on tv_copy_serial_number. A
 * click copies target.serialNumber to the system clipboard as plain text, shows a toast and
 * finishes the host activity. unbind removes that listener and clears the references.
 */
package com.garsadex.pom.module.demo_environment.edr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class EDREnvSerialNumFragment_ViewBinding implements Unbinder {
  public EDREnvSerialNumFragment target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  public View copyView;

  public EDREnvSerialNumFragment_ViewBinding(final EDREnvSerialNumFragment target, View source) {
    this.target = target;

    target.tvEdrSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_edr_serial_number, "field 'tvEdrSerialNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy_serial_number, "field 'tvCopySerialNumber' and method 'onViewClicked'");
    TextView tvCopySerialNumber = Utils.castView(view, R.id.tv_copy_serial_number, "field 'tvCopySerialNumber'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Nothing runs once the fragment has no activity. When no clipboard service comes back,
        // the activity is still finished but nothing is copied and no toast shows.
        if (target.getActivity()!=null){
          ClipboardManager clipboardManager = (ClipboardManager) target.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
          if (clipboardManager!=null){
            // 将文本内容放到系统剪贴板里。
            clipboardManager.setPrimaryClip(
                    ClipData.newPlainText("token",target.serialNumber));
            target.showToast("复制成功");
          }
          target.getActivity().finish();
        }
      }
    });
  }

  @Override
  public void unbind() {
    EDREnvSerialNumFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdrSerialNumber = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
