/*
 * Empty interface that DownloadFileHistoryDaoImpl implements; it declares no methods.
 */
package app.db.dao;

public interface DownloadFileHistoryDao {
}
