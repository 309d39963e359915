/*
 * Implements IgnoredListAppDBDao on Room for the ignored_list_apps table, whose rows hold an id
 * and a package_name. The constructor builds the insert, delete and update adapters and two shared
 * delete statements once, all tied to __db. Every suspend method wraps its work in a Callable
 * handed to CoroutinesRoom.execute, which runs it and resumes the continuation with the result.
 * Writers pass true and open an explicit transaction that commits only once
 * setTransactionSuccessful is reached, so a thrown exception rolls the change back. Readers pass
 * false with a CancellationSignal and turn cursor rows into IgnoredListAppDB objects.
 */
package code.data.database.app;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class IgnoredListAppDBDao_Impl implements IgnoredListAppDBDao {
  private final RoomDatabase __db;

  /**
   * Writes one entity per call with INSERT OR REPLACE, so a row that clashes on a key is
   * overwritten rather than rejected.
   */
  private final EntityInsertionAdapter<IgnoredListAppDB> __insertionAdapterOfIgnoredListAppDB;

  private final EntityDeletionOrUpdateAdapter<IgnoredListAppDB> __deletionAdapterOfIgnoredListAppDB;

  private final EntityDeletionOrUpdateAdapter<IgnoredListAppDB> __updateAdapterOfIgnoredListAppDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPkg;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IgnoredListAppDBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIgnoredListAppDB = new EntityInsertionAdapter<IgnoredListAppDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the key of a new row to the
        // database; IgnoredListAppDB(5, pkg) instead replaces any row with id 5.
        return "INSERT OR REPLACE INTO `ignored_list_apps` (`id`,`package_name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IgnoredListAppDB value) {
        statement.bindLong(1, value.getId());
        // A null package name is stored as SQL NULL rather than failing the bind.
        if (value.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPackageName());
        }
      }
    };
    // Deletion matches on id alone; the entity's package name plays no part.
    this.__deletionAdapterOfIgnoredListAppDB = new EntityDeletionOrUpdateAdapter<IgnoredListAppDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ignored_list_apps` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IgnoredListAppDB value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfIgnoredListAppDB = new EntityDeletionOrUpdateAdapter<IgnoredListAppDB>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint clash fail the statement. The id is bound both as the
        // new value and in the WHERE clause, so an update never moves a row to a different id, and
        // an id with no row updates nothing.
        return "UPDATE OR ABORT `ignored_list_apps` SET `id` = ?,`package_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IgnoredListAppDB value) {
        statement.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPackageName());
        }
        statement.bindLong(3, value.getId());
      }
    };
    // Shared statements are reused across calls; each caller must acquire one and release it when
    // done.
    this.__preparedStmtOfDeleteByPkg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ignored_list_apps WHERE package_name=?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ignored_list_apps";
      }
    };
  }

  @Override
  public Object insert(final IgnoredListAppDB app, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted or replacing row.
          final long _result = __insertionAdapterOfIgnoredListAppDB.insertAndReturnId(app);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<IgnoredListAppDB> apps,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned ids follow the order of apps.
          final List<Long> _result = __insertionAdapterOfIgnoredListAppDB.insertAndReturnIdsList(apps);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final IgnoredListAppDB app, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, or 0 when no row has that id.
          final int _total = __deletionAdapterOfIgnoredListAppDB.handle(app);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final IgnoredListAppDB app, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfIgnoredListAppDB.handle(app);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByPkg(final String packageName, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in finally only after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPkg.acquire();
        // A null packageName binds NULL, and package_name = NULL is never true in SQL, so such a
        // call deletes nothing and returns 0.
        if (packageName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, packageName);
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
        // Same acquire and release pattern as deleteByPkg, with no arguments to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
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
        // The IN list is built at run time with one placeholder per name: for ["a", "b"] the SQL
        // ends in IN (?,?), with a bound at index 1 and b at index 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ignored_list_apps WHERE package_name IN (");
        StringUtil.appendPlaceholders(_stringBuilder, packageNames.size());
        _stringBuilder.append(")");
        // Compiled anew on each call rather than shared, because the placeholder count changes
        // with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : packageNames) {
          // Null entries bind NULL and match no row, so they add nothing to the count.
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
  public Object getAll(final Continuation<? super List<IgnoredListAppDB>> continuation) {
    // Takes zero bind arguments; rows come back in ascending id order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ignored_list_apps ORDER BY id ASC", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs the read without a transaction; the CancellationSignal lets cancelling the
    // coroutine cancel the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IgnoredListAppDB>>() {
      @Override
      public List<IgnoredListAppDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          // Sized to the row count so the list does not regrow; an empty table yields an empty
          // list, never null.
          final List<IgnoredListAppDB> _result = new ArrayList<IgnoredListAppDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            // A NULL package_name is read back as null.
            final String _tmpPackageName = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
            _result.add(new IgnoredListAppDB(_tmpId, _tmpPackageName));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally returns both even if mapping
          // a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getItemsCount(final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ignored_list_apps", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) yields one row; the 0 fallback applies only if moveToFirst finds no row.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
