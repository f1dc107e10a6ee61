/*
 * Runs DownloadManager's queue against files served by the test server, then checks the stored
 * rows and the written bytes. The manager works on one currentTask at a time and keeps the rest in
 * pendingTasks. awaitQueueEmpty idles the main looper until both are clear. Status is read back
 * through a single-row query: 0 means finished, 1 means failed and 3 means still queued.
 * storedStatus returns -1 when there is no row.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.RoomSQLiteQuery;

import app.config.AppPaths;
import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileSingleCallable;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.ServerTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** The download queue of DownloadManager against the replacement server's files. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest extends ServerTest {
    DownloadManager manager;

    @Before
    public void newManager() throws Exception {
        // okdownload checks the free space of the download folder before writing.
        ShadowStatFs.registerStats(AppPaths.downloadDir, 1000, 1000, 1000);
        // ServerTest's @Before runs first and clears DownloadManager.instance, so this call builds
        // a fresh manager.
        manager = DownloadManager.getInstance();
    }

    DownloadFileBean enqueue(String name, String url) {
        DownloadFileBean bean = new DownloadFileBean();
        bean.setRemotePath(url);
        bean.setFileName(name);
        bean.setLocalPath(AppPaths.downloadDir + name);
        // Each bean is enqueued with its own DefaultDownloadListener bound to this manager.
        manager.enqueueTask(bean, new DefaultDownloadListener(manager), null);
        return bean;
    }

    int storedStatus(String name) throws Exception {
        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) App.instance.getDatabase().downloadFileDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from downloadfilebean where fileName = ?", 1);
        query.bindString(1, name);
        DownloadFileBean row = new DownloadFileSingleCallable(dao, query).call();
        // -1 stands for no row with that name.
        return row == null ? -1 : row.getStatus();
    }

    void awaitQueueEmpty() throws InterruptedException {
        // Allows up to 600 rounds of idling plus 50 ms of sleep, about 30 seconds; the looper is
        // idled every round because the queue only advances there.
        for (int i = 0; i < 600 && (manager.currentTask != null || !manager.pendingTasks.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs any callbacks posted after the final check, before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.currentTask);
    }

    @Test
    public void twoFilesQueuedBackToBackBothDownload() throws Exception {
        DownloadFileBean first = enqueue("file-1101.pdf", server.origin() + "/files/file-1101.pdf");
        DownloadFileBean second = enqueue("file-1102.pdf", server.origin() + "/files/file-1102.pdf");
        // The queue moves on only when the main looper runs; until then the second row waits, not done.
        for (int i = 0; i < 100 && storedStatus("file-1102.pdf") == -1; i++) Thread.sleep(20);
        // Once the row exists it must still be 3, because the main looper has not yet moved the
        // queue on to it.
        assertEquals(3, storedStatus("file-1102.pdf"));

        awaitQueueEmpty();
        for (DownloadFileBean bean : new DownloadFileBean[]{first, second}) {
            assertEquals(0, storedStatus(bean.getFileName()));
            // The written file must match the served bytes exactly.
            assertArrayEquals(server.fileBytes(bean.getFileName()), Files.readAllBytes(new File(bean.getLocalPath()).toPath()));
        }
    }

    @Test
    public void failedDownloadDoesNotLookDoneAndTheNextStarts() throws Exception {
        // The server refuses a GET on a POST path, so this download fails.
        enqueue("refused.pdf", server.baseUrl() + "app_login");
        DownloadFileBean next = enqueue("file-1104.pdf", server.origin() + "/files/file-1104.pdf");

        awaitQueueEmpty();
        // The refused download is stored as 1 rather than 0, and the queue still goes on to the
        // next file.
        assertEquals(1, storedStatus("refused.pdf"));
        assertEquals(0, storedStatus("file-1104.pdf"));
        assertArrayEquals(server.fileBytes("file-1104.pdf"), Files.readAllBytes(new File(next.getLocalPath()).toPath()));
    }
}
