/*
 * Implements the ignored-unused-apps DAO on Room, working on the ignored_list_unused_apps table.
 * Every write runs through CoroutinesRoom.execute inside a begin/setSuccessful/end transaction, so
 * a thrown exception rolls it back. Reads run a pooled query and map each cursor row into an
 * IgnoreUnusedAppsListDB. The constructor builds the insert, delete and update adapters and two
 * reusable statements once against the same RoomDatabase, and the write methods share them. A
 * reusable statement is acquired before its transaction and released in the same finally block
 * that ends it.
 */
package code.data.database.app;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.appcompat.view.menu.s;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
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

import kotlin.coroutines.Continuation;

public final class IgnoredListUnusedAppsDBDao_Impl implements IgnoredListUnusedAppsDBDao {
  /**
   * The single database that all adapters, statements and queries in this class are compiled
   * against and run on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IgnoreUnusedAppsListDB> __insertionAdapterOfIgnoreUnusedAppsListDB;

  private final EntityDeletionOrUpdateAdapter<IgnoreUnusedAppsListDB> __deletionAdapterOfIgnoreUnusedAppsListDB;

  private final EntityDeletionOrUpdateAdapter<IgnoreUnusedAppsListDB> __updateAdapterOfIgnoreUnusedAppsListDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPkg;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IgnoredListUnusedAppsDBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIgnoreUnusedAppsListDB = new EntityInsertionAdapter<IgnoreUnusedAppsListDB>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity built with id 0 does not store a literal
        // 0. OR REPLACE makes an insert whose id already exists overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `ignored_list_unused_apps` (`id`,`package_name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IgnoreUnusedAppsListDB value) {
        statement.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPackageName());
        }
      }
    };
    this.__deletionAdapterOfIgnoreUnusedAppsListDB = new EntityDeletionOrUpdateAdapter<IgnoreUnusedAppsListDB>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the package name in the passed entity plays no part in what is
        // deleted.
        return "DELETE FROM `ignored_list_unused_apps` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IgnoreUnusedAppsListDB value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfIgnoreUnusedAppsListDB = new EntityDeletionOrUpdateAdapter<IgnoreUnusedAppsListDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. That
        // exception propagates out of handle and rolls back the caller's transaction.
        return "UPDATE OR ABORT `ignored_list_unused_apps` SET `id` = ?,`package_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IgnoreUnusedAppsListDB value) {
        statement.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPackageName());
        }
        // The same id is bound both as the new value and as the WHERE key. An update can therefore
        // change package_name but never moves a row to a different id.
        statement.bindLong(3, value.getId());
      }
    };
    // Shared statements are compiled once and reused between calls. Each use must acquire the
    // statement and later release it.
    this.__preparedStmtOfDeleteByPkg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ignored_list_unused_apps WHERE package_name=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ignored_list_unused_apps";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final IgnoreUnusedAppsListDB app,
      final Continuation<? super Long> continuation) {
    // The second argument true makes Room run this callable on its transaction executor. The
    // returned Object is either the result or a suspension marker that the continuation later
    // resolves.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite assigned or reused for this row.
          final long _result = __insertionAdapterOfIgnoreUnusedAppsListDB.insertAndReturnId(app);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<IgnoreUnusedAppsListDB> apps,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The ids come back in the same order as the input list. An empty list inserts nothing
          // and yields an empty id list.
          final List<Long> _result = __insertionAdapterOfIgnoreUnusedAppsListDB.insertAndReturnIdsList(apps);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final IgnoreUnusedAppsListDB app,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted. It is 0 when no row has this entity's id.
          final int _total =__deletionAdapterOfIgnoreUnusedAppsListDB.handle(app);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final IgnoreUnusedAppsListDB item,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count is of rows matched by id. If the id is absent, nothing changes and 0 is
          // returned.
          final int _total =__updateAdapterOfIgnoreUnusedAppsListDB.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByPkg(final String pkgName, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The parameter is bound before the transaction begins. The release in the finally block
        // below returns the statement for the next call, even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPkg.acquire();
        int _argIndex = 1;
        // A null name binds NULL. Since package_name=NULL is never true in SQL, that call deletes
        // no rows and returns 0.
        if (pkgName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pkgName);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByPkg.release(_stmt);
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
          // Returns how many rows were removed, which is 0 for an already empty table.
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
  public Object deleteAllByPackageNames(final List<String> packageNames,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is rebuilt on every call because the number of IN parameters follows the list
        // size, so a fixed shared statement cannot serve it.
        final StringBuilder _stringBuilder = s.k("DELETE FROM ignored_list_unused_apps WHERE package_name IN (");
        final int _inputSize = packageNames.size();
        // one placeholder per package name
        b.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled directly on the database rather than through a shared statement, since the text
        // varies from call to call.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Parameters are bound from index 1 in list order. For the list ["a","b"], "a" binds to 1
        // and "b" to 2. A null item binds NULL and matches no row, and a repeated name removes its
        // rows only once.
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
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<IgnoreUnusedAppsListDB>> continuation) {
    // Rows come back in ascending id order, so insertion order holds for auto-assigned ids.
    final String _sql = "SELECT * FROM ignored_list_unused_apps ORDER BY id ASC";
    // Taken from Room's query pool with zero bind arguments. It is handed back by the release in
    // the finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read runs without a transaction. The signal is handed to
    // CoroutinesRoom.execute with the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IgnoreUnusedAppsListDB>>() {
      @Override
      public List<IgnoreUnusedAppsListDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws IllegalArgumentException if the result set lacks the column, so a schema
          // mismatch fails here instead of producing bad rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          // Pre-sized to the cursor's row count, which avoids regrowth while rows are appended.
          final List<IgnoreUnusedAppsListDB> _result = new ArrayList<IgnoreUnusedAppsListDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPackageName;
            // A NULL package_name stays null in the entity rather than becoming an empty string.
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final IgnoreUnusedAppsListDB _item = new IgnoreUnusedAppsListDB(_tmpId,_tmpPackageName);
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
  public Object getItemsCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM ignored_list_unused_apps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row even for an empty table, giving 0. The else branch only covers
          // a cursor with no rows at all.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list, meaning the queries here need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
