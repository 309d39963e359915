/*
 * Implements AppDBDao for the apps table on a Room database. Each suspend method wraps its SQL
 * work in a Callable, and CoroutinesRoom.execute runs it and resumes the given continuation with
 * the result. Writes use adapters or shared statements that are built once. Each write is bound
 * and then run between beginTransaction, setTransactionSuccessful and endTransaction, so a thrown
 * exception rolls it back. Reads acquire a RoomSQLiteQuery, map each cursor row into an AppDB by
 * column name, and release the cursor and the query in finally. Rows are soft-deleted by stamping
 * date_deleted, and every shown reader except getAll keeps only rows where it is 0.
 */
package code.data.database.app;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.firebase.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One database handle serves all methods. The adapters and shared statements are created once in
 * the constructor and reused by every call, so a column change must be made in the insert SQL, all
 * three binders and all four row readers.
 */
public final class AppDBDao_Impl implements AppDBDao {
  /**
   * Every adapter, statement, query and transaction in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Used only by the single-row insert. Its OR IGNORE clause leaves an existing conflicting row
   * untouched instead of failing.
   */
  private final EntityInsertionAdapter<AppDB> __insertionAdapterOfAppDB;

  /**
   * Used only by insertAll. OR REPLACE deletes the conflicting row and writes the new one, so
   * inserting a list again refreshes rows that already exist.
   */
  private final EntityInsertionAdapter<AppDB> __insertionAdapterOfAppDB_1;

