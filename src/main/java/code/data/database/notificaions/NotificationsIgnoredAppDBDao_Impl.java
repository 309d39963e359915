/*
 * Reads and writes rows of the notifications_ignored_apps table, each holding an id and a package
 * name, through Room. Every method is the compiled form of a suspend function: it hands a Callable
 * to CoroutinesRoom.execute, and the result comes back through the Continuation. Writes wrap their
 * statement in beginTransaction, setTransactionSuccessful and endTransaction, while getAll reads
 * without a transaction. The constructor builds the insertion adapter and the two fixed delete
 * statements once on the same database, and the methods acquire and release them on each call. The
 * delete by a list of names compiles its own statement every time.
 */
package code.data.database.notificaions;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.appcompat.view.menu.s;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.firebase.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class NotificationsIgnoredAppDBDao_Impl implements NotificationsIgnoredAppDBDao {
  /**
   * All queries, the insertion adapter and both shared statements run on this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationsIgnoredAppDb> __insertionAdapterOfNotificationsIgnoredAppDb;

  /**
   * Shared statements are handed out by acquire and must go back through release, which the
   * methods below do in their finally blocks so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPkg;

  public NotificationsIgnoredAppDBDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationsIgnoredAppDb = new EntityInsertionAdapter<NotificationsIgnoredAppDb>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif, so an id of 0 is written as NULL and any other id is written
        // as given; for example, id 0 becomes NULL and id 5 stays 5. Under OR REPLACE, a row that
        // clashes with an existing unique key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `notifications_ignored_apps` (`id`,`package_name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NotificationsIgnoredAppDb value) {
        statement.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPackageName());
        }
      }
    };
    this.__preparedStmtOfDeleteByPkg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications_ignored_apps WHERE package_name=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications_ignored_apps";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(
      final Continuation<? super List<NotificationsIgnoredAppDb>> $completion) {
    // The query is ordered by id, so the list comes back sorted by ascending id.
    final String _sql = "SELECT * FROM notifications_ignored_apps ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs the read without a transaction. The cancellation signal lets Room stop
    // the query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NotificationsIgnoredAppDb>>() {
      @Override
      public List<NotificationsIgnoredAppDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. A missing column throws
          // instead of reading from the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          // The list is sized to the row count, so an empty table gives an empty list rather than
          // null.
          final List<NotificationsIgnoredAppDb> _result = new ArrayList<NotificationsIgnoredAppDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationsIgnoredAppDb _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPackageName;
            // Checking isNull first keeps a NULL package_name as a null String in the entity.
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item = new NotificationsIgnoredAppDb(_tmpId,_tmpPackageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both steps run whether mapping succeeds or throws: the cursor is closed, and the
          // pooled query object taken by acquire is given back.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final NotificationsIgnoredAppDb app,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns. If the insert throws,
        // endTransaction rolls it back and the exception reaches the caller through the
        // continuation.
        __db.beginTransaction();
        try {
          // Returns the row id of the written row. Because of the nullif rule, an entity with id 0
          // gets whatever id the database assigns.
          final Long _result = __insertionAdapterOfNotificationsIgnoredAppDb.insertAndReturnId(app);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<NotificationsIgnoredAppDb> apps,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per input entity, in input order. All inserts share this transaction,
          // so a failure part-way leaves none of them committed.
          final List<Long> _result = __insertionAdapterOfNotificationsIgnoredAppDb.insertAndReturnIdsList(apps);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByPkg(final String pkgName, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement keeps its earlier bindings, so it is rebound on every call before
        // it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPkg.acquire();
        int _argIndex = 1;
        // A null pkgName binds NULL, and package_name=NULL is never true in SQL, so such a call
        // deletes nothing and returns 0.
        if (pkgName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pkgName);
        }
        __db.beginTransaction();
        try {
          // The result is the number of rows removed; for example, 2 if two rows held that package
          // name.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByPkg.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllByPackageNames(final List<String> packageNames,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is built on each call because the number of placeholders follows
        // packageNames.size(), so it cannot be a shared statement fixed at construction.
        final StringBuilder _stringBuilder = s.k("DELETE FROM notifications_ignored_apps WHERE package_name IN (");
        // one bind placeholder per package name
        b.f(packageNames.size(), _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Arguments are bound in list order starting at index 1, so ["a", "b"] binds 1="a" and
        // 2="b". A null entry binds NULL and matches no row.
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
          // The result is the total number of rows removed across all listed names.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row and returns how many there were, which is 0 on an empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The list is empty because both columns map straight to a long and a String, so no type
   * converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
