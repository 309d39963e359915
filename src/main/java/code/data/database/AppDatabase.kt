/*
 * Lists one abstract accessor per DAO, covering apps, files, folders, antivirus, locks and
 * notifications, and keeps a single lazily built database. getInstance builds it on the first call
 * from the application context, so no shorter-lived context is held. Every later caller gets the
 * same object, whatever context it passes.
 */
package code.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import code.data.database.antivirus.IgnoredThreatsDBDao
import code.data.database.antivirus.RtpDBDao
import code.data.database.antivirus.VirusThreatDBDao
import code.data.database.app.AppDBDao
import code.data.database.app.ClearedCacheAppDBDao
import code.data.database.app.ClearedTrashAppDBDao
import code.data.database.app.IgnoredListAppDBDao
import code.data.database.app.IgnoredListUnusedAppsDBDao
import code.data.database.app.StoppedAppDBDao
import code.data.database.file.FileDBDao
import code.data.database.folder.FolderDBDao
import code.data.database.key.LockKeyDBDao
import code.data.database.lock.LockDBDao
import code.data.database.notificaions.GroupedNotificationsAppDBDao
import code.data.database.notificaions.HiddenNotificationsAppDBDao
import code.data.database.notificaions.LastNotificationsDBDao
import code.data.database.notificaions.NotificationsHistoryDBDao
import code.data.database.notificaions.NotificationsIgnoredAppDBDao

/**
 * The app's Room database (schema version 4, see AppDatabase_Impl). One instance per process.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each accessor returns the DAO for one group of tables; Room provides the bodies.
     */
    abstract fun appDBDao(): AppDBDao

    abstract fun clearedCacheAppDBDao(): ClearedCacheAppDBDao

    abstract fun clearedTrashAppDBDao(): ClearedTrashAppDBDao

    abstract fun ignoredListAppDBDao(): IgnoredListAppDBDao

    abstract fun ignoredListUnusedAppsDBDao(): IgnoredListUnusedAppsDBDao

    abstract fun stoppedAppDBDao(): StoppedAppDBDao

    abstract fun fileDBDao(): FileDBDao

    abstract fun folderDBDao(): FolderDBDao

    abstract fun ignoredThreatsDBDao(): IgnoredThreatsDBDao

    abstract fun rtpDBDao(): RtpDBDao

    abstract fun virusThreatDBDao(): VirusThreatDBDao

    abstract fun lockDBDao(): LockDBDao

    abstract fun saveDataDBDao(): LockKeyDBDao

    abstract fun groupedNotificationsAppDBDao(): GroupedNotificationsAppDBDao

    abstract fun hiddenNotificationsAppDBDao(): HiddenNotificationsAppDBDao

    abstract fun lastNotificationsDBDao(): LastNotificationsDBDao

    abstract fun notificationsHistoryDBDao(): NotificationsHistoryDBDao

    abstract fun notificationsIgnoredAppDbDao(): NotificationsIgnoredAppDBDao

    companion object {
        /**
         * The database file name; opening under a different name would give a separate, empty
         * database.
         */
        private const val DATABASE_NAME = "app_database"

        /**
         * Volatile, so a thread that reads instance outside the lock sees a database another
         * thread has finished building.
         */
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                ).build().also { instance = it }
            }
    }
}
