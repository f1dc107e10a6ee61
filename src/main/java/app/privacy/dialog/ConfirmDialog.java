/*
 * Shows a bottom-sheet prompt with a title, a message and two buttons, and reports a confirm tap
 * to an optional listener. The constructor inflates the layout, keeps the four views and makes
 * this dialog the click handler for both buttons, so onClick tells them apart by view id. Either
 * button closes the dialog with cancel().
 */
package app.privacy.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsadex.pom.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ConfirmDialog extends BottomSheetDialog implements View.OnClickListener {

    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;


    public ConfirmDialog(@NonNull Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        titleView = root.findViewById(R.id.confirm_title);
        messageView = root.findViewById(R.id.confirm_message);
        cancelButton = root.findViewById(R.id.btn_confirm_cancel);
        confirmButton = root.findViewById(R.id.btn_confirm_ok);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setContentView(root);
    }

    /**
     * Optional; when it is null, a confirm tap only closes the dialog.
     */
    public OnConfirmListener listener;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_cancel:
                cancel();
                break;
            // The listener runs before cancel(), so it is called while the dialog is still open.
            case R.id.btn_confirm_ok:
                if (listener != null) {
                    listener.onConfirm();
                }
                cancel();
                break;
        }
    }

    /**
     * Writes into titleView instead of setting the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
