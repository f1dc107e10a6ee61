/*
 * Builds a modal progress dialog in code: a padded, centred vertical panel holding a spinning
 * indicator and, when a message is given, a white text line under it. The view tree is built once
 * in the constructor, so assigning message afterwards does not change what is shown.
 */
package app.privacy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsadex.pom.R;
import com.garsadex.pom.widgets.indicator.MyBallClipRotateIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import d.h.b.d.d.a.CommonUtils;

public class LoadingDialog extends Dialog {

    public CharSequence message;

    public LoadingDialog(@NonNull Context context, CharSequence message) {
        super(context, R.style.LoadingDialog);
        this.message = message;
        LinearLayout rootContainer = new LinearLayout(getContext());
        rootContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 30dp on every side, converted to pixels for the current screen.
        int paddingPx = CommonUtils.dp2px(getContext(), 30.0F);
        rootContainer.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        rootContainer.setGravity(Gravity.CENTER);
        rootContainer.setBackgroundResource(R.drawable.base_dialog_bg);
        AVLoadingIndicatorView icon = new AVLoadingIndicatorView(getContext());
        int iconSizePx = CommonUtils.dp2px(getContext(), 50.0F);
        icon.setLayoutParams(new ViewGroup.LayoutParams(iconSizePx, iconSizePx));
        icon.setIndicator(new MyBallClipRotateIndicator());
        // Opaque ARGB colour for the spinner.
        icon.setIndicatorColor(0xff1E93EF);
        rootContainer.addView(icon);
        // A null message leaves only the spinner.
        if (this.message != null) {
            TextView messageView = new TextView(getContext());
            messageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            messageView.setText(this.message);
            messageView.setTextColor(Color.WHITE);
            rootContainer.addView(messageView);
        }
        // Back presses and outside taps cannot close it, so the code that showed it must dismiss
        // it.
        setCancelable(false);
        setContentView(rootContainer);
    }

}
