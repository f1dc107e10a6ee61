package app.db.dao;

import a.q.b_2;
import a.q.c_2;
import a.q.h_2;
import a.q.n;
import a.r.a.f.f_2;

import com.garsadex.pom.model.bean.DownloadFileBean;

/**
 * Holds the SQL and the binding code for the DownloadFileBean table. The callables in this package
 * read its fields directly.
 */
public final class DownloadFileDaoImpl implements DownloadFileDao {

    public final h_2 database;

    public final c_2<DownloadFileBean> insertionAdapter;

    public final b_2<DownloadFileBean> deletionAdapter;

    public final b_2<DownloadFileBean> updateAdapter;

    public final n deleteByStatusStatement;

    public final n deleteByPathStatement;

    public DownloadFileDaoImpl(h_2 database) {
        this.database = database;
        this.insertionAdapter = new c_2(database) {
            @Override // a.q.c_2
            public String c() {
                // nullif turns an id of 0 into NULL, so a bean whose id was never set is inserted
                // without an explicit id. OR ABORT makes a constraint conflict fail this
                // statement.
                return "INSERT OR ABORT INTO `DownloadFileBean` (`id`,`localPath`,`remotePath`,`fileSize`,`date`,`fileSuffix`,`fileName`,`cookie`,`isFile`,`taskId`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter positions 1 to 11 follow the column list in the SQL above. Changing the
            // order of one requires the same change in the other.
            @Override // a.q.c_2
            public void a(f_2 statement, Object item) {
                DownloadFileBean downloadFileBean = (DownloadFileBean) item;
                long id = downloadFileBean.getId();
                statement.a.bindLong(1, id);
                if (downloadFileBean.getLocalPath() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, downloadFileBean.getLocalPath());
                }
                if (downloadFileBean.getRemotePath() == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, downloadFileBean.getRemotePath());
                }
                statement.a.bindLong(4, downloadFileBean.getFileSize());
                if (downloadFileBean.getDate() == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, downloadFileBean.getDate());
                }
                if (downloadFileBean.getFileSuffix() == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, downloadFileBean.getFileSuffix());
                }
                if (downloadFileBean.getFileName() == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, downloadFileBean.getFileName());
                }
                if (downloadFileBean.getCookie() == null) {
                    statement.a.bindNull(8);
                } else {
                    statement.a.bindString(8, downloadFileBean.getCookie());
                }
                // Booleans are stored as 1 or 0, and readers treat any non-zero value as true.
                statement.a.bindLong(9, downloadFileBean.isFile() ? 1 : 0);
                statement.a.bindLong(10, (long) downloadFileBean.getTaskId());
                statement.a.bindLong(11, (long) downloadFileBean.getStatus());
            }
        };
        this.deletionAdapter = new b_2(database) {
            @Override // a.q.b_2
            public String c() {
                // Matches by id only. A bean whose id is not in the table deletes nothing.
                return "DELETE FROM `DownloadFileBean` WHERE `id` = ?";
            }

            @Override // a.q.b_2
            public void a(f_2 statement, Object item) {
                statement.a.bindLong(1, ((DownloadFileBean) item).getId());
            }
        };
        this.updateAdapter = new b_2(database) {
            @Override // a.q.b_2
            public String c() {
                // The id is bound twice, as the new value (1) and in WHERE (12). Both come from
                // getId(), so the row keeps its id.
                return "UPDATE OR ABORT `DownloadFileBean` SET `id` = ?,`localPath` = ?,`remotePath` = ?,`fileSize` = ?,`date` = ?,`fileSuffix` = ?,`fileName` = ?,`cookie` = ?,`isFile` = ?,`taskId` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override // a.q.b_2
            public void a(f_2 statement, Object item) {
                DownloadFileBean downloadFileBean = (DownloadFileBean) item;
                long id = downloadFileBean.getId();
                statement.a.bindLong(1, id);
                if (downloadFileBean.getLocalPath() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, downloadFileBean.getLocalPath());
                }
                if (downloadFileBean.getRemotePath() == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, downloadFileBean.getRemotePath());
                }
                statement.a.bindLong(4, downloadFileBean.getFileSize());
                if (downloadFileBean.getDate() == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, downloadFileBean.getDate());
                }
                if (downloadFileBean.getFileSuffix() == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, downloadFileBean.getFileSuffix());
                }
                if (downloadFileBean.getFileName() == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, downloadFileBean.getFileName());
                }
                if (downloadFileBean.getCookie() == null) {
                    statement.a.bindNull(8);
                } else {
                    statement.a.bindString(8, downloadFileBean.getCookie());
                }
                statement.a.bindLong(9, downloadFileBean.isFile() ? 1 : 0);
                statement.a.bindLong(10, (long) downloadFileBean.getTaskId());
                statement.a.bindLong(11, (long) downloadFileBean.getStatus());
                statement.a.bindLong(12, downloadFileBean.getId());
            }
        };
        this.deleteByStatusStatement = new n(database) {
            @Override // a.q.n
            public String c() {
                // Deletes every row whose status differs from the argument. Rows with a NULL
                // status are kept, since NULL <> x is never true.
                return "delete from downloadfilebean where status <> ?";
            }
        };
        this.deleteByPathStatement = new n(database) {
            @Override // a.q.n
            public String c() {
                // A NULL argument matches no row, because NULL == NULL is not true in SQL.
                return "delete from downloadfilebean where localPath == ?";
            }
        };
    }
}
