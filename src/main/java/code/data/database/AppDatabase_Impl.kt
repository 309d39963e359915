/*
 * Defines the app's Room database at schema version 4, with eighteen tables. It creates, drops,
 * validates and clears those tables, and it hands out one DAO object per DAO type. Room calls
 * createOpenHelper when the database is first needed. The helper runs createAllTables for a new
 * file, or migrations such as the 3-to-4 auto-migration for an older one, then checks the result
 * in onValidateSchema. onOpen then starts the invalidation tracker. Each DAO receives this
 * database, so all DAOs share one open helper, one transaction scope and one tracker. The same
 * table names must be kept in step across createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables.
 */
package code.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec as p
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import code.data.database.antivirus.IgnoredThreatsDBDao
import code.data.database.antivirus.IgnoredThreatsDBDao_Impl
import code.data.database.antivirus.RtpDBDao
import code.data.database.antivirus.RtpDBDao_Impl
import code.data.database.antivirus.VirusThreatDBDao
import code.data.database.antivirus.VirusThreatDBDao_Impl
import code.data.database.app.AppDBDao
import code.data.database.app.AppDBDao_Impl
import code.data.database.app.ClearedCacheAppDBDao
import code.data.database.app.ClearedCacheAppDBDao_Impl
import code.data.database.app.ClearedTrashAppDBDao
import code.data.database.app.ClearedTrashAppDBDao_Impl
import code.data.database.app.IgnoredListAppDBDao
import code.data.database.app.IgnoredListAppDBDao_Impl
import code.data.database.app.IgnoredListUnusedAppsDBDao
import code.data.database.app.IgnoredListUnusedAppsDBDao_Impl
import code.data.database.app.StoppedAppDBDao
import code.data.database.app.StoppedAppDBDao_Impl
import code.data.database.file.FileDBDao
import code.data.database.file.FileDBDao_Impl
import code.data.database.folder.FolderDBDao
import code.data.database.folder.FolderDBDao_Impl
import code.data.database.key.LockKeyDBDao
import code.data.database.key.LockKeyDBDao_Impl
import code.data.database.lock.LockDBDao
import code.data.database.lock.LockDBDao_Impl
import code.data.database.notificaions.GroupedNotificationsAppDBDao
import code.data.database.notificaions.GroupedNotificationsAppDBDao_Impl
import code.data.database.notificaions.HiddenNotificationsAppDBDao
import code.data.database.notificaions.HiddenNotificationsAppDBDao_Impl
import code.data.database.notificaions.LastNotificationsDBDao
import code.data.database.notificaions.LastNotificationsDBDao_Impl
import code.data.database.notificaions.NotificationsHistoryDBDao
import code.data.database.notificaions.NotificationsHistoryDBDao_Impl
import code.data.database.notificaions.NotificationsIgnoredAppDBDao
import code.data.database.notificaions.NotificationsIgnoredAppDBDao_Impl

import java.util.Arrays

