/*
 * Covers the password login screen as opened through openLogin: a successful login that hands its
 * extras to MainActivity, a refused password, the enabling of the login button, the privacy
 * dialog's agree and disagree paths, and leaving with two back presses. The two privacy tests
 * build LoginActivity themselves, because openLogin agrees to the dialog on its own. Both ways of
 * leaving without logging in start MainActivity with is_finish set.
 */
package com.garsadex.pom.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.module.main.MainActivity;
import com.garsadex.pom.module.main.MyFragment;

import app.event.RxBus;
import app.event.model.FlagEvent;
import app.privacy.dialog.PrivacyPolicyDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in with mobile and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends LoginScreenBase {

    @Test
    public void userLogsInAndMainActivityOpensWithTheLoginExtras() {
        List<FlagEvent> events = new ArrayList<>();
        // Subscribed before the screen opens, so the flag event posted on login is captured.
        RxBus.getInstance().ofType(FlagEvent.class).subscribe(events::add);
        openLogin(new Intent(App.context, LoginActivity.class).putExtra("content_id", "12"));

        logInOnScreen("13800000001", "pass1234");
        Intent next = waitForStartedActivity();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("content_id"));
        assertTrue(activity.isFinishing());
        assertTrue(events.get(0).flag);
        // The token saved under user_info must be one the server issued, which ties the stored
        // session to this login.
        String token = App.instance.getSharedPreferences("user_info", 0).getString("access_token", null);
        assertTrue(server.store().tokens.containsKey(token));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The mine tab, the fragment at index 1, shows the logged-in user's name from the server.
        main.navigationView.setSelectedItemId(R.id.item_mine);
        idle();
        assertEquals("张三", ((MyFragment) main.fragments[1]).tvUserName.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStays() {
        openLogin(new Intent(App.context, LoginActivity.class));

        logInOnScreen("13800000001", "wrong");
        // Any toast ends the wait; the assertion then requires it to be the login-failed text.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(App.instance.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyFieldKeepsLoginDisabled() {
        openLogin(new Intent(App.context, LoginActivity.class));

        login.etAccount.setText("13800000001");
        // With only the account filled the button stays off; it turns on once the password is
        // filled too.
        assertFalse(login.tvLogin.isEnabled());
        login.etPassword.setText("pass1234");
        assertTrue(login.tvLogin.isEnabled());
    }

    @Test
    public void agreeingToThePrivacyPolicyIsRemembered() {
        Intent intent = new Intent(App.context, LoginActivity.class);
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());

        dialog.findViewById(R.id.btn_agree).performClick();

        assertFalse(dialog.isShowing());
        // Clearing the dialog record means a null latest dialog proves the second open showed
        // none.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingToThePrivacyPolicyOpensMainActivityToFinish() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_finish", false));
    }

    @Test
    public void backTwiceOpensMainActivityToFinish() {
        openLogin(new Intent(App.context, LoginActivity.class));

        activity.onBackPressed();
        // The first back press starts nothing; only the second one leaves.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_finish", false));
    }
}
