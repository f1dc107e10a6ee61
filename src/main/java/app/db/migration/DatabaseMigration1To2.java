/*
 * Lets Room open a version 1 database as version 2 without running any SQL.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigration1To2 extends Migration {

    public DatabaseMigration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
