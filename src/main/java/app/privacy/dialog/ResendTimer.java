/*
 * Ties one countdown to a VerifyCodeDialog's sendCodeView; the dialog's onStop cancels it only if
 * it was also stored in the dialog's countDownTimer field.
 */
package app.privacy.dialog;

import android.os.CountDownTimer;

import com.garsadex.pom.R;

/**
 * Shows the countdown in the dialog's sendCodeView and re-enables it when finished.
 */
public class ResendTimer extends CountDownTimer {
    public final VerifyCodeDialog dialog;

    public ResendTimer(VerifyCodeDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;

    }

    @Override
    public void onFinish() {
        dialog.sendCodeView.setEnabled(true);
        dialog.sendCodeView.setText(R.string.resend_code);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 59,999 ms left shows 59 followed by the seconds suffix.
        String newContent = millisUntilFinished / 1000 + "秒";
        dialog.sendCodeView.setText(newContent);

    }
}
