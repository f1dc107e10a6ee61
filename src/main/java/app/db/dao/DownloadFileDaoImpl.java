/*
 * Builds, for one RoomDatabase, the prepared SQL objects that the download-file callables in this
 * package run against the DownloadFileBean table: an insert, a delete by id, a full-row update by
 * id, and two reusable delete statements. The constructor only creates these adapter and statement
 * objects, and no SQL runs until a callable calls insertAndReturnId, handle or acquire on them.
 * All fields are public final, so the callables reach the database and these objects directly and
 * open their own transaction around each use. The insert and update binders write the same eleven
 * columns in the same order, so a column change must be made in both queries and both binders.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garsadex.pom.model.bean.DownloadFileBean;

public final class DownloadFileDaoImpl implements DownloadFileDao {

    /**
     * The adapters and statements compile against this database, and the callables also use it to
     * begin and end a transaction around each write.
     */
    public final RoomDatabase database;

    /**
     * DownloadFileInsertCallable uses this insert adapter and returns the new row id it reports.
     */
    public final EntityInsertionAdapter<DownloadFileBean> insertionAdapter;

    /**
     * Deletes one row matched by id; no other field of the bean is read.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadFileBean> deletionAdapter;

    /**
     * Rewrites every column of the row whose id matches the bean's id.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadFileBean> updateAdapter;

    /**
     * Reusable statement that deletes every row whose status differs from one bound value.
     */
    public final SharedSQLiteStatement deleteByStatusStatement;

    /**
     * DownloadFileDeleteByPathCallable uses this reusable statement to remove rows by exact
     * localPath.
     */
    public final SharedSQLiteStatement deleteByPathStatement;

    public DownloadFileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception
                // instead of replacing the row. nullif(?, 0) turns a bound id of 0 into NULL, so a
                // bean whose id is still 0 is inserted with a NULL id rather than 0.
                return "INSERT OR ABORT INTO `DownloadFileBean` (`id`,`localPath`,`remotePath`,`fileSize`,`date`,`fileSuffix`,`fileName`,`cookie`,`isFile`,`taskId`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Object item) {
                DownloadFileBean downloadFileBean = (DownloadFileBean) item;
                statement.bindLong(1, downloadFileBean.getId());
                if (downloadFileBean.getLocalPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, downloadFileBean.getLocalPath());
                }
                if (downloadFileBean.getRemotePath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, downloadFileBean.getRemotePath());
                }
                statement.bindLong(4, downloadFileBean.getFileSize());
                if (downloadFileBean.getDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, downloadFileBean.getDate());
                }
                if (downloadFileBean.getFileSuffix() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, downloadFileBean.getFileSuffix());
                }
                if (downloadFileBean.getFileName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, downloadFileBean.getFileName());
                }
                if (downloadFileBean.getCookie() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, downloadFileBean.getCookie());
                }
                // isFile is stored as an integer, true as 1 and false as 0, and the readers turn
                // any nonzero value back into true.
                statement.bindLong(9, downloadFileBean.isFile() ? 1 : 0);
                statement.bindLong(10, downloadFileBean.getTaskId());
                statement.bindLong(11, downloadFileBean.getStatus());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // Only the id decides which row goes; if no row has that id, handle reports 0
                // rows.
                return "DELETE FROM `DownloadFileBean` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, Object item) {
                statement.bindLong(1, ((DownloadFileBean) item).getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // The same getter supplies the id twice, in SET as parameter 1 and in WHERE as
                // parameter 12, so the matched row keeps its id. OR ABORT makes a constraint
                // conflict throw instead of replacing the row.
                return "UPDATE OR ABORT `DownloadFileBean` SET `id` = ?,`localPath` = ?,`remotePath` = ?,`fileSize` = ?,`date` = ?,`fileSuffix` = ?,`fileName` = ?,`cookie` = ?,`isFile` = ?,`taskId` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, Object item) {
                DownloadFileBean downloadFileBean = (DownloadFileBean) item;
                statement.bindLong(1, downloadFileBean.getId());
                if (downloadFileBean.getLocalPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, downloadFileBean.getLocalPath());
                }
                if (downloadFileBean.getRemotePath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, downloadFileBean.getRemotePath());
                }
                statement.bindLong(4, downloadFileBean.getFileSize());
                if (downloadFileBean.getDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, downloadFileBean.getDate());
                }
                if (downloadFileBean.getFileSuffix() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, downloadFileBean.getFileSuffix());
                }
                if (downloadFileBean.getFileName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, downloadFileBean.getFileName());
                }
                if (downloadFileBean.getCookie() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, downloadFileBean.getCookie());
                }
                statement.bindLong(9, downloadFileBean.isFile() ? 1 : 0);
                statement.bindLong(10, downloadFileBean.getTaskId());
                statement.bindLong(11, downloadFileBean.getStatus());
                // Parameter 12 fills the WHERE clause: a bean with id 5 updates only the row with
                // id 5, and an id with no row updates none.
                statement.bindLong(12, downloadFileBean.getId());
            }
        };
        this.deleteByStatusStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Deletes every row whose status is not the bound value, so binding 2 keeps only
                // rows with status 2. A NULL status makes the comparison unknown rather than true,
                // so such rows are kept too.
                return "delete from downloadfilebean where status <> ?";
            }
        };
        this.deleteByPathStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Matches localPath exactly. Binding NULL matches no row, because NULL == NULL is
                // not true in SQL.
                return "delete from downloadfilebean where localPath == ?";
            }
        };
    }
}
