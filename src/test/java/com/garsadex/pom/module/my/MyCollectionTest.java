/*
 * Opens MyCollectionActivity for user 1 with known server data and checks the collected list (data
 * 0), the browsed list (data 1), deletion in edit mode, and the refresh after un-collecting inside
 * an opened article. `open` resets the user's stars to 1, 2, 3 and browsed to 4, 5 in the server
 * store before logging in, so each test starts from the same lists. The screen shows ids in
 * reverse of the stored arrays.
 */
package com.garsadex.pom.module.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.HomepageInformation;
import com.garsadex.pom.module.main.HomepageInformationFragment;

import app.privacy.dialog.ConfirmDialog;

import com.google.gson.JsonArray;

import d.o.d.SupportHelper;

import me.yokeyword.fragmentation.helper.internal.ResultRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The user's collections (and, for data 1, the browsed list) with edit-delete. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest extends LoggedInBase {

    /**
     * Returns the live JsonArray of the first stored user, so removals and additions change the
     * server's data directly.
     */
    static JsonArray userArray(String name) {
        return server.store().list("users").get(0).getAsJsonObject().getAsJsonArray(name);
    }

    /**
     * The data extra selects which list the activity shows; the MyCollectionFragment is looked up
     * in the activity's fragment manager after the main looper has run.
     */
    MyCollectionFragment open(int data) {
        // the data file's lists of user 1, whatever an earlier test changed
        while (userArray("stars").size() > 0) userArray("stars").remove(0);
        while (userArray("browsed").size() > 0) userArray("browsed").remove(0);
        // Ids are added in ascending order, and the screen lists them reversed: stars 1, 2, 3 show
        // as 3, 2, 1.
        for (long id : new long[]{1, 2, 3}) userArray("stars").add(id);
        for (long id : new long[]{4, 5}) userArray("browsed").add(id);
        logIn();
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent(App.context, MyCollectionActivity.class).putExtra("data", data)).setup().get();
        idle();
        return SupportHelper.findFragment(activity.getSupportFragmentManager(), MyCollectionFragment.class);
    }

    /**
     * Ids in adapter order, that is, as shown from top to bottom.
     */
    static List<Long> shownIds(MyCollectionFragment fragment) {
        List<Long> ids = new ArrayList<>();
        for (HomepageInformation item : fragment.adapter.getData()) ids.add(item.getId());
        return ids;
    }

    static List<Long> ids(JsonArray array) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) ids.add(array.get(i).getAsLong());
        return ids;
    }

    /**
     * The view holder exists only for a laid-out row, so the position must already be on screen.
     */
    static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void collectedItemsShowAndDeletingTwoLeavesTheRestOnTheServer() {
        MyCollectionFragment fragment = open(0);
        waitUntil(() -> fragment.adapter.getData().size() == 3);
        assertEquals(List.of(3L, 2L, 1L), shownIds(fragment));

        // In edit mode row taps select rows; rows 0 and 1 are ids 3 and 2, so confirming the
        // delete leaves only id 1 on the server and in the list.
        fragment.tvEdit.performClick();
        idle();
        tapRow(fragment.rvCollection, 0);
        tapRow(fragment.rvCollection, 1);
        fragment.rootView.findViewById(com.garsadex.pom.R.id.tv_delete).performClick();
        idle();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        waitUntil(() -> fragment.adapter.getData().size() == 1);

        assertEquals(List.of(1L), ids(userArray("stars")));
        assertEquals(List.of(1L), shownIds(fragment));
    }

    @Test
    public void uncollectingInTheOpenedArticleRefreshesTheListOnReturn() {
        MyCollectionFragment fragment = open(0);
        waitUntil(() -> fragment.adapter.getData().size() == 3);
        // Row 0 opens the article for id 3; waiting for the selected collection icon shows its
        // collected state has loaded before it is toggled.
        tapRow(fragment.rvCollection, 0);
        HomepageInformationFragment article = SupportHelper.findFragment(fragment.getParentFragmentManager(), HomepageInformationFragment.class);
        waitUntil(() -> article.imgCollection.isSelected());

        article.imgCollection.performClick();
        // the article keeps its result (stat_change) in the record it was started with
        waitUntil(() -> ((ResultRecord) article.getArguments().getParcelable("fragment_arg_result_record")).resultBundle != null);
        // Un-collecting id 3 changes the server at once, but the list changes only after going
        // back, when it reloads to ids 2 and 1.
        assertEquals(List.of(1L, 2L), ids(userArray("stars")));
        fragment.requireActivity().onBackPressed();
        waitUntil(() -> fragment.adapter.getData().size() == 2);

        assertEquals(List.of(2L, 1L), shownIds(fragment));
    }

    @Test
    public void dataOneListsTheBrowsedItems() {
        MyCollectionFragment fragment = open(1);
        waitUntil(() -> fragment.adapter.getData().size() == 2);

        // Browsed ids 4 and 5 are shown reversed.
        assertEquals(List.of(5L, 4L), shownIds(fragment));
    }
}
