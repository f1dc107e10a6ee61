/*
 * Declares no members; DownloadFileRepositoryImpl implements it.
 */
package app.user.db;

public interface DownloadFileRepository {
}
