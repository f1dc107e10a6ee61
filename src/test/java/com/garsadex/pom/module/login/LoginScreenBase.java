package com.garsadex.pom.module.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.garsadex.pom.R;
import com.garsadex.pom.ServerTest;

import app.privacy.dialog.PrivacyPolicyDialog;

import d.o.d.SupportHelper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The replacement server, and the login screen as the app opens it. */
abstract class LoginScreenBase extends ServerTest {

    LoginActivity activity;
    LoginFragment login;

    /** Opens the login screen; the privacy dialog of a first open is agreed to. */
    void openLogin(Intent intent) {
        activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) {
            dialog.findViewById(R.id.btn_agree).performClick();
        }
        login = SupportHelper.findFragment(activity.getSupportFragmentManager(), LoginFragment.class);
    }

    void logInOnScreen(String account, String password) {
        login.etAccount.setText(account);
        login.etPassword.setText(password);
        login.tvLogin.performClick();
    }

    /** Idles the main looper until the condition holds (RxJava io work answers through it). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    Intent waitForStartedActivity() {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
