/*
 * Exercises the Room database that App opens, using the same DAO implementation and callables the
 * screens use. Rows are written with DownloadFileInsertCallable and read back through hand-built
 * RoomSQLiteQuery objects. The results are compared as sorted file-name lists. One test watches
 * the table through RxRoom and polls until the latest emission matches. Another checks that
 * searching a keyword again keeps a single row for it and that the history is trimmed to the four
 * newest.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.config.AppPaths;
import app.data.db.dao.DownloadFileHistoryQueryCallable;
import app.data.db.dao.DownloadFileSearchCallable;
import app.data.db.dao.DownloadFileStatusCallable;
import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileDeleteByPathCallable;
import app.db.dao.DownloadFileHistoryDaoImpl;
import app.db.dao.DownloadFileHistoryDeleteCallable;
import app.db.dao.DownloadFileHistoryInsertCallable;
import app.db.dao.DownloadFileHistoryListCallable;
import app.db.dao.DownloadFileInsertCallable;
import app.db.dao.DownloadFileUpdateCallable;
import app.user.db.DownloadFileRepositoryImpl;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.model.db.AppDatabase;
import com.garsadex.pom.model.db.bean.DownloadFileHistory;

import io.reactivex.disposables.Disposable;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room database as App opens it, through the DAOs and callables the screens use. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDatabaseTest {
    AppDatabase database;
    DownloadFileDaoImpl files;

    @Before
    public void openDatabase() {
        database = ((App) RuntimeEnvironment.getApplication()).getDatabase();
        // The cast is needed because the callables take the implementation class.
        files = (DownloadFileDaoImpl) database.downloadFileDao();
    }

    DownloadFileBean insert(String name, int status) throws Exception {
        DownloadFileBean bean = new DownloadFileBean();
        bean.setFileName(name);
        // The delete-by-path step relies on this path to find the row.
        bean.setLocalPath(AppPaths.downloadDir + name);
        bean.setStatus(status);
        // The insert returns the new row id, and keeping it on the bean lets a later update target
        // the same row.
        bean.setId(new DownloadFileInsertCallable(files, bean).call());
        return bean;
    }

    static RoomSQLiteQuery query(String sql, Object... args) {
        // Bind positions start at 1, so argument i goes to position i + 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            // Strings are bound as text; any other argument must be a Number and is bound as a
            // long.
            if (args[i] instanceof String) query.bindString(i + 1, (String) args[i]);
            else query.bindLong(i + 1, ((Number) args[i]).longValue());
        }
        return query;
    }

    static List<String> names(List<DownloadFileBean> beans) {
        List<String> names = new ArrayList<>();
        for (DownloadFileBean bean : beans) names.add(bean.getFileName());
        Collections.sort(names);
        return names;
    }

    @Test
    public void rowsAreWrittenQueriedSearchedAndDeleted() throws Exception {
        insert("report.pdf", 0);
        insert("manual.doc", 0);
        insert("report-draft.pdf", 1);
        // Status 0 marks a finished file, so report-draft.pdf, with status 1, is left out.
        RoomSQLiteQuery done = query("select * from downloadfilebean where status = ?", 0);

        assertEquals(Arrays.asList("manual.doc", "report.pdf"), names(new DownloadFileStatusCallable(files, done).call()));
        // The pattern matches both report files, and the status filter then drops the draft.
        RoomSQLiteQuery search = query("select * from downloadfilebean where fileName like '%'||?||'%' and status == 0", "report");
        assertEquals(Arrays.asList("report.pdf"), names(new DownloadFileSearchCallable(files, search).call()));

        // The delete returns the count of rows removed: 1 for the single matching path.
        assertEquals(1, (int) new DownloadFileDeleteByPathCallable(files, AppPaths.downloadDir + "report.pdf").call());
        assertEquals(Arrays.asList("manual.doc"), names(new DownloadFileStatusCallable(files, done).call()));
    }

    @Test
    public void downloadListWatchShowsAFileOnceItIsDone() throws Exception {
        List<List<String>> seen = new CopyOnWriteArrayList<>();
        RoomSQLiteQuery done = query("select * from downloadfilebean where status = ?", 0);
        // RxRoom reruns the callable on each change to downloadfilebean. The list is copy-on-write
        // because emissions arrive on another thread.
        Disposable watch = RxRoom.createObservable(database, new String[]{"downloadfilebean"},
                new DownloadFileStatusCallable(files, done)).subscribe(beans -> seen.add(names(beans)));
        DownloadFileBean bean = insert("manual.doc", 1);
        // With status 1 the new row doesn't match, so the latest result stays empty.
        awaitLast(seen, Collections.emptyList());

        bean.setStatus(0);
        // The update to status 0 changes the table, the query runs again and the file appears.
        new DownloadFileUpdateCallable(files, bean).call();
        awaitLast(seen, Arrays.asList("manual.doc"));
        watch.dispose();
    }

    static void awaitLast(List<List<String>> seen, List<String> expected) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, and looks only at the latest
        // emission.
        for (int i = 0; i < 200 && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(expected)); i++) {
            Thread.sleep(25);
        }
        assertEquals(expected, seen.get(seen.size() - 1));
    }

    @Test
    public void repeatedKeywordIsStoredOnceAndHistoryKeepsTheFourNewest() throws Exception {
        DownloadFileHistoryDaoImpl history = (DownloadFileHistoryDaoImpl) database.downloadFileHistoryDao();
        for (int i = 1; i <= 5; i++) {
            DownloadFileHistory keyword = new DownloadFileHistory("kw" + i);
            // Keyword i gets i seconds as its time, so kw5 is the newest and kw1 the oldest.
            keyword.setLatestTime(new Date(i * 1000L));
            new DownloadFileHistoryInsertCallable(history, keyword).call();
        }
        List<DownloadFileHistory> found = new DownloadFileHistoryQueryCallable(history, query("select * from downloadFileHistory where content = ?", "kw1")).call();
        // Searching kw1 again, with the rows found for it, makes it the newest without adding a
        // second row.
        DownloadFileRepositoryImpl.insertOrUpdateHistory(history, "kw1", found).blockingGet();
        // Trimming to 4 keeps kw1, kw5, kw4 and kw3, and drops kw2.
        new DownloadFileHistoryDeleteCallable(history, 4).call();

        List<String> contents = new ArrayList<>();
        for (DownloadFileHistory keyword : new DownloadFileHistoryListCallable(history, query("select * from downloadFileHistory order by latestTime desc")).call()) {
            contents.add(keyword.getContent());
        }
        assertEquals(Arrays.asList("kw1", "kw5", "kw4", "kw3"), contents);
    }
}
