package com.garsadex.pom.module.intelligent_robot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.factory.HomepageModuleFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J34: the intelligent robot screen opens from its home tile with its robot list. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentRobotTest {

    @Test
    public void robotTileOpensTheRobotList() {
        HomepageModuleFactory.goModule(RuntimeEnvironment.getApplication(), 7);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntelligentRobotActivity.class.getName(), intent.getComponent().getClassName());

        IntelligentRobotActivity activity = Robolectric.buildActivity(IntelligentRobotActivity.class, intent).setup().get();
        assertEquals("智能客服", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_robot_list);
        assertEquals(activity.adapter, list.getAdapter());
        // Nothing in the app supplies robots.
        assertEquals(0, activity.adapter.getData().size());
    }
}
