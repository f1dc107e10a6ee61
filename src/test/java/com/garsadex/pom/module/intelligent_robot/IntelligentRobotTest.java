package com.garsadex.pom.module.intelligent_robot;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The intelligent robot screen (opened by its home tile, see AllModulesTest) with its robot list. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentRobotTest {

    @Test
    public void robotScreenShowsItsRobotList() {
        IntelligentRobotActivity activity = Robolectric.buildActivity(IntelligentRobotActivity.class).setup().get();
        assertEquals("智能客服", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_robot_list);
        assertEquals(activity.adapter, list.getAdapter());
        // Nothing in the app supplies robots.
        assertEquals(0, activity.adapter.getData().size());
    }
}
