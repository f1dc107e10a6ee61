package app.db.dao;

import androidx.room.Dao;

/**
 * 浏览历史接口
 */
@Dao
public interface BrowseHistoryDao {
}
