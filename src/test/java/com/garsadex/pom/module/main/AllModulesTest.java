/*
 * Drives MainActivity under Robolectric against the test server to check which Activity each
 * module tile starts. Every tile check goes through tapEachTile, which clicks each grid position
 * and reads the started intents back from the shadow activity's queue in order, so the expected
 * lists must match tile order exactly. The first test switches to the all-modules tab and walks
 * its three group rows. The second logs in, walks the four home tiles and waits for the server to
 * record a VIP task. The third feeds the "more" tile's intent back into the running MainActivity.
 */
package com.garsadex.pom.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.factory.HomepageModuleFactory;
import com.garsadex.pom.module.academy.AcademyActivity;
import com.garsadex.pom.module.channel_policy.ChannelPolicyActivity;
import com.garsadex.pom.module.demo_environment.ClickRightWebActivity;
import com.garsadex.pom.module.demo_environment.edr.EDRWebActivity;
import com.garsadex.pom.module.demo_environment.superfusion.DemoEnvironmentActivity;
import com.garsadex.pom.module.industry_scene.IndustrySceneActivity;
import com.garsadex.pom.module.intelligent_robot.IntelligentRobotActivity;
import com.garsadex.pom.module.my.SuggestionActivity;
import com.garsadex.pom.module.product_introduction.ProductIntroductionActivity;
import com.garsadex.pom.module.successful_cases.TelroVanActivity;
import com.garsadex.pom.module.web.AgentWebActivity;
import com.garsadex.pom.module.web.WebBaseActivity;
import com.garsadex.pom.ServerTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.academy.UserInfoManager;

/** The All-modules tab, the home grid and the tiles they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AllModulesTest extends ServerTest {
    /** Taps every tile of the grid in turn and gives the Activity class each one started. */
    static List<String> tapEachTile(MainActivity activity, RecyclerView grid) {
        // Positions come from the adapter's count, and findViewHolderForAdapterPosition only
        // returns tiles that are laid out; the tall screen qualifier on the class keeps every tile
        // on screen.
        List<String> started = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Each click is expected to start exactly one Activity; taking it from the queue here
            // keeps the next tap's intent separate from this one.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Records the fully qualified class name, the same form as Class.getName() in the
            // expected lists.
            started.add(intent.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void allModulesTabListsItsGroupsAndEachTileOpensItsScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the bottom-navigation item takes the same path as a user tap; idling the main
        // looper then runs the pending fragment switch before the fragment is read.
        activity.navigationView.setSelectedItemId(R.id.item_all_modules);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 of the activity's fragments array holds the all-modules fragment, as the cast
        // requires.
        AllModulesFragment all = (AllModulesFragment) activity.fragments[2];
        RecyclerView groups = all.recyclerView;
        // The group list fills asynchronously, so this waits for its three rows before reading
        // them.
        waitUntil("the three groups", () -> groups.getChildCount() == 3);

        String[] names = {"产品方案和资料", "资源申请", "常用业务模块"};
        // Expected screens per group: entry g pairs with names[g], and each inner list is in tile
        // order.
        List<List<String>> screens = Arrays.asList(
                Arrays.asList(ProductIntroductionActivity.class.getName(), IndustrySceneActivity.class.getName(),
                        TelroVanActivity.class.getName(), KnowledgeBaseActivity.class.getName(),
                        ClickRightWebActivity.class.getName()),
                Arrays.asList(DemoEnvironmentActivity.class.getName(), EDRWebActivity.class.getName()),
                Arrays.asList(WebBaseActivity.class.getName(), SuggestionActivity.class.getName(),
                        AgentWebActivity.class.getName()));
        for (int g = 0; g < 3; g++) {
            RecyclerView.ViewHolder row = groups.findViewHolderForAdapterPosition(g);
            assertEquals(names[g], ((TextView) row.itemView.findViewById(R.id.text_group_name)).getText().toString());
            RecyclerView grid = row.itemView.findViewById(R.id.rv_module_list);
            // Each group row holds its own nested grid; comparing whole lists checks both the
            // count and the order of its tiles.
            assertEquals(screens.get(g), tapEachTile(activity, grid));
        }
    }

    @Test
    public void homeGridTilesOpenTheirScreensAndAcademyFinishesVipTask7() throws Exception {
        // Logs in synchronously through the repository and puts the result on the user singleton
        // before MainActivity is built, so the home screen starts with a logged-in user.
        UserInfoManager.InstanceHolder.instance.loginInfo =
                App.instance.manager.repository.login("13800000001", "pass1234").blockingFirst().getData();
        // Persists the same login info through saveUserInfo as well as keeping it in memory.
        UserInfoManager.saveUserInfo(UserInfoManager.InstanceHolder.instance);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomepageFragment home = (HomepageFragment) activity.fragments[0];
        // Home tiles load asynchronously; four bound rows means the grid is complete.
        waitUntil("the home grid", () -> home.rvHomepageModules.getChildCount() == 4);

        assertEquals(Arrays.asList(ChannelPolicyActivity.class.getName(), KnowledgeBaseActivity.class.getName(),
                AcademyActivity.class.getName(), IntelligentRobotActivity.class.getName()),
                tapEachTile(activity, home.rvHomepageModules));
        // Passes only once the server's store holds a VIP task with id 7, which the test's name
        // ties to opening the Academy tile; polling allows for the report arriving after the taps.
        waitUntil("VIP task 7", () -> server.store().vipTasks.stream()
                .anyMatch(t -> t.get("task_id").getAsString().equals("7")));
    }

    @Test
    public void moreTileShowsTheAllModulesTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The "more" module id goes through the same dispatcher the tiles use and is expected to
        // start MainActivity itself.
        HomepageModuleFactory.goModule(activity, HomepageModuleFactory.HomeModule.MODULE_MORE.id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        // MainActivity is singleTask: the running one receives the intent.
        activity.onNewIntent(intent);
        // Lets the tab switch triggered by the new intent run before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.item_all_modules, activity.navigationView.getSelectedItemId());
        // Checks that the fragment is actually shown, not only that the navigation item is
        // selected.
        assertTrue(((AllModulesFragment) activity.fragments[2]).isVisible());
    }
}
