/*
 * Fills in the demo environment application form against the test server's store and follows an
 * application through the record list to its result page. openForm logs in through LoggedInBase,
 * starts DemoEnvironmentActivity and returns the form fragment. choose drives the form's picker
 * dialogs, and openList closes the form to reach the record list and waits for it to load. Tests
 * edit the store's demo_applications array directly to set server-side state; the two list tests
 * that reshape it restore it in finally blocks.
 */
package com.garsadex.pom.module.demo_environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.module.demo_environment.superfusion.DemoEnvListFragment;
import com.garsadex.pom.module.demo_environment.superfusion.DemoEnvResultFragment;
import com.garsadex.pom.module.demo_environment.superfusion.DemoEnvironmentActivity;
import com.garsadex.pom.module.demo_environment.superfusion.DemoEnvironmentFragment;
import com.garsadex.pom.module.my.LoggedInBase;
import com.garsadex.pom.server.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.ui.envlist.DemoFormPresenterImpl;
import com.scwang.smartrefresh.layout.AutoRefreshRunnable;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import d.o.d.SupportHelper;

import g.a.a.a.ZoomImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The demo environment application form, its records and an approved record's result. */
@RunWith(RobolectricTestRunner.class)
public class DemoEnvironmentTest extends LoggedInBase {

    /**
     * Set by openForm; openList and the first test look up fragments in its manager.
     */
    DemoEnvironmentActivity activity;

    DemoEnvironmentFragment openForm() {
        logIn();
        activity = Robolectric.buildActivity(DemoEnvironmentActivity.class).setup().get();
        idle();
        return SupportHelper.findFragment(activity.getSupportFragmentManager(), DemoEnvironmentFragment.class);
    }

