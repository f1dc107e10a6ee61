/*
 * Opens the industry scene screen against the test server and checks that the scenes become tabs
 * and that the first scene's second level fills the grid at once. It then selects the second tab
 * and waits for that scene's own second level. The tall screen set in @Config gives the grid room
 * to lay out every tile, so its child count can be compared with the data.
 */
package com.garsadex.pom.module.industry_scene;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.IndustryScene;
import com.garsadex.pom.ServerTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The industry scenes (scene) as tabs and a chosen scene's second level (scene/level_two). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class IndustrySceneTest extends ServerTest {
    /**
     * Maps scenes to their names in order, so whole lists can be compared with equals.
     */
    static List<String> names(List<IndustryScene> scenes) {
        List<String> names = new ArrayList<>();
        for (IndustryScene scene : scenes) names.add(scene.getName());
        return names;
    }

    @Test
    public void listsTheScenesAndAChosenScenesSecondLevel() throws Exception {
        IndustrySceneActivity activity = Robolectric.buildActivity(IndustrySceneActivity.class).setup().get();
        waitUntil("the scenes", () -> activity.tabLayout.getTabCount() == 3);
        assertEquals("政府", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("教育", activity.tabLayout.getTabAt(1).getText().toString());

        // The first scene is chosen at once.
        waitUntil("the first scene's second level", () -> activity.adapter.getData().size() == 2);
        assertEquals(Arrays.asList("场景 10", "场景 13"), names(activity.adapter.getData()));
        assertEquals(server.origin() + "/files/scene-10.png", activity.adapter.getData().get(0).getIcon());
        RecyclerView grid = activity.findViewById(R.id.rv);
        // The adapter's data and the laid-out rows are awaited separately; here the grid must hold
        // one child per scene.
        waitUntil("the tiles", () -> grid.getChildCount() == 2);
        assertEquals("场景 10", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_scene_name)).getText().toString());

        activity.tabLayout.getTabAt(1).select();
        waitUntil("the second scene's second level",
                () -> names(activity.adapter.getData()).equals(Arrays.asList("场景 11", "场景 14")));
    }
}
