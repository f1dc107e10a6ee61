/*
 * Exercises the EDR screens under Robolectric in two ways. The first test logs in, fires the EDR
 * home module's launcher from a built MainActivity, then builds the EDRWebActivity it started and
 * checks the URL its Cordova web view loaded. The second builds EDREnvironmentActivity directly
 * and walks its native form from a rejected mail, through the serial-number fragment, to the list
 * fragment. After each step that posts work, idle() runs the queued main-looper tasks so the
 * assertions read settled views.
 */
package com.garsadex.pom.module.demo_environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.config.AppPaths;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.factory.HomepageModuleFactory.HomeModule;
import com.garsadex.pom.module.demo_environment.edr.EDREnvListFragment;
import com.garsadex.pom.module.demo_environment.edr.EDREnvSerialNumFragment;
import com.garsadex.pom.module.demo_environment.edr.EDREnvironmentActivity;
import com.garsadex.pom.module.demo_environment.edr.EDREnvironmentFragment;
import com.garsadex.pom.module.demo_environment.edr.EDRWebActivity;
import com.garsadex.pom.module.main.MainActivity;
import com.garsadex.pom.module.my.LoggedInBase;

import d.o.d.SupportHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The EDR test-device application page from its tile, and the native EDR screens. */
@RunWith(RobolectricTestRunner.class)
public class EdrTest extends LoggedInBase {

    @Test
    public void theEdrTileOpensTheApplicationPage() {
        // logIn runs before MainActivity is built, so the activity starts with the session already
        // in place.
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        HomeModule.MODULE_EDR_DEVICE.go.go(main);
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started.getComponent() == null) started = shadowOf(main).getNextStartedActivity();
        assertEquals(EDRWebActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the captured intent hands it the extras the launcher put
        // there.
        EDRWebActivity web = Robolectric.buildActivity(EDRWebActivity.class, started).setup().get();
        idle();

        assertEquals(AppPaths.edrDeviceApplyUrl, shadowOf(web.cordovaView.getWebview()).getLastLoadedUrl());
    }

    @Test
    public void theNativeEdrFormChecksTheMailThenShowsTheSerialNumberAndTheList() {
        EDREnvironmentActivity activity = Robolectric.buildActivity(EDREnvironmentActivity.class).setup().get();
        idle();
        EDREnvironmentFragment form = SupportHelper.findFragment(activity.getSupportFragmentManager(), EDREnvironmentFragment.class);
        // A malformed address must be rejected with the format-error toast before the form moves
        // on.
        form.eivEdrMail.editText.setText("not a mail");
        form.rootView.findViewById(R.id.tv_submit_application).performClick();
        idle();
        assertEquals(App.instance.getString(R.string.email_format_error), ShadowToast.getTextOfLatestToast());

        form.eivEdrMail.editText.setText("it@example.com");
        form.rootView.findViewById(R.id.tv_submit_application).performClick();
        idle();
        // A valid address moves the activity on to the serial-number fragment, which shows the
        // fixed text asserted below.
        EDREnvSerialNumFragment serial = SupportHelper.findFragment(activity.getSupportFragmentManager(), EDREnvSerialNumFragment.class);
        assertEquals("test serial number", serial.tvEdrSerialNumber.getText().toString());

        // Closing the serial-number screen leaves the list fragment in the activity.
        serial.closeButton.performClick();
        idle();
        assertNotNull(SupportHelper.findFragment(activity.getSupportFragmentManager(), EDREnvListFragment.class));
    }
}