    /** Taps a select field and confirms the option at index in the picker it opens. */
    static void choose(View field, int index) {
        // The picker is the latest AlertDialog after the tap; index is the zero-based item clicked
        // before the positive button confirms it.
        field.performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    DemoEnvListFragment openList() {
        // After the close button, the record list is found in the activity's manager and waited
        // for until it holds records.
        openForm().closeButton.performClick();
        idle();
        DemoEnvListFragment list = SupportHelper.findFragment(activity.getSupportFragmentManager(), DemoEnvListFragment.class);
        waitUntil(() -> list.environments != null && !list.environments.isEmpty());
        return list;
    }

    static String rowText(DemoEnvListFragment list, int position, int id) {
        // Reads a TextView in the row at position; the row must already be laid out, or the holder
        // lookup gives null.
        return ((TextView) list.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void anApplicationReachesTheServerShowsAsApplyingAndOncePassedOpensItsAccount() {
        JsonArray applications = server.store().list("demo_applications");
        int before = applications.size();
        DemoEnvironmentFragment form = openForm();
        // Options are chosen by index. Environment index 2 shows and is sent as 环境C, and day index
        // 2 is sent as time_limit 3.
        choose(form.sivDemoClass, 1);
        choose(form.sivDemoEnvironment, 2);
        choose(form.sivApplicationDays, 2);
        form.sivApplicationTime.performClick();
        idle();
        // DatePicker months count from zero, so month 2 here is sent as 03 in range_pick.
        form.datePicker.picker.updateDate(2030, 2, 15);
        form.datePicker.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        form.eivCustomName.editText.setText("某医院");
        form.eivTelephone.editText.setText("13900000009");
        assertEquals("环境C", form.sivDemoEnvironment.valueView.getText().toString());

        form.tvSubmitApplication.performClick();
        // The new record is appended at index before in the store's array, where its fields are
        // read back.
        waitUntil(() -> applications.size() == before + 1);
        JsonObject sent = applications.get(before).getAsJsonObject();
        assertEquals("某医院", sent.get("user_name").getAsString());
        assertEquals("环境C", sent.get("environment_name").getAsString());
        assertEquals("test", sent.get("protype").getAsString());
        assertEquals("2030-03-15", sent.get("range_pick").getAsString());
        assertEquals(3, sent.get("time_limit").getAsInt());
        assertEquals("13900000009", sent.get("mobile").getAsString());
        // then the VIP task calls: claim 3, status 8, report 12
        waitUntil(() -> server.store().vipTasks.size() == 3);
        // Only membership is checked, so the order of the three task calls does not matter.
        List<Integer> tasks = new ArrayList<>();
        for (JsonObject task : server.store().vipTasks) tasks.add(task.get("task_id").getAsInt());
        assertTrue(tasks.containsAll(List.of(3, 8, 12)));

        DemoEnvListFragment list = SupportHelper.findFragment(activity.getSupportFragmentManager(), DemoEnvListFragment.class);
        // In the list the new record is at row 0, though it sits last in the store, and shows the
        // applying state.
        waitUntil(() -> list.environments != null && list.environments.size() == before + 1);
        assertEquals("环境C", rowText(list, 0, R.id.tvTitle));
        assertEquals("审核中", rowText(list, 0, R.id.tvState));

        JsonObject details = new JsonObject();
        details.addProperty("url", "/files/demo-console.html");
        details.addProperty("account", "hospital01");
        details.addProperty("passwd", "h-pass");
        details.addProperty("contacts", "技术支持 400-000-0000");
        details.addProperty("how2use", "/files/how2use.png");
        // The stored record is edited in place, gaining details and the passed state, which is
        // what the next refresh returns.
        sent.add("details", details);
        sent.addProperty("audit_state", "passed");
        new AutoRefreshRunnable(list.smartRefreshLayout, 1f, 400, false).run();
        waitUntil(() -> "passed".equals(list.environments.get(0).getAudit_state()));
        assertEquals("已通过", rowText(list, 0, R.id.tvState));

        // Tapping the passed record opens the result fragment with the account, the password and
        // the console path resolved against the server origin.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        DemoEnvResultFragment result = SupportHelper.findFragment(activity.getSupportFragmentManager(), DemoEnvResultFragment.class);
        assertEquals("hospital01", result.tvUsername.getText().toString());
        assertEquals("h-pass", result.tvPassword.getText().toString());
        assertEquals(server.origin() + "/files/demo-console.html", result.tvAddress.getText().toString());

        // The test waits for the popup's second child to be hidden, then expects the first child,
        // a ZoomImageView, to hold a drawable.
        result.rootView.findViewById(R.id.preview).performClick();
        FrameLayout popup = (FrameLayout) result.popupWindow.getContentView();
        waitUntil(() -> popup.getChildAt(1).getVisibility() == View.GONE);
        assertNotNull(((ZoomImageView) popup.getChildAt(0)).getDrawable());
    }

    /**
     * Without a customer name, submitting shows the pleaseInputCustomName toast and adds nothing
     * to the store.
     */
    @Test
    public void aFormWithoutTheCustomerNameShowsTheMessageAndSendsNothing() {
        int before = server.store().list("demo_applications").size();
        DemoEnvironmentFragment form = openForm();
        form.eivTelephone.editText.setText("13900000009");

        form.tvSubmitApplication.performClick();
        idle();

        assertEquals(App.instance.getString(R.string.pleaseInputCustomName), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().list("demo_applications").size());
    }

    /**
     * The environment is chosen before the type, and the type is switched back from 1 to 0 after
     * the days were picked.
     */
    @Test
    public void goingBackToTheDemoTypeResetsTheDaysAndKeepsTheEnvironment() {
        DemoEnvironmentFragment form = openForm();
        choose(form.sivDemoEnvironment, 2);
        choose(form.sivDemoClass, 1);
        choose(form.sivApplicationDays, 2);
        choose(form.sivDemoClass, 0);
        // The demo type offers one day only; the environment is not the type's to change.
        assertEquals("1天", form.sivApplicationDays.valueView.getText().toString());
        // The presenter's days index is back to 0 together with the shown value.
        assertEquals(0, ((DemoFormPresenterImpl) form.presenter).days);
        assertEquals("环境C", form.sivDemoEnvironment.valueView.getText().toString());
    }

    @Test
    public void aFailedNextPageEndsTheLoadAndTheNextPullAsksForItAgain() {
        JsonArray applications = server.store().list("demo_applications");
        JsonArray saved = applications.deepCopy();
        try {
            // Twenty copies of the first record ensure there is a second page. With 5 saved
            // records the store holds 25, the first page shows 20, and the second page brings the
            // total to 25.
            for (int k = 0; k < 20; k++) applications.add(applications.get(0).deepCopy());
            DemoEnvListFragment list = openList();
            assertEquals(20, list.environments.size());
            // The tokens are copied before clearing, so the next-page request fails and the tokens
            // can be restored afterwards.
            Map<String, ApiServer.Token> tokens = new HashMap<>(server.store().tokens);
            server.store().tokens.clear();
            list.smartRefreshLayout.autoLoadMore();
            waitUntil("the failed load to end", () -> list.smartRefreshLayout.mState == RefreshState.None);

            server.store().tokens.putAll(tokens);
            // After the failed load, the next pull asks for the same second page again, reaching
            // saved.size() + 20 records.
            list.smartRefreshLayout.autoLoadMore();
            waitUntil("the second page", () -> list.environments.size() == saved.size() + 20);
        } finally {
            while (applications.size() > saved.size()) applications.remove(saved.size());
        }
    }

    /**
     * Emptying the store and refreshing empties the fragment's environments; a tap at position 0
     * then leaves the adapter with no data.
     */
    @Test
    public void anEmptyRefreshClearsTheRowsSoATapFindsNoStaleRecord() {
        JsonArray applications = server.store().list("demo_applications");
        JsonArray saved = applications.deepCopy();
        try {
            DemoEnvListFragment list = openList();
            while (applications.size() > 0) applications.remove(0);
            new AutoRefreshRunnable(list.smartRefreshLayout, 1f, 400, false).run();
            waitUntil(() -> list.environments.isEmpty());

            list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals(0, list.adapter.getData().size());
        } finally {
            // Puts back the records the loop above removed from the front.
            applications.addAll(saved);
        }
    }
}
