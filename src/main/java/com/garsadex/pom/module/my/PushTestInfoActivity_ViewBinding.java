/*
 * Binds the push-info screen's views into PushTestInfoActivity and wires the copy view so that a
 * click puts the activity's pushToken on the clipboard as plain text labeled "token" and shows a
 * short toast. The constructor must run on the inflated view hierarchy before the activity reads
 * these fields. Each lookup throws if its id is absent or has the wrong type. unbind() clears the
 * three view fields and detaches the click listener, and may run only once, because a second call
 * finds target null and throws.
 */
package com.garsadex.pom.module.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class PushTestInfoActivity_ViewBinding implements Unbinder {
  public PushTestInfoActivity target;

  /**
   * Kept only so unbind() can remove the click listener, since the copy view is not stored on the
   * activity.
   */
  public View tokenCopyView;

  public PushTestInfoActivity_ViewBinding(PushTestInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tbPushInfo = Utils.findRequiredViewAsType(source, R.id.tb_push_info, "field 'tbPushInfo'", Toolbar.class);
    target.tvPushInfoPlatform = Utils.findRequiredViewAsType(source, R.id.tv_push_info_platform, "field 'tvPushInfoPlatform'", TextView.class);
    target.tvPushInfoToken = Utils.findRequiredViewAsType(source, R.id.tv_push_info_token, "field 'tvPushInfoToken'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_push_info_token_copy, "field 'tvPushInfoTokenCopy' and method 'onViewClicked'");
    // Only verifies that the view has the expected type
    Utils.castView(view, R.id.tv_push_info_token_copy, "field 'tvPushInfoTokenCopy'", TextView.class);
    tokenCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        PushTestInfoActivity activity = target;
        // The clipboard service is looked up by its string name; when it is unavailable, nothing
        // is copied and no toast appears.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        if (clipboard != null) {
          clipboard.setPrimaryClip(ClipData.newPlainText("token", activity.pushToken));
          Toast toast = Toast.makeText(activity, null, Toast.LENGTH_SHORT);
          toast.setText("复制成功");
          toast.show();
        }
      }
    });
  }

  @Override
  public void unbind() {
    PushTestInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPushInfo = null;
    target.tvPushInfoPlatform = null;
    target.tvPushInfoToken = null;

    tokenCopyView.setOnClickListener(null);
    tokenCopyView = null;
  }
}
