package app.login;

import android.os.CountDownTimer;

import com.garsadex.pom.module.login.SignUpFragment;

/**
 * Counts down on the sign-up code button; when finished the button can send again.
 */
public class VerificationCountdown extends CountDownTimer {
    public final SignUpFragment fragment;

    public VerificationCountdown(SignUpFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.tvVerification.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        fragment.updateVerificationButton(1);
    }
}
