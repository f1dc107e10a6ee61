/*
 * Drives MainActivity under Robolectric to check two things: which fragment is visible after
 * bottom-navigation selections and new intents, and that starting the activity deletes download
 * rows and files whose status is not finished. The helper `shown` reports the last non-hidden
 * entry of `activity.fragments`, so each tab check relies on the activity hiding the other tabs.
 * The download test seeds the Room table through the DAO's insert callable before the activity is
 * built. It then polls the table until one row is left.
 */
package com.garsadex.pom.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.ServerTest;

import app.config.AppPaths;
import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileInsertCallable;
import app.db.dao.DownloadFileListCallable;

import androidx.room.RoomSQLiteQuery;


import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main shell's tabs, its intent extras and the clean-up of unfinished downloads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
    /**
     * Returns the last fragment in `activity.fragments` that is not hidden, or null when all are
     * hidden; if two were visible the later one would win.
     */
    static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Object fragment : activity.fragments) {
            if (!((Fragment) fragment).isHidden()) {
                visible = (Fragment) fragment;
            }
        }
        return visible;
    }

    @Test
    public void tabsFollowTheNavigationAndTheIntentExtras() {
        // `setup()` runs the activity through create, start and resume, so the home tab is already
        // chosen before the first assertion.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        assertTrue(shown(activity) instanceof HomepageFragment);
        activity.navigationView.setSelectedItemId(R.id.item_all_modules);
        idle();
        assertTrue(shown(activity) instanceof AllModulesFragment);
        activity.navigationView.setSelectedItemId(R.id.item_mine);
        idle();
        assertTrue(shown(activity) instanceof MyFragment);

        // The fragment extra picks a tab: 0 returns to the home tab and 1 selects the Mine tab,
        // which also moves the navigation selection to `item_mine`, as checked below.
        controller.newIntent(new Intent().putExtra("fragment", 0));
        idle();
        assertTrue(shown(activity) instanceof HomepageFragment);
        controller.newIntent(new Intent().putExtra("fragment", 1));
        idle();
        assertTrue(shown(activity) instanceof MyFragment);
        assertEquals(R.id.item_mine, activity.navigationView.getSelectedItemId());
        assertFalse(activity.isFinishing());
        // `isFinishing` was asserted false just before, so the finish is shown to come from this
        // `is_finish` extra alone.
        controller.newIntent(new Intent().putExtra("is_finish", true));
        assertTrue(activity.isFinishing());
    }

    /**
     * Writes a three-byte file under `AppPaths.downloadDir`, creating the directory if needed,
     * then inserts a row pointing at it with the given status and stores the returned id on the
     * bean.
     */
    static DownloadFileBean row(DownloadFileDaoImpl dao, String name, int status) throws Exception {
        File file = new File(AppPaths.downloadDir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        DownloadFileBean bean = new DownloadFileBean();
        bean.setFileName(name);
        bean.setLocalPath(file.getPath());
        bean.setStatus(status);
        bean.setId(new DownloadFileInsertCallable(dao, bean).call());
        return bean;
    }

    @Test
    public void startRemovesUnfinishedDownloadsAndKeepsFinishedOnes() throws Exception {
        // The storage read permission is granted before the activity is built, so a permission
        // check made at start passes without a request to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) ((App) RuntimeEnvironment.getApplication())
                .getDatabase().downloadFileDao();
        // One finished and one in-progress row, each with a real file, so both the table and the
        // disk show what start-up removed.
        row(dao, "done.pdf", DownloadFileBean.STATUS_DOWNLOADED);
        row(dao, "broken.pdf", DownloadFileBean.STATUS_DOWNLOADING);
        Robolectric.buildActivity(MainActivity.class).setup();
        List<DownloadFileBean> rows = null;
        // Polls for up to 10 seconds in 50 ms steps because the removal may complete after
        // `setup()` returns; the loop stops once a single row is left, and the assertions below
        // still fail if the deadline passes first.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle();
            // Reads every row through the list callable with a raw query that has zero bound
            // arguments.
            rows = new DownloadFileListCallable(dao, RoomSQLiteQuery.acquire("select * from DownloadFileBean", 0)).call();
            if (rows.size() == 1) {
                break;
            }
        }
        assertEquals(1, rows.size());
        assertEquals("done.pdf", rows.get(0).getFileName());
        // The finished row's file must survive while the unfinished one is gone from disk as well
        // as from the table.
        assertTrue(new File(AppPaths.downloadDir, "done.pdf").exists());
        assertFalse(new File(AppPaths.downloadDir, "broken.pdf").exists());
    }
}