  /**
   * Deletes by id alone. The other fields of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<AppDB> __deletionAdapterOfAppDB;

  /**
   * Rewrites all columns of the row found by id. Used by update and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<AppDB> __updateAdapterOfAppDB;

  /**
   * Reused compiled statement. Each caller acquires it, binds, runs it and releases it in finally;
   * while it is held, a concurrent acquire compiles a separate copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkAsDeleted;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapter objects. Their SQL is compiled when each is first acquired, so the
   * constructor itself touches no table.
   */
  public AppDBDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppDB = new EntityInsertionAdapter<AppDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is inserted without
        // an explicit id, while id 42 is stored as 42. The column order here fixes the bind
        // indexes 1 to 13 below.
        return "INSERT OR IGNORE INTO `apps` (`id`,`package_name`,`name`,`apk_path`,`md5`,`version_name`,`version_code`,`system`,`cache_size`,`data_size`,`total_size`,`date_added`,`date_deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppDB entity) {
        // Index 1 is the id. Indexes 2 to 6 are the nullable strings and 7 to 13 the numeric
        // fields, in the column order of the SQL.
        statement.bindLong(1, entity.getId());
        // An absent string is bound as NULL because bindString does not accept a null value.
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPackageName());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getApkPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getApkPath());
        }
        if (entity.getMd5() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMd5());
        }
        if (entity.getVersionName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVersionName());
        }
        // The numeric getters are bound directly with no null check, and the int system value
        // widens to a long.
        statement.bindLong(7, entity.getVersionCode());
        statement.bindLong(8, entity.getSystem());
        statement.bindLong(9, entity.getCacheSize());
        statement.bindLong(10, entity.getDataSize());
        statement.bindLong(11, entity.getTotalSize());
        statement.bindLong(12, entity.getDateAdded());
        statement.bindLong(13, entity.getDateDeleted());
      }
    };
    this.__insertionAdapterOfAppDB_1 = new EntityInsertionAdapter<AppDB>(__db) {
      @Override
      public String createQuery() {
        // Same columns and the same id-of-0 handling as the OR IGNORE insert. It differs only in
        // how a conflict is resolved.
        return "INSERT OR REPLACE INTO `apps` (`id`,`package_name`,`name`,`apk_path`,`md5`,`version_name`,`version_code`,`system`,`cache_size`,`data_size`,`total_size`,`date_added`,`date_deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppDB entity) {
        // Binds exactly as the first adapter does, index for index.
        statement.bindLong(1, entity.getId());
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPackageName());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getApkPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getApkPath());
        }
        if (entity.getMd5() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMd5());
        }
        if (entity.getVersionName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVersionName());
        }
        statement.bindLong(7, entity.getVersionCode());
        statement.bindLong(8, entity.getSystem());
        statement.bindLong(9, entity.getCacheSize());
        statement.bindLong(10, entity.getDataSize());
        statement.bindLong(11, entity.getTotalSize());
        statement.bindLong(12, entity.getDateAdded());
        statement.bindLong(13, entity.getDateDeleted());
      }
    };
    this.__deletionAdapterOfAppDB = new EntityDeletionOrUpdateAdapter<AppDB>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the row is matched by primary key alone.
        return "DELETE FROM `apps` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppDB entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAppDB = new EntityDeletionOrUpdateAdapter<AppDB>(__db) {
      @Override
      public String createQuery() {
        // Sets all 13 columns, id included, on the row whose id matches. OR ABORT stops this
        // statement on a constraint violation and raises an error.
        return "UPDATE OR ABORT `apps` SET `id` = ?,`package_name` = ?,`name` = ?,`apk_path` = ?,`md5` = ?,`version_name` = ?,`version_code` = ?,`system` = ?,`cache_size` = ?,`data_size` = ?,`total_size` = ?,`date_added` = ?,`date_deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppDB entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPackageName());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getApkPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getApkPath());
        }
        if (entity.getMd5() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMd5());
        }
        if (entity.getVersionName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVersionName());
        }
        statement.bindLong(7, entity.getVersionCode());
        statement.bindLong(8, entity.getSystem());
        statement.bindLong(9, entity.getCacheSize());
        statement.bindLong(10, entity.getDataSize());
        statement.bindLong(11, entity.getTotalSize());
        statement.bindLong(12, entity.getDateAdded());
        statement.bindLong(13, entity.getDateDeleted());
        // Parameter 14 repeats the id for the WHERE clause, so the row keeps its id. An entity
        // whose id matches no row changes nothing.
        statement.bindLong(14, entity.getId());
      }
    };
    this.__preparedStmtOfMarkAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: stamps date_deleted on every row with the package name instead of removing
        // it. Readers that filter on date_deleted = 0 then skip those rows.
        return "UPDATE apps SET date_deleted = ? WHERE package_name = ?";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Hard delete of every row with the given package name.
        return "DELETE FROM apps WHERE package_name = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table in one statement.
        return "DELETE FROM apps";
      }
    };
  }

  /**
   * Returns an empty list because every column maps straight to a String, long or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final AppDB app, final Continuation<? super Long> continuation) {
    // true sends the Callable to Room's transaction executor. The Callable still opens its own
    // transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id. Under OR IGNORE, a row skipped for a conflict gives -1.
          long _result = __insertionAdapterOfAppDB.insertAndReturnId(app);
          // Marking success is what lets endTransaction commit. If the insert throws, this line is
          // skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both success and failure, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<AppDB> apps, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts the rows one after another inside this transaction. An exception part way
          // through leaves none of them written, and an empty list writes nothing.
          __insertionAdapterOfAppDB_1.insert(apps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AppDB app, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed: 1 when a row with that id existed, 0
          // otherwise.
          int _total = __deletionAdapterOfAppDB.handle(app);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final List<AppDB> apps, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes each entity by its id inside one transaction. Ids that match no row are passed
          // over without error.
          __deletionAdapterOfAppDB.handleMultiple(apps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final AppDB app, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is discarded. The caller gets Unit whether or not
          // the id existed.
          __updateAdapterOfAppDB.handle(app);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<AppDB> apps, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is updated by its own id. A failure on any one of them rolls back the
          // whole batch.
          __updateAdapterOfAppDB.handleMultiple(apps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object makeAllChanges(final List<AppDB> check, final List<AppDB> wrong, final List<AppDB> right,
      final Continuation<? super Unit> continuation) {
    // withTransaction runs the interface's default makeAllChanges inside one transaction. Changes
    // made there for check, wrong and right commit or roll back together. The raw Continuation
    // cast hands the block's continuation to the untyped parameter of makeAllChangesDefault.
    return RoomDatabaseKt.withTransaction(__db,
        blockContinuation -> makeAllChangesDefault(check, wrong, right, (Continuation) blockContinuation), continuation);
  }

  @Override
  public Object markAsDeleted(final String packageName, final long dateDeleted,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Values are bound before the transaction begins. A null package name binds NULL, and
        // package_name = NULL is never true in SQL, so that call updates no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsDeleted.acquire();
        _stmt.bindLong(1, dateDeleted);
        if (packageName == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, packageName);
        }
        __db.beginTransaction();
        try {
          // Updates every row with that package name. The count is not passed back to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even after an exception, so the next call can
          // reuse the compiled statement.
          __preparedStmtOfMarkAsDeleted.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final String packageName, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // A null package name binds NULL, which matches no row, so the result is 0.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        if (packageName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, packageName);
        }
        __db.beginTransaction();
        try {
          // The number of rows removed, for example 2 if two rows share the package name.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // How many rows were removed; 0 on an empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<AppDB>> continuation) {
    // Includes soft-deleted rows, ordered by ascending id.
    final String _sql = "SELECT * FROM apps ORDER BY id ASC";
    // Built outside the Callable with no arguments, and released in the Callable's finally once
    // the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom.execute so that cancelling the coroutine can cancel the read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks the work as a read that runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AppDB>>() {
      @Override
      public List<AppDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * works whatever the column order. A missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_size");
          final int _cursorIndexOfDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "data_size");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          // getCount sizes the list up front. No matching rows yields an empty list, not null.
          final List<AppDB> _result = new ArrayList<AppDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppDB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPackageName;
            // Each text column is checked with isNull, so a NULL in the table stays null in the
            // entity.
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpApkPath;
            if (_cursor.isNull(_cursorIndexOfApkPath)) {
              _tmpApkPath = null;
            } else {
              _tmpApkPath = _cursor.getString(_cursorIndexOfApkPath);
            }
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
            final int _tmpSystem;
            _tmpSystem = _cursor.getInt(_cursorIndexOfSystem);
            final long _tmpCacheSize;
            _tmpCacheSize = _cursor.getLong(_cursorIndexOfCacheSize);
            final long _tmpDataSize;
            _tmpDataSize = _cursor.getLong(_cursorIndexOfDataSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateDeleted;
            _tmpDateDeleted = _cursor.getLong(_cursorIndexOfDateDeleted);
            // The argument order must match the AppDB constructor. Each value comes from its own
            // named column, not from its position in the row.
            _item = new AppDB(_tmpId,_tmpPackageName,_tmpName,_tmpApkPath,_tmpMd5,_tmpVersionName,_tmpVersionCode,_tmpSystem,_tmpCacheSize,_tmpDataSize,_tmpTotalSize,_tmpDateAdded,_tmpDateDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed and released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllApps(final Continuation<? super List<AppDB>> continuation) {
    // Only rows with date_deleted = 0, sorted by name ignoring case: names beta, Alpha and gamma
    // come back as Alpha, beta, gamma. NOCASE folds only ASCII letters.
    final String _sql = "SELECT * FROM apps WHERE date_deleted = 0 ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AppDB>>() {
      @Override
      public List<AppDB> call() throws Exception {
        // Read the same way as in getAll, so the column list and the AppDB constructor call must
        // stay in step with that reader.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_size");
          final int _cursorIndexOfDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "data_size");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final List<AppDB> _result = new ArrayList<AppDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppDB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpApkPath;
            if (_cursor.isNull(_cursorIndexOfApkPath)) {
              _tmpApkPath = null;
            } else {
              _tmpApkPath = _cursor.getString(_cursorIndexOfApkPath);
            }
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
            final int _tmpSystem;
            _tmpSystem = _cursor.getInt(_cursorIndexOfSystem);
            final long _tmpCacheSize;
            _tmpCacheSize = _cursor.getLong(_cursorIndexOfCacheSize);
            final long _tmpDataSize;
            _tmpDataSize = _cursor.getLong(_cursorIndexOfDataSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateDeleted;
            _tmpDateDeleted = _cursor.getLong(_cursorIndexOfDateDeleted);
            _item = new AppDB(_tmpId,_tmpPackageName,_tmpName,_tmpApkPath,_tmpMd5,_tmpVersionName,_tmpVersionCode,_tmpSystem,_tmpCacheSize,_tmpDataSize,_tmpTotalSize,_tmpDateAdded,_tmpDateDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed and released whether or not the mapping finished.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllForAntivirus(final Continuation<? super List<AppDB>> continuation) {
    // Keeps rows with date_deleted = 0 whose md5 is non-empty text and whose system is not 1. A
    // row with system 0 passes and one with system 1 is dropped. A NULL md5 or NULL system makes
    // its comparison NULL, so such rows are dropped too.
    final String _sql = "SELECT * FROM apps WHERE date_deleted = 0 AND md5 <> '' AND system <> 1 ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AppDB>>() {
      @Override
      public List<AppDB> call() throws Exception {
        // Mapped into AppDB exactly as in the other readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_size");
          final int _cursorIndexOfDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "data_size");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final List<AppDB> _result = new ArrayList<AppDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppDB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpApkPath;
            if (_cursor.isNull(_cursorIndexOfApkPath)) {
              _tmpApkPath = null;
            } else {
              _tmpApkPath = _cursor.getString(_cursorIndexOfApkPath);
            }
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
            final int _tmpSystem;
            _tmpSystem = _cursor.getInt(_cursorIndexOfSystem);
            final long _tmpCacheSize;
            _tmpCacheSize = _cursor.getLong(_cursorIndexOfCacheSize);
            final long _tmpDataSize;
            _tmpDataSize = _cursor.getLong(_cursorIndexOfDataSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateDeleted;
            _tmpDateDeleted = _cursor.getLong(_cursorIndexOfDateDeleted);
            _item = new AppDB(_tmpId,_tmpPackageName,_tmpName,_tmpApkPath,_tmpMd5,_tmpVersionName,_tmpVersionCode,_tmpSystem,_tmpCacheSize,_tmpDataSize,_tmpTotalSize,_tmpDateAdded,_tmpDateDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllFakeForAntivirus(final Continuation<? super List<AppDB>> continuation) {
    // Same filter as getAllForAntivirus minus the md5 condition, so live rows with system other
    // than 1 come back whatever their md5 holds.
    final String _sql = "SELECT * FROM apps WHERE date_deleted = 0 AND system <> 1 ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AppDB>>() {
      @Override
      public List<AppDB> call() throws Exception {
        // Mapped into AppDB exactly as in the other readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_size");
          final int _cursorIndexOfDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "data_size");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "date_deleted");
          final List<AppDB> _result = new ArrayList<AppDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppDB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpApkPath;
            if (_cursor.isNull(_cursorIndexOfApkPath)) {
              _tmpApkPath = null;
            } else {
              _tmpApkPath = _cursor.getString(_cursorIndexOfApkPath);
            }
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
            final int _tmpSystem;
            _tmpSystem = _cursor.getInt(_cursorIndexOfSystem);
            final long _tmpCacheSize;
            _tmpCacheSize = _cursor.getLong(_cursorIndexOfCacheSize);
            final long _tmpDataSize;
            _tmpDataSize = _cursor.getLong(_cursorIndexOfDataSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateDeleted;
            _tmpDateDeleted = _cursor.getLong(_cursorIndexOfDateDeleted);
            _item = new AppDB(_tmpId,_tmpPackageName,_tmpName,_tmpApkPath,_tmpMd5,_tmpVersionName,_tmpVersionCode,_tmpSystem,_tmpCacheSize,_tmpDataSize,_tmpTotalSize,_tmpDateAdded,_tmpDateDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAppPackagesForAntivirus(final int limit, final Continuation<? super List<String>> continuation) {
    // Returns only package names of rows with date_deleted = 0, lower system values first and then
    // ascending id, capped at limit. With limit 2 and rows (id 3, system 1), (id 5, system 0), (id
    // 8, system 0), it returns the names of ids 5 and 8. A limit of 0 returns an empty list, and
    // in SQLite a negative limit removes the cap.
    final String _sql = "SELECT package_name FROM apps WHERE date_deleted = 0 ORDER BY system ASC, id ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound when the method is called, before the Callable runs.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is package_name, the only selected column. A NULL value is added to the
            // list as null.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllByPackageNames(final List<String> packageNames,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL text depends on the size of the list. It is therefore built and compiled on
        // every call rather than taken from a shared statement.
        final StringBuilder _stringBuilder = androidx.appcompat.view.menu.s.k("DELETE FROM apps WHERE package_name IN (");
        final int _inputSize = packageNames.size();
        b.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds one value per element in list order, starting at index 1. For example, ["a", "b"]
        // binds "a" at 1 and "b" at 2. A null element binds NULL, which matches no row.
        for (String _item : packageNames) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Total rows deleted across all listed packages. A name repeated in the list does not
          // delete anything twice.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Static forwarder to makeAllChangesDefault for the given dao. Unlike makeAllChanges, it opens
   * no transaction of its own.
   */
  static Object invokeWithLists(AppDBDao_Impl dao, List check, List wrong, List right,
      Continuation continuation) {
    return dao.makeAllChangesDefault(check, wrong, right, continuation);
  }

  /**
   * Calls the interface's default makeAllChanges with this DAO as its receiver. Transactional
   * behaviour comes only from the caller: makeAllChanges wraps it in withTransaction,
   * invokeWithLists does not.
   */
  private Object makeAllChangesDefault(final List check, final List wrong, final List right,
      final Continuation continuation) {
    return AppDBDao.DefaultImpls.makeAllChanges(AppDBDao_Impl.this, check, wrong, right, continuation);
  }
}