/**
 * Subclass of AppDatabase whose overrides supply the schema callbacks, the change tracker, table
 * clearing, converter and migration lists, and the DAO getters. mDatabase, mCallbacks and
 * openHelper used below belong to the base class and are filled through these overrides.
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each of these eighteen fields holds a Lazy rather than a DAO, so no DAO object exists until
   * its accessor is first called. The fields are assigned once in init and afterwards are read
   * only through .value.
   */
  private var _appDBDao: Lazy<AppDBDao>

  private var _clearedCacheAppDBDao: Lazy<ClearedCacheAppDBDao>

  private var _clearedTrashAppDBDao: Lazy<ClearedTrashAppDBDao>

  private var _ignoredListAppDBDao: Lazy<IgnoredListAppDBDao>

  private var _ignoredListUnusedAppsDBDao: Lazy<IgnoredListUnusedAppsDBDao>

  private var _stoppedAppDBDao: Lazy<StoppedAppDBDao>

  private var _fileDBDao: Lazy<FileDBDao>

  private var _folderDBDao: Lazy<FolderDBDao>

  private var _ignoredThreatsDBDao: Lazy<IgnoredThreatsDBDao>

  private var _rtpDBDao: Lazy<RtpDBDao>

  private var _virusThreatDBDao: Lazy<VirusThreatDBDao>

  private var _lockDBDao: Lazy<LockDBDao>

  /**
   * Read by saveDataDBDao, whose name differs from this field's name and from its type.
   */
  private var _lockKeyDBDao: Lazy<LockKeyDBDao>

  private var _groupedNotificationsAppDBDao: Lazy<GroupedNotificationsAppDBDao>

  private var _hiddenNotificationsAppDBDao: Lazy<HiddenNotificationsAppDBDao>

  private var _lastNotificationsDBDao: Lazy<LastNotificationsDBDao>

  private var _notificationsHistoryDBDao: Lazy<NotificationsHistoryDBDao>

  /**
   * Last of the lazy DAO holders. Adding a DAO means adding a field here, a line in init, an
   * accessor below and an entry in getRequiredTypeConverters.
   */
  private var _notificationsIgnoredAppDBDao: Lazy<NotificationsIgnoredAppDBDao>

  /**
   * Every lazy captures this@AppDatabase_Impl, so each DAO runs its statements through this
   * instance. Kotlin's default lazy mode synchronizes the first evaluation, so concurrent first
   * calls from several threads still build a single DAO. Creating this object runs none of the DAO
   * constructors.
   */
  init {
    _appDBDao = lazy { AppDBDao_Impl(this@AppDatabase_Impl) }
    _clearedCacheAppDBDao = lazy {
        ClearedCacheAppDBDao_Impl(this@AppDatabase_Impl)
    }
    _clearedTrashAppDBDao = lazy {
        ClearedTrashAppDBDao_Impl(this@AppDatabase_Impl)
    }
    _ignoredListAppDBDao = lazy { IgnoredListAppDBDao_Impl(this@AppDatabase_Impl) }
    _ignoredListUnusedAppsDBDao = lazy { IgnoredListUnusedAppsDBDao_Impl(this@AppDatabase_Impl) }
    _stoppedAppDBDao = lazy { StoppedAppDBDao_Impl(this@AppDatabase_Impl) }
    _fileDBDao = lazy { FileDBDao_Impl(this@AppDatabase_Impl) }
    _folderDBDao = lazy { FolderDBDao_Impl(this@AppDatabase_Impl) }
    _ignoredThreatsDBDao = lazy { IgnoredThreatsDBDao_Impl(this@AppDatabase_Impl) }
    _rtpDBDao = lazy { RtpDBDao_Impl(this@AppDatabase_Impl) }
    _virusThreatDBDao = lazy { VirusThreatDBDao_Impl(this@AppDatabase_Impl) }
    _lockDBDao = lazy { LockDBDao_Impl(this@AppDatabase_Impl) }
    _lockKeyDBDao = lazy { LockKeyDBDao_Impl(this@AppDatabase_Impl) }
    _groupedNotificationsAppDBDao = lazy {
        GroupedNotificationsAppDBDao_Impl(this@AppDatabase_Impl)
    }
    _hiddenNotificationsAppDBDao = lazy {
        HiddenNotificationsAppDBDao_Impl(this@AppDatabase_Impl)
    }
    _lastNotificationsDBDao = lazy { LastNotificationsDBDao_Impl(this@AppDatabase_Impl) }
    _notificationsHistoryDBDao = lazy { NotificationsHistoryDBDao_Impl(this@AppDatabase_Impl) }
    _notificationsIgnoredAppDBDao = lazy {
        NotificationsIgnoredAppDBDao_Impl(this@AppDatabase_Impl)
    }
  }

  /**
   * Builds the SupportSQLiteOpenHelper that every connection goes through. RoomOpenHelper wraps
   * the delegate below and chooses the path on each open. A file with no schema gets
   * createAllTables and then onCreate. An older version gets onPreMigrate, the migration steps,
   * onValidateSchema and onPostMigrate. Every open then ends in onOpen.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(4) declares schema version 4. Any change to a table below needs a higher number and
    // a migration to it. Otherwise files already at version 4 keep their old layout and fail the
    // identity or schema checks.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(4) {
      // Runs only when the file has no schema yet. IF NOT EXISTS on every statement lets the
      // method run again without error when some tables already exist. For example, after
      // dropAllTables the room_master_table is still present.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // id is AUTOINCREMENT, so SQLite never hands out the id of a deleted row again. All other
        // columns are NOT NULL with no default, so every insert must supply each of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `folders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `count_objects` INTEGER NOT NULL, `permissions` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_changed` INTEGER NOT NULL, `date_sync` INTEGER NOT NULL)")
        // Unique on the pair (parent_id, name). Rows (5, "a") and (5, "a") conflict, while (5,
        // "a") and (6, "a") can coexist. Whether a conflict aborts or replaces depends on the
        // strategy of the inserting statement.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_folders_parent_id_name` ON `folders` (`parent_id`, `name`)")
        // Same shape as folders, plus md5 and type text columns and without count_objects. The
        // column order here does not matter to validation, but names, types and nullability do.
        db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `md5` TEXT NOT NULL, `type` TEXT NOT NULL, `size` INTEGER NOT NULL, `permissions` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_changed` INTEGER NOT NULL, `date_sync` INTEGER NOT NULL)")
        // Like folders, a file name may appear once per parent_id; the same name under different
        // parents is allowed.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_files_parent_id_name` ON `files` (`parent_id`, `name`)")
        // Thirteen NOT NULL columns. Sizes, version_code, dates and system are INTEGER, so
        // booleans and timestamps are stored as numbers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `name` TEXT NOT NULL, `apk_path` TEXT NOT NULL, `md5` TEXT NOT NULL, `version_name` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `system` INTEGER NOT NULL, `cache_size` INTEGER NOT NULL, `data_size` INTEGER NOT NULL, `total_size` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_deleted` INTEGER NOT NULL)")
        // At most one apps row per package_name; a second insert for the same package conflicts
        // with this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_apps_package_name` ON `apps` (`package_name`)")
        // Holds one timestamp per package; the unique index below allows a single row for each
        // package.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stopped_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `date_stopped` INTEGER NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stopped_apps_package_name` ON `stopped_apps` (`package_name`)")
        // This table has no index, so the same lockedAppPackage value may be stored in several
        // rows, and lookups by package scan the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lockedAppPackage` TEXT NOT NULL)")
        // The only table whose id is not AUTOINCREMENT. The caller chooses the id, and inserting a
        // row with an id already present conflicts on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `saveData` (`id` INTEGER NOT NULL, `keyType` INTEGER NOT NULL, `graphKey` TEXT NOT NULL, `passwordKey` TEXT NOT NULL, `errorScreenKey` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Same three-column shape as cleared_trash_apps and stopped_apps; package_name is unique
        // through the next index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cleared_cache_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `date_added` INTEGER NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cleared_cache_apps_package_name` ON `cleared_cache_apps` (`package_name`)")
        // Separate table from cleared_cache_apps with identical columns, so the same package may
        // appear once in each.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cleared_trash_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `date_added` INTEGER NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cleared_trash_apps_package_name` ON `cleared_trash_apps` (`package_name`)")
        // Unique md5 index below means one row per md5 value; two packages with the same md5 would
        // share a single row slot.
        db.execSQL("CREATE TABLE IF NOT EXISTS `virus_threat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `md5` TEXT NOT NULL, `package_name` TEXT NOT NULL, `version` INTEGER NOT NULL, `status` INTEGER NOT NULL, `threat` TEXT NOT NULL, `last_date_scan` INTEGER NOT NULL, `sync` INTEGER NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_virus_threat_md5` ON `virus_threat` (`md5`)")
        // type and object_id together with date describe each entry; nothing forbids the same
        // object_id appearing twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ignore_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `date` INTEGER NOT NULL)")
        // The index on id must also appear in the expected indices of onValidateSchema; removing
        // it in only one of the two places makes validation fail.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ignore_table_id` ON `ignore_table` (`id`)")
        // app_version is the only column in the schema with a default. An insert that leaves it
        // out stores 0, and the expected column in onValidateSchema carries the same "0".
        db.execSQL("CREATE TABLE IF NOT EXISTS `rtp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `date` INTEGER NOT NULL, `threat` TEXT NOT NULL, `object_id` TEXT NOT NULL, `title` TEXT NOT NULL, `app_version` INTEGER NOT NULL DEFAULT 0)")
        // As with ignore_table, this index is listed in the expected rtp indices and must stay in
        // step with them.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_rtp_id` ON `rtp` (`id`)")
        // Twelve columns, all NOT NULL. Text fields must therefore be stored as some string, never
        // null, by whoever writes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_time` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `text_big` TEXT NOT NULL, `text_info` TEXT NOT NULL, `text_sub` TEXT NOT NULL, `text_summary` TEXT NOT NULL, `notification_id` INTEGER NOT NULL, `notification_key` TEXT NOT NULL)")
        // Not unique, so a package can have many history rows; the index serves lookups and
        // deletes by package_name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_notifications_history_package_name` ON `notifications_history` (`package_name`)")
        // A plain list of packages; the unique index makes each package appear at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications_ignored_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notifications_ignored_apps_package_name` ON `notifications_ignored_apps` (`package_name`)")
        // Same two-column shape as the other package lists; membership is a row's presence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ignored_list_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ignored_list_apps_package_name` ON `ignored_list_apps` (`package_name`)")
        // Same columns as notifications_history except app_name, so eleven in all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_time` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `text_big` TEXT NOT NULL, `text_info` TEXT NOT NULL, `text_sub` TEXT NOT NULL, `text_summary` TEXT NOT NULL, `notification_id` INTEGER NOT NULL, `notification_key` TEXT NOT NULL)")
        // Also non-unique, allowing several recent notifications for one package.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_last_notifications_package_name` ON `last_notifications` (`package_name`)")
        // Unique package list like the others; adding a package twice conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `grouped_notifications_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_grouped_notifications_apps_package_name` ON `grouped_notifications_apps` (`package_name`)")
        // Unique package list kept apart from ignored_list_apps, so a package can be in both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ignored_list_unused_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ignored_list_unused_apps_package_name` ON `ignored_list_unused_apps` (`package_name`)")
        // Unique package list; last table of the app schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hidden_notifications_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_hidden_notifications_apps_package_name` ON `hidden_notifications_apps` (`package_name`)")
        // room_master_table stores the identity hash that Room compares on every open. It is never
        // dropped by dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps exactly one row, overwritten on each create. The
        // hash must equal the first string passed to RoomOpenHelper after the delegate, or later
        // opens fail the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f1425760d7dd474f4079ffdb6da723e')")
      }

      // Used when Room falls back to a destructive migration. It drops all eighteen app tables,
      // and their indices go with them, so all stored data is lost. Room then runs
      // createAllTables, which rewrites the identity row in the kept room_master_table.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `folders`")
        db.execSQL("DROP TABLE IF EXISTS `files`")
        db.execSQL("DROP TABLE IF EXISTS `apps`")
        db.execSQL("DROP TABLE IF EXISTS `stopped_apps`")
        db.execSQL("DROP TABLE IF EXISTS `lock`")
        db.execSQL("DROP TABLE IF EXISTS `saveData`")
        db.execSQL("DROP TABLE IF EXISTS `cleared_cache_apps`")
        db.execSQL("DROP TABLE IF EXISTS `cleared_trash_apps`")
        db.execSQL("DROP TABLE IF EXISTS `virus_threat`")
        db.execSQL("DROP TABLE IF EXISTS `ignore_table`")
        db.execSQL("DROP TABLE IF EXISTS `rtp`")
        db.execSQL("DROP TABLE IF EXISTS `notifications_history`")
        db.execSQL("DROP TABLE IF EXISTS `notifications_ignored_apps`")
        db.execSQL("DROP TABLE IF EXISTS `ignored_list_apps`")
        db.execSQL("DROP TABLE IF EXISTS `last_notifications`")
        db.execSQL("DROP TABLE IF EXISTS `grouped_notifications_apps`")
        db.execSQL("DROP TABLE IF EXISTS `ignored_list_unused_apps`")
        db.execSQL("DROP TABLE IF EXISTS `hidden_notifications_apps`")
        // mCallbacks may be null, so it is checked first. Each registered callback is told of the
        // destructive migration after the drops, and in list order.
        if (mCallbacks != null) {
          for (_i: Int in 0 until mCallbacks!!.size) {
            mCallbacks!!.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a new file; it only forwards to the registered callbacks, in
      // list order.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i: Int in 0 until mCallbacks!!.size) {
            mCallbacks!!.get(_i).onCreate(db)
          }
        }
      }

      // Runs on every open, after the version and identity checks. mDatabase and the invalidation
      // tracker are set before the callbacks run. Because of that order, a callback that queries
      // through a DAO already has a live database, and the tracker already follows its changes.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i: Int in 0 until mCallbacks!!.size) {
            mCallbacks!!.get(_i).onOpen(db)
          }
        }
      }

      // Runs before migration steps. It removes any FTS content-sync triggers so that migrations
      // can alter tables. This schema declares no FTS tables, which matches the empty shadow-table
      // map in createInvalidationTracker.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Empty: nothing is rebuilt after migration, which fits the absence of FTS tables in this
      // schema.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks the eighteen tables one after another. For each, it builds the expected TableInfo
      // and compares it with the structure read from the open file. The first mismatch returns
      // false with a message naming the table, its entity class, and the expected and found
      // layouts, and later tables are not checked. Every column, index and default here must
      // mirror createAllTables exactly.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Column arguments are name, type, notNull, primary key position, default value and
        // origin. id has position 1 as the sole key column and every other column 0. The capacity
        // 10 equals the ten columns of folders.
        val _columnsFolders: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsFolders.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsFolders.put("parent_id", TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1))
        _columnsFolders.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsFolders.put("path", TableInfo.Column("path", "TEXT", true, 0, null, 1))
        _columnsFolders.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, 1))
        _columnsFolders.put("count_objects", TableInfo.Column("count_objects", "INTEGER", true, 0, null, 1))
        _columnsFolders.put("permissions", TableInfo.Column("permissions", "INTEGER", true, 0, null, 1))
        _columnsFolders.put("date_added", TableInfo.Column("date_added", "INTEGER", true, 0, null, 1))
        _columnsFolders.put("date_changed", TableInfo.Column("date_changed", "INTEGER", true, 0, null, 1))
        _columnsFolders.put("date_sync", TableInfo.Column("date_sync", "INTEGER", true, 0, null, 1))
        // No table in this schema has foreign keys, so every expected foreign-key set is empty. A
        // foreign key present in the file would make the comparison fail.
        val _foreignKeysFolders: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFolders: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Index arguments are name, unique flag, columns and sort orders. true marks this index
        // unique, and the column order parent_id then name is part of the comparison.
        _indicesFolders.add(TableInfo.Index("index_folders_parent_id_name", true, Arrays.asList("parent_id",
            "name"), Arrays.asList("ASC", "ASC")))
        val _infoFolders: TableInfo = TableInfo("folders", _columnsFolders, _foreignKeysFolders, _indicesFolders)
        // Reads the live structure of folders from the open file. A table missing from the file
        // reads as having no columns and so fails the check.
        val _existingFolders: TableInfo = TableInfo.read(db, "folders")
        // On mismatch the method returns at once, so a broken folders table hides any problems in
        // later tables until it is repaired.
        if (!_infoFolders.equals(_existingFolders)) {
          return RoomOpenHelper.ValidationResult(false,
              "folders(code.data.database.folder.FolderDB).\n"
                  + " Expected:\n" + _infoFolders + "\n"
                  + " Found:\n" + _existingFolders)
        }
        // files has eleven columns, hence capacity 11. md5 and type are TEXT NOT NULL like name
        // and path.
        val _columnsFiles: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsFiles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsFiles.put("parent_id", TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1))
        _columnsFiles.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsFiles.put("path", TableInfo.Column("path", "TEXT", true, 0, null, 1))
        _columnsFiles.put("md5", TableInfo.Column("md5", "TEXT", true, 0, null, 1))
        _columnsFiles.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsFiles.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, 1))
        _columnsFiles.put("permissions", TableInfo.Column("permissions", "INTEGER", true, 0, null, 1))
        _columnsFiles.put("date_added", TableInfo.Column("date_added", "INTEGER", true, 0, null, 1))
        _columnsFiles.put("date_changed", TableInfo.Column("date_changed", "INTEGER", true, 0, null, 1))
        _columnsFiles.put("date_sync", TableInfo.Column("date_sync", "INTEGER", true, 0, null, 1))
        val _foreignKeysFiles: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFiles: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesFiles.add(TableInfo.Index("index_files_parent_id_name", true, Arrays.asList("parent_id",
            "name"), Arrays.asList("ASC", "ASC")))
        // Expected files layout. Its unique index on (parent_id, name) must match the one created
        // in createAllTables.
        val _infoFiles: TableInfo = TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles)
        val _existingFiles: TableInfo = TableInfo.read(db, "files")
        if (!_infoFiles.equals(_existingFiles)) {
          return RoomOpenHelper.ValidationResult(false,
              "files(code.data.database.file.FileDB).\n"
                  + " Expected:\n" + _infoFiles + "\n"
                  + " Found:\n" + _existingFiles)
        }
        // Thirteen expected columns, matching the apps statement in createAllTables; version_code,
        // system and all sizes are INTEGER.
        val _columnsApps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        _columnsApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsApps.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0, null, 1))
        _columnsApps.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsApps.put("apk_path", TableInfo.Column("apk_path", "TEXT", true, 0, null, 1))
        _columnsApps.put("md5", TableInfo.Column("md5", "TEXT", true, 0, null, 1))
        _columnsApps.put("version_name", TableInfo.Column("version_name", "TEXT", true, 0, null, 1))
        _columnsApps.put("version_code", TableInfo.Column("version_code", "INTEGER", true, 0, null, 1))
        _columnsApps.put("system", TableInfo.Column("system", "INTEGER", true, 0, null, 1))
        _columnsApps.put("cache_size", TableInfo.Column("cache_size", "INTEGER", true, 0, null, 1))
        _columnsApps.put("data_size", TableInfo.Column("data_size", "INTEGER", true, 0, null, 1))
        _columnsApps.put("total_size", TableInfo.Column("total_size", "INTEGER", true, 0, null, 1))
        _columnsApps.put("date_added", TableInfo.Column("date_added", "INTEGER", true, 0, null, 1))
        _columnsApps.put("date_deleted", TableInfo.Column("date_deleted", "INTEGER", true, 0, null, 1))
        val _foreignKeysApps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesApps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // A single-column unique index on package_name; a non-unique index of the same name in the
        // file would fail the check.
        _indicesApps.add(TableInfo.Index("index_apps_package_name", true, Arrays.asList("package_name"),
            Arrays.asList("ASC")))
        val _infoApps: TableInfo = TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps)
        val _existingApps: TableInfo = TableInfo.read(db, "apps")
        if (!_infoApps.equals(_existingApps)) {
          return RoomOpenHelper.ValidationResult(false,
              "apps(code.data.database.app.AppDB).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps)
        }
        // Three columns: id, package_name and date_stopped.
        val _columnsStoppedApps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsStoppedApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsStoppedApps.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0, null, 1))
        _columnsStoppedApps.put("date_stopped", TableInfo.Column("date_stopped", "INTEGER", true, 0, null, 1))
        val _foreignKeysStoppedApps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStoppedApps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesStoppedApps.add(TableInfo.Index("index_stopped_apps_package_name", true,
            Arrays.asList("package_name"), Arrays.asList("ASC")))
        val _infoStoppedApps: TableInfo = TableInfo("stopped_apps", _columnsStoppedApps, _foreignKeysStoppedApps,
            _indicesStoppedApps)
        val _existingStoppedApps: TableInfo = TableInfo.read(db, "stopped_apps")
        if (!_infoStoppedApps.equals(_existingStoppedApps)) {
          return RoomOpenHelper.ValidationResult(false,
              "stopped_apps(code.data.database.app.StoppedAppDB).\n"
                  + " Expected:\n" + _infoStoppedApps + "\n"
                  + " Found:\n" + _existingStoppedApps)
        }
        // lock expects no indices, so the empty set must match the file. An index added to lock in
        // the file alone fails validation.
        val _columnsLock: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsLock.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsLock.put("lockedAppPackage", TableInfo.Column("lockedAppPackage", "TEXT", true, 0, null, 1))
        val _foreignKeysLock: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLock: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLock: TableInfo = TableInfo("lock", _columnsLock, _foreignKeysLock, _indicesLock)
        val _existingLock: TableInfo = TableInfo.read(db, "lock")
        if (!_infoLock.equals(_existingLock)) {
          return RoomOpenHelper.ValidationResult(false,
              "lock(code.data.database.lock.LockDB).\n"
                  + " Expected:\n" + _infoLock + "\n"
                  + " Found:\n" + _existingLock)
        }
        // saveData id also has key position 1, even though it is declared without AUTOINCREMENT.
        // TableInfo compares name, type, nullability, key position and defaults, not
        // AUTOINCREMENT.
        val _columnsSaveData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsSaveData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSaveData.put("keyType", TableInfo.Column("keyType", "INTEGER", true, 0, null, 1))
        _columnsSaveData.put("graphKey", TableInfo.Column("graphKey", "TEXT", true, 0, null, 1))
        _columnsSaveData.put("passwordKey", TableInfo.Column("passwordKey", "TEXT", true, 0, null, 1))
        _columnsSaveData.put("errorScreenKey", TableInfo.Column("errorScreenKey", "TEXT", true, 0, null, 1))
        val _foreignKeysSaveData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSaveData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSaveData: TableInfo = TableInfo("saveData", _columnsSaveData, _foreignKeysSaveData,
            _indicesSaveData)
        val _existingSaveData: TableInfo = TableInfo.read(db, "saveData")
        if (!_infoSaveData.equals(_existingSaveData)) {
          return RoomOpenHelper.ValidationResult(false,
              "saveData(code.data.database.key.LockKeyDB).\n"
                  + " Expected:\n" + _infoSaveData + "\n"
                  + " Found:\n" + _existingSaveData)
        }
        // Expected cleared_cache_apps layout: three columns and one unique index on package_name.
        val _columnsClearedCacheApps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsClearedCacheApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsClearedCacheApps.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0, null,
            1))
        _columnsClearedCacheApps.put("date_added", TableInfo.Column("date_added", "INTEGER", true, 0, null, 1))
        val _foreignKeysClearedCacheApps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesClearedCacheApps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesClearedCacheApps.add(TableInfo.Index("index_cleared_cache_apps_package_name", true,
            Arrays.asList("package_name"), Arrays.asList("ASC")))
        val _infoClearedCacheApps: TableInfo = TableInfo("cleared_cache_apps", _columnsClearedCacheApps,
            _foreignKeysClearedCacheApps, _indicesClearedCacheApps)
        val _existingClearedCacheApps: TableInfo = TableInfo.read(db, "cleared_cache_apps")
        if (!_infoClearedCacheApps.equals(_existingClearedCacheApps)) {
          return RoomOpenHelper.ValidationResult(false,
              "cleared_cache_apps(code.data.database.app.ClearedCacheAppDB).\n"
                  + " Expected:\n" + _infoClearedCacheApps + "\n"
                  + " Found:\n" + _existingClearedCacheApps)
        }
        // Same checks as cleared_cache_apps, against the separate cleared_trash_apps table.
        val _columnsClearedTrashApps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsClearedTrashApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsClearedTrashApps.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0, null,
            1))
        _columnsClearedTrashApps.put("date_added", TableInfo.Column("date_added", "INTEGER", true, 0, null, 1))
        val _foreignKeysClearedTrashApps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesClearedTrashApps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesClearedTrashApps.add(TableInfo.Index("index_cleared_trash_apps_package_name", true,
            Arrays.asList("package_name"), Arrays.asList("ASC")))
        val _infoClearedTrashApps: TableInfo = TableInfo("cleared_trash_apps", _columnsClearedTrashApps,
            _foreignKeysClearedTrashApps, _indicesClearedTrashApps)
        val _existingClearedTrashApps: TableInfo = TableInfo.read(db, "cleared_trash_apps")
        if (!_infoClearedTrashApps.equals(_existingClearedTrashApps)) {
          return RoomOpenHelper.ValidationResult(false,
              "cleared_trash_apps(code.data.database.app.ClearedTrashAppDB).\n"
                  + " Expected:\n" + _infoClearedTrashApps + "\n"
                  + " Found:\n" + _existingClearedTrashApps)
        }
        // Eight columns; sync and status are INTEGER and last_date_scan stores a number.
        val _columnsVirusThreat: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsVirusThreat.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsVirusThreat.put("md5", TableInfo.Column("md5", "TEXT", true, 0, null, 1))
        _columnsVirusThreat.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0, null, 1))
        _columnsVirusThreat.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, 1))
        _columnsVirusThreat.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        _columnsVirusThreat.put("threat", TableInfo.Column("threat", "TEXT", true, 0, null, 1))
        _columnsVirusThreat.put("last_date_scan", TableInfo.Column("last_date_scan", "INTEGER", true, 0, null,
            1))
        _columnsVirusThreat.put("sync", TableInfo.Column("sync", "INTEGER", true, 0, null, 1))
        val _foreignKeysVirusThreat: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesVirusThreat: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Unique on md5 alone, matching index_virus_threat_md5 in createAllTables.
        _indicesVirusThreat.add(TableInfo.Index("index_virus_threat_md5", true, Arrays.asList("md5"),
            Arrays.asList("ASC")))
        val _infoVirusThreat: TableInfo = TableInfo("virus_threat", _columnsVirusThreat, _foreignKeysVirusThreat,
            _indicesVirusThreat)
        val _existingVirusThreat: TableInfo = TableInfo.read(db, "virus_threat")
        if (!_infoVirusThreat.equals(_existingVirusThreat)) {
          return RoomOpenHelper.ValidationResult(false,
              "virus_threat(code.data.database.antivirus.VirusThreatDB).\n"
                  + " Expected:\n" + _infoVirusThreat + "\n"
                  + " Found:\n" + _existingVirusThreat)
        }
        // The variables say IgnoredThreats but the table checked is ignore_table, with four
        // columns.
        val _columnsIgnoredThreats: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsIgnoredThreats.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsIgnoredThreats.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        _columnsIgnoredThreats.put("object_id", TableInfo.Column("object_id", "TEXT", true, 0, null, 1))
        _columnsIgnoredThreats.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        val _foreignKeysIgnoredThreats: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesIgnoredThreats: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The unique index on id must be expected here because createAllTables creates it.
        _indicesIgnoredThreats.add(TableInfo.Index("index_ignore_table_id", true, Arrays.asList("id"),
            Arrays.asList("ASC")))
        val _infoIgnoredThreats: TableInfo = TableInfo("ignore_table", _columnsIgnoredThreats,
            _foreignKeysIgnoredThreats, _indicesIgnoredThreats)
        val _existingIgnoredThreats: TableInfo = TableInfo.read(db, "ignore_table")
        if (!_infoIgnoredThreats.equals(_existingIgnoredThreats)) {
          return RoomOpenHelper.ValidationResult(false,
              "ignore_table(code.data.database.antivirus.IgnoredThreatsDB).\n"
                  + " Expected:\n" + _infoIgnoredThreats + "\n"
                  + " Found:\n" + _existingIgnoredThreats)
        }
        // rtp has seven columns, including app_version with its default.
        val _columnsRtp: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsRtp.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRtp.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        _columnsRtp.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        _columnsRtp.put("threat", TableInfo.Column("threat", "TEXT", true, 0, null, 1))
        _columnsRtp.put("object_id", TableInfo.Column("object_id", "TEXT", true, 0, null, 1))
        _columnsRtp.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        // The default "0" must agree with DEFAULT 0 in createAllTables. A file whose app_version
        // column lacks that default fails this comparison.
        _columnsRtp.put("app_version", TableInfo.Column("app_version", "INTEGER", true, 0, "0", 1))
        val _foreignKeysRtp: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRtp: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Unique index on id, mirroring index_rtp_id as created.
        _indicesRtp.add(TableInfo.Index("index_rtp_id", true, Arrays.asList("id"), Arrays.asList("ASC")))
        val _infoRtp: TableInfo = TableInfo("rtp", _columnsRtp, _foreignKeysRtp, _indicesRtp)
        val _existingRtp: TableInfo = TableInfo.read(db, "rtp")
        if (!_infoRtp.equals(_existingRtp)) {
          return RoomOpenHelper.ValidationResult(false,
              "rtp(code.data.database.antivirus.RtpDB).\n"
                  + " Expected:\n" + _infoRtp + "\n"
                  + " Found:\n" + _existingRtp)
        }
        // Twelve columns, capacity 12; the expected index below is non-unique.
        val _columnsNotificationsHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsNotificationsHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsNotificationsHistory.put("post_time", TableInfo.Column("post_time", "INTEGER", true, 0, null,
            1))
        _columnsNotificationsHistory.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0,
            null, 1))
        _columnsNotificationsHistory.put("app_name", TableInfo.Column("app_name", "TEXT", true, 0, null, 1))
        _columnsNotificationsHistory.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsNotificationsHistory.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        _columnsNotificationsHistory.put("text_big", TableInfo.Column("text_big", "TEXT", true, 0, null, 1))
        _columnsNotificationsHistory.put("text_info", TableInfo.Column("text_info", "TEXT", true, 0, null, 1))
        _columnsNotificationsHistory.put("text_sub", TableInfo.Column("text_sub", "TEXT", true, 0, null, 1))
        _columnsNotificationsHistory.put("text_summary", TableInfo.Column("text_summary", "TEXT", true, 0,
            null, 1))
        _columnsNotificationsHistory.put("notification_id", TableInfo.Column("notification_id", "INTEGER",
            true, 0, null, 1))
        _columnsNotificationsHistory.put("notification_key", TableInfo.Column("notification_key", "TEXT", true,
            0, null, 1))
        val _foreignKeysNotificationsHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationsHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // false marks the package_name index as non-unique. If the file had a unique index under
        // this name, the check would fail.
        _indicesNotificationsHistory.add(TableInfo.Index("index_notifications_history_package_name", false,
            Arrays.asList("package_name"), Arrays.asList("ASC")))
        val _infoNotificationsHistory: TableInfo = TableInfo("notifications_history",
            _columnsNotificationsHistory, _foreignKeysNotificationsHistory,
            _indicesNotificationsHistory)
        val _existingNotificationsHistory: TableInfo = TableInfo.read(db, "notifications_history")
        if (!_infoNotificationsHistory.equals(_existingNotificationsHistory)) {
          return RoomOpenHelper.ValidationResult(false,
              "notifications_history(code.data.database.notificaions.NotificationsHistoryDB).\n"
                  + " Expected:\n" + _infoNotificationsHistory + "\n"
                  + " Found:\n" + _existingNotificationsHistory)
        }
        // Two columns, id and package_name, plus one unique index.
        val _columnsNotificationsIgnoredApps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsNotificationsIgnoredApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsNotificationsIgnoredApps.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0,
            null, 1))
        val _foreignKeysNotificationsIgnoredApps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationsIgnoredApps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesNotificationsIgnoredApps.add(TableInfo.Index("index_notifications_ignored_apps_package_name",
            true, Arrays.asList("package_name"), Arrays.asList("ASC")))
        val _infoNotificationsIgnoredApps: TableInfo = TableInfo("notifications_ignored_apps",
            _columnsNotificationsIgnoredApps, _foreignKeysNotificationsIgnoredApps,
            _indicesNotificationsIgnoredApps)
        val _existingNotificationsIgnoredApps: TableInfo = TableInfo.read(db, "notifications_ignored_apps")
        if (!_infoNotificationsIgnoredApps.equals(_existingNotificationsIgnoredApps)) {
          return RoomOpenHelper.ValidationResult(false,
              "notifications_ignored_apps(code.data.database.notificaions.NotificationsIgnoredAppDb).\n"
                  + " Expected:\n" + _infoNotificationsIgnoredApps + "\n"
                  + " Found:\n" + _existingNotificationsIgnoredApps)
        }
        // Same two-column shape checked for ignored_list_apps.
        val _columnsIgnoredListApps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsIgnoredListApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsIgnoredListApps.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0, null, 1))
        val _foreignKeysIgnoredListApps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesIgnoredListApps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesIgnoredListApps.add(TableInfo.Index("index_ignored_list_apps_package_name", true,
            Arrays.asList("package_name"), Arrays.asList("ASC")))
        val _infoIgnoredListApps: TableInfo = TableInfo("ignored_list_apps", _columnsIgnoredListApps,
            _foreignKeysIgnoredListApps, _indicesIgnoredListApps)
        val _existingIgnoredListApps: TableInfo = TableInfo.read(db, "ignored_list_apps")
        if (!_infoIgnoredListApps.equals(_existingIgnoredListApps)) {
          return RoomOpenHelper.ValidationResult(false,
              "ignored_list_apps(code.data.database.app.IgnoredListAppDB).\n"
                  + " Expected:\n" + _infoIgnoredListApps + "\n"
                  + " Found:\n" + _existingIgnoredListApps)
        }
        // Eleven columns; this is the history layout without app_name.
        val _columnsLastNotifications: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsLastNotifications.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsLastNotifications.put("post_time", TableInfo.Column("post_time", "INTEGER", true, 0, null, 1))
        _columnsLastNotifications.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0, null, 1))
        _columnsLastNotifications.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsLastNotifications.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        _columnsLastNotifications.put("text_big", TableInfo.Column("text_big", "TEXT", true, 0, null, 1))
        _columnsLastNotifications.put("text_info", TableInfo.Column("text_info", "TEXT", true, 0, null, 1))
        _columnsLastNotifications.put("text_sub", TableInfo.Column("text_sub", "TEXT", true, 0, null, 1))
        _columnsLastNotifications.put("text_summary", TableInfo.Column("text_summary", "TEXT", true, 0, null,
            1))
        _columnsLastNotifications.put("notification_id", TableInfo.Column("notification_id", "INTEGER", true,
            0, null, 1))
        _columnsLastNotifications.put("notification_key", TableInfo.Column("notification_key", "TEXT", true, 0,
            null, 1))
        val _foreignKeysLastNotifications: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLastNotifications: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Non-unique, like the history index, so several rows per package are expected.
        _indicesLastNotifications.add(TableInfo.Index("index_last_notifications_package_name", false,
            Arrays.asList("package_name"), Arrays.asList("ASC")))
        val _infoLastNotifications: TableInfo = TableInfo("last_notifications", _columnsLastNotifications,
            _foreignKeysLastNotifications, _indicesLastNotifications)
        val _existingLastNotifications: TableInfo = TableInfo.read(db, "last_notifications")
        if (!_infoLastNotifications.equals(_existingLastNotifications)) {
          return RoomOpenHelper.ValidationResult(false,
              "last_notifications(code.data.database.notificaions.LastNotificationsDB).\n"
                  + " Expected:\n" + _infoLastNotifications + "\n"
                  + " Found:\n" + _existingLastNotifications)
        }
        // Two columns with a unique package_name index.
        val _columnsGroupedNotificationsApps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsGroupedNotificationsApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGroupedNotificationsApps.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0,
            null, 1))
        val _foreignKeysGroupedNotificationsApps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGroupedNotificationsApps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesGroupedNotificationsApps.add(TableInfo.Index("index_grouped_notifications_apps_package_name",
            true, Arrays.asList("package_name"), Arrays.asList("ASC")))
        val _infoGroupedNotificationsApps: TableInfo = TableInfo("grouped_notifications_apps",
            _columnsGroupedNotificationsApps, _foreignKeysGroupedNotificationsApps,
            _indicesGroupedNotificationsApps)
        val _existingGroupedNotificationsApps: TableInfo = TableInfo.read(db, "grouped_notifications_apps")
        if (!_infoGroupedNotificationsApps.equals(_existingGroupedNotificationsApps)) {
          return RoomOpenHelper.ValidationResult(false,
              "grouped_notifications_apps(code.data.database.notificaions.GroupedNotificationsAppDB).\n"
                  + " Expected:\n" + _infoGroupedNotificationsApps + "\n"
                  + " Found:\n" + _existingGroupedNotificationsApps)
        }
        // Two columns with a unique package_name index. The message below names its own entity
        // class.
        val _columnsIgnoredListUnusedApps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsIgnoredListUnusedApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsIgnoredListUnusedApps.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0,
            null, 1))
        val _foreignKeysIgnoredListUnusedApps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesIgnoredListUnusedApps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesIgnoredListUnusedApps.add(TableInfo.Index("index_ignored_list_unused_apps_package_name", true,
            Arrays.asList("package_name"), Arrays.asList("ASC")))
        val _infoIgnoredListUnusedApps: TableInfo = TableInfo("ignored_list_unused_apps",
            _columnsIgnoredListUnusedApps, _foreignKeysIgnoredListUnusedApps,
            _indicesIgnoredListUnusedApps)
        val _existingIgnoredListUnusedApps: TableInfo = TableInfo.read(db, "ignored_list_unused_apps")
        if (!_infoIgnoredListUnusedApps.equals(_existingIgnoredListUnusedApps)) {
          return RoomOpenHelper.ValidationResult(false,
              "ignored_list_unused_apps(code.data.database.app.IgnoreUnusedAppsListDB).\n"
                  + " Expected:\n" + _infoIgnoredListUnusedApps + "\n"
                  + " Found:\n" + _existingIgnoredListUnusedApps)
        }
        // Last table checked; same unique two-column shape.
        val _columnsHiddenNotificationsApps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsHiddenNotificationsApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsHiddenNotificationsApps.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0,
            null, 1))
        val _foreignKeysHiddenNotificationsApps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesHiddenNotificationsApps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesHiddenNotificationsApps.add(TableInfo.Index("index_hidden_notifications_apps_package_name", true,
            Arrays.asList("package_name"), Arrays.asList("ASC")))
        val _infoHiddenNotificationsApps: TableInfo = TableInfo("hidden_notifications_apps",
            _columnsHiddenNotificationsApps, _foreignKeysHiddenNotificationsApps,
            _indicesHiddenNotificationsApps)
        val _existingHiddenNotificationsApps: TableInfo = TableInfo.read(db, "hidden_notifications_apps")
        if (!_infoHiddenNotificationsApps.equals(_existingHiddenNotificationsApps)) {
          return RoomOpenHelper.ValidationResult(false,
              "hidden_notifications_apps(code.data.database.notificaions.HiddenNotificationsAppDB).\n"
                  + " Expected:\n" + _infoHiddenNotificationsApps + "\n"
                  + " Found:\n" + _existingHiddenNotificationsApps)
        }
        // Reached only when all eighteen comparisons matched; the null message signals success.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2f1425760d7dd474f4079ffdb6da723e", "1521423c52ff665522349fc6b276b355")
    // The configuration passes the file name from config together with the RoomOpenHelper
    // callback. config.name may be null for an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration.Builder =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
    _sqliteConfig.name(config.name)
    _sqliteConfig.callback(_openCallback)
    // The factory in config decides which SQLite implementation backs the helper. The callbacks
    // above run when a database is first requested from it.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig.build())
    return _helper
  }

  /**
   * Names every table whose writes should notify observing queries. A table left out here still
   * stores data, but its observers never hear of changes. The empty shadow-table and view maps
   * mean this schema has no FTS tables and no views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "folders", "files", "apps", "stopped_apps",
        "lock", "saveData", "cleared_cache_apps", "cleared_trash_apps", "virus_threat",
        "ignore_table", "rtp", "notifications_history", "notifications_ignored_apps",
        "ignored_list_apps", "last_notifications", "grouped_notifications_apps",
        "ignored_list_unused_apps", "hidden_notifications_apps")
  }

  /**
   * Deletes every row of all eighteen tables in one transaction. It then checkpoints the WAL and
   * vacuums so that freed pages leave the file. The schema and room_master_table are untouched.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, because the
    // deletes and VACUUM block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Starting the transaction through the base class lets the invalidation tracker sync first.
      // Ending it the same way then lets observers learn of the deletes.
      super.beginTransaction()
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence as they were. After clearing,
      // ids continue above the highest id used before.
      _db.execSQL("DELETE FROM `folders`")
      _db.execSQL("DELETE FROM `files`")
      _db.execSQL("DELETE FROM `apps`")
      _db.execSQL("DELETE FROM `stopped_apps`")
      _db.execSQL("DELETE FROM `lock`")
      _db.execSQL("DELETE FROM `saveData`")
      _db.execSQL("DELETE FROM `cleared_cache_apps`")
      _db.execSQL("DELETE FROM `cleared_trash_apps`")
      _db.execSQL("DELETE FROM `virus_threat`")
      _db.execSQL("DELETE FROM `ignore_table`")
      _db.execSQL("DELETE FROM `rtp`")
      _db.execSQL("DELETE FROM `notifications_history`")
      _db.execSQL("DELETE FROM `notifications_ignored_apps`")
      _db.execSQL("DELETE FROM `ignored_list_apps`")
      _db.execSQL("DELETE FROM `last_notifications`")
      _db.execSQL("DELETE FROM `grouped_notifications_apps`")
      _db.execSQL("DELETE FROM `ignored_list_unused_apps`")
      _db.execSQL("DELETE FROM `hidden_notifications_apps`")
      // Without this mark, endTransaction rolls the deletes back, as happens when any DELETE
      // throws.
      super.setTransactionSuccessful()
    } finally {
      // In finally, so the checkpoint and VACUUM also run after a rolled-back attempt.
      super.endTransaction()
      // A FULL checkpoint copies the WAL into the main file before VACUUM. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. When clearAllTables is called within an outer
      // transaction, that transaction is still open here, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each of the eighteen DAO interfaces to the converter classes its implementation asks for.
   * Room checks this list against the converters given to the builder. The entry order does not
   * follow the field order and has no effect.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    var _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(FolderDBDao::class.java, FolderDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FileDBDao::class.java, FileDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AppDBDao::class.java, AppDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StoppedAppDBDao::class.java, StoppedAppDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LockDBDao::class.java, LockDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClearedCacheAppDBDao::class.java,
        ClearedCacheAppDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClearedTrashAppDBDao::class.java,
        ClearedTrashAppDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IgnoredThreatsDBDao::class.java,
        IgnoredThreatsDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VirusThreatDBDao::class.java, VirusThreatDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RtpDBDao::class.java, RtpDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationsHistoryDBDao::class.java,
        NotificationsHistoryDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationsIgnoredAppDBDao::class.java,
        NotificationsIgnoredAppDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LastNotificationsDBDao::class.java,
        LastNotificationsDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IgnoredListAppDBDao::class.java,
        IgnoredListAppDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupedNotificationsAppDBDao::class.java,
        GroupedNotificationsAppDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HiddenNotificationsAppDBDao::class.java,
        HiddenNotificationsAppDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LockKeyDBDao::class.java, LockKeyDBDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IgnoredListUnusedAppsDBDao::class.java,
        IgnoredListUnusedAppsDBDao_Impl.getRequiredConverters())
    // Every DAO interface appears once as a key, so a new DAO needs its own entry here.
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no spec classes have to be supplied for the automatic migrations.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out p>> {
    val _autoMigrationSpecsSet: HashSet<Class<out p>> = HashSet<Class<out
        p>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Supplies the single automatic migration, from version 3 to 4. autoMigrationSpecs is not read
   * because that migration is built with no spec. This list alone gives no path from version 1 or
   * 2.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out p>, p>):
      List<Migration> {
    val _autoMigrations: List<Migration> = Arrays.asList<Migration>(AppDatabase_AutoMigration_3_4_Impl())
    return _autoMigrations
  }

  /**
   * Returns the Lazy's value, so every call gives back the same DAO for the life of this database.
   * The first call constructs it on the calling thread.
   */
  public override fun appDBDao(): AppDBDao = _appDBDao.value

  public override fun clearedCacheAppDBDao(): ClearedCacheAppDBDao = _clearedCacheAppDBDao.value

  public override fun clearedTrashAppDBDao(): ClearedTrashAppDBDao = _clearedTrashAppDBDao.value

  public override fun ignoredListAppDBDao(): IgnoredListAppDBDao = _ignoredListAppDBDao.value

  public override fun ignoredListUnusedAppsDBDao(): IgnoredListUnusedAppsDBDao =
      _ignoredListUnusedAppsDBDao.value

  public override fun stoppedAppDBDao(): StoppedAppDBDao = _stoppedAppDBDao.value

  public override fun fileDBDao(): FileDBDao = _fileDBDao.value

  /**
   * Same pattern: one FolderDBDao per database instance, built on first call.
   */
  public override fun folderDBDao(): FolderDBDao = _folderDBDao.value

  public override fun ignoredThreatsDBDao(): IgnoredThreatsDBDao = _ignoredThreatsDBDao.value

  public override fun rtpDBDao(): RtpDBDao = _rtpDBDao.value

  public override fun virusThreatDBDao(): VirusThreatDBDao = _virusThreatDBDao.value

  public override fun lockDBDao(): LockDBDao = _lockDBDao.value

  /**
   * The accessor name refers to saveData while the type and field say LockKeyDBDao; it returns the
   * single LockKeyDBDao instance.
   */
  public override fun saveDataDBDao(): LockKeyDBDao = _lockKeyDBDao.value

  public override fun groupedNotificationsAppDBDao(): GroupedNotificationsAppDBDao =
      _groupedNotificationsAppDBDao.value

  public override fun hiddenNotificationsAppDBDao(): HiddenNotificationsAppDBDao =
      _hiddenNotificationsAppDBDao.value

  public override fun lastNotificationsDBDao(): LastNotificationsDBDao =
      _lastNotificationsDBDao.value

  public override fun notificationsHistoryDBDao(): NotificationsHistoryDBDao =
      _notificationsHistoryDBDao.value

  /**
   * Its name ends in Db while the type ends in DBDao. Like every accessor here, it builds the DAO
   * on first call and then reuses it.
   */
  public override fun notificationsIgnoredAppDbDao(): NotificationsIgnoredAppDBDao =
      _notificationsIgnoredAppDBDao.value
}
