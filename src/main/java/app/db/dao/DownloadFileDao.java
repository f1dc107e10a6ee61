/*
 * Empty interface that DownloadFileDaoImpl implements; it declares no methods of its own.
 */
package app.db.dao;

public interface DownloadFileDao {
}
