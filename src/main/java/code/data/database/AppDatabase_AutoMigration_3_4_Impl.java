/*
 * A Room migration from schema 3 to 4 that runs one ALTER TABLE; existing rtp rows receive
 * app_version 0, since NOT NULL needs the default.
 */
package code.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 4 added rtp.app_version (NOT NULL DEFAULT 0, as AppDatabase_Impl creates it).
 */
final class AppDatabase_AutoMigration_3_4_Impl extends Migration {
    public AppDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `rtp` ADD COLUMN `app_version` INTEGER NOT NULL DEFAULT 0");
    }
}
