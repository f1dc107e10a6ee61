/*
 * Drives the phone-binding flow against the test server. Before each test the second stored user
 * gets the login name prm_lisi and is marked as needing binding. openBindDialog logs in as that
 * user and accepts the prompt that follows, and sendCode requests a code through the dialog and
 * reads the issued one from the server store. The tests bind with the right code, try a wrong one,
 * and try a phone too short to send to.
 */
package com.garsadex.pom.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.module.main.MainActivity;

import app.privacy.dialog.VerifyCodeDialog;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An account the server flags (status 300) binds a phone, then logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends LoginScreenBase {

    @Before
    public void flagUser2() {
        JsonObject user = server.store().list("users").get(1).getAsJsonObject();
        user.addProperty("mobile", "prm_lisi");
        user.addProperty("needs_binding", true);
    }

    VerifyCodeDialog openBindDialog() {
        openLogin(new Intent(App.context, LoginActivity.class));
        logInOnScreen("prm_lisi", "pass5678");
        // The login answer raises an alert first; only its positive button opens the verification
        // dialog, taken as the latest dialog.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return (VerifyCodeDialog) ShadowDialog.getLatestDialog();
    }

    String sendCode(VerifyCodeDialog dialog, String phone) {
        // The server outlives each test: a code from an earlier test must not pass for the new one.
        server.store().codes.remove(phone);
        dialog.phoneInput.setText(phone);
        dialog.sendCodeView.performClick();
        // The send button turns disabled at once on a valid request, before the server has
        // answered.
        assertFalse(dialog.sendCodeView.isEnabled());
        waitUntil(() -> server.store().codes.containsKey(phone));
        return server.store().codes.get(phone);
    }

    @Test
    public void flaggedAccountIsBoundWithTheIssuedCodeAndLogsIn() {
        VerifyCodeDialog dialog = openBindDialog();
        dialog.codeInput.setText(sendCode(dialog, "13900000002"));
        dialog.confirmView.performClick();
        waitUntil(() -> !dialog.isShowing());

        assertEquals(App.instance.getString(R.string.bind_success_please_login_again), ShadowToast.getTextOfLatestToast());
        assertEquals("13900000002", server.store().list("users").get(1).getAsJsonObject().get("mobile").getAsString());
        // After binding, the login field holds the new phone, and logging in again reaches
        // MainActivity.
        assertEquals("13900000002", login.etAccount.getText().toString());
        login.tvLogin.performClick();
        assertEquals(MainActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheServerMessage() {
        VerifyCodeDialog dialog = openBindDialog();
        String code = sendCode(dialog, "13900000002");
        // Picks a code that cannot equal the issued one: 000000, unless the server issued exactly
        // that, then 111111.
        dialog.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        dialog.confirmView.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The dialog stays open and the user is still marked as needing binding.
        assertTrue(dialog.isShowing());
        assertTrue(server.store().list("users").get(1).getAsJsonObject().get("needs_binding").getAsBoolean());
    }

    @Test
    public void aPhoneNotOfElevenDigitsIsRefused() {
        VerifyCodeDialog dialog = openBindDialog();
        // Ten digits: the dialog refuses the number itself, so the button stays enabled and the
        // server stores no code.
        dialog.phoneInput.setText("1390000000");
        dialog.sendCodeView.performClick();
        idle();

        assertEquals(App.instance.getString(R.string.account_incorrect), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.sendCodeView.isEnabled());
        assertFalse(server.store().codes.containsKey("1390000000"));
    }
}
