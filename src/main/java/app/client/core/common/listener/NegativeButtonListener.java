package app.client.core.common.listener;

import android.content.DialogInterface;

/**
 * A dialog's negative button: it only closes the dialog.
 */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public static final NegativeButtonListener INSTANCE = new NegativeButtonListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
