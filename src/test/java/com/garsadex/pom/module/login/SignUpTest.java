/*
 * Registers a mobile from the login screen against the test server. openSignUp moves from the
 * login fragment to the sign-up fragment, requests a code, reads the issued code from the server
 * store, fills both password fields, ticks the caution box and submits. The tests then check that
 * a new mobile succeeds and returns to login, and that a registered mobile is refused.
 */
package com.garsadex.pom.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.module.main.MainActivity;

import d.o.d.SupportHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register a new mobile from the login screen, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends LoginScreenBase {

    SignUpFragment openSignUp(String phone, String password) {
        openLogin(new Intent(App.context, LoginActivity.class));
        login.rootView.findViewById(R.id.tv_sign_up).performClick();
        idle();
        SignUpFragment signUp = SupportHelper.findFragment(activity.getSupportFragmentManager(), SignUpFragment.class);
        assertNotNull(signUp);
        signUp.etPhone.setText(phone);
        signUp.tvVerification.performClick();
        // The code button turns disabled right after the click, before the code has reached the
        // server store.
        assertFalse(signUp.tvVerification.isEnabled());
        waitUntil(() -> server.store().codes.containsKey(phone));
        signUp.etVerification.setText(server.store().codes.get(phone));
        signUp.etPassword.setText(password);
        signUp.etConfirmPsw.setText(password);
        signUp.cbCaution.setChecked(true);
        // With every field filled and the box ticked, submit must be enabled.
        assertTrue(signUp.tvSignUp.isEnabled());
        signUp.tvSignUp.performClick();
        return signUp;
    }

    @Test
    public void newMobileRegistersWithItsCodeAndLogsIn() {
        openSignUp("13900000009", "pass9999");
        // Success removes the sign-up fragment and returns to login with the new mobile filled in.
        waitUntil(() -> SupportHelper.findFragment(activity.getSupportFragmentManager(), SignUpFragment.class) == null);

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", login.etAccount.getText().toString());
        login.etPassword.setText("pass9999");
        login.tvLogin.performClick();
        assertEquals(MainActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegisteredMobileIsRefusedWithTheServerMessage() {
        SignUpFragment signUp = openSignUp("13800000001", "pass1234");
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // A refused sign-up keeps the fragment added.
        assertTrue(signUp.isAdded());
    }
}
