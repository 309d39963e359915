/*
 * Room implementation of LockDBDao over the lock table, whose rows hold an id and a
 * lockedAppPackage string. Every method hands a Callable to CoroutinesRoom.execute, which runs it
 * on Room's executors and resumes the given Continuation with its result. Reads pass false for the
 * transaction flag; writes pass true and also open their own transaction inside the Callable. The
 * insertion adapter and the two delete statements are created once in the constructor and reused
 * across calls.
 */
package code.data.database.lock;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class LockDBDao_Impl implements LockDBDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LockDB> __insertionAdapterOfLockDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAppPackage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LockDBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLockDB = new EntityInsertionAdapter<LockDB>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, leaving the id for the table to assign, while
        // OR IGNORE skips a row that would violate a constraint instead of failing the call.
        return "INSERT OR IGNORE INTO `lock` (`id`,`lockedAppPackage`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final LockDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getLockedAppPackage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLockedAppPackage());
        }
      }
    };
    // Each delete query is compiled once and shared; callers pair acquire with release so the
    // compiled statement can be reused by the next call.
    this.__preparedStmtOfDeleteByAppPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lock WHERE lockedAppPackage=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lock";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(final Continuation<? super List<LockDB>> $completion) {
    final String _sql = "SELECT * FROM lock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LockDB>>() {
      @Override
      public List<LockDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLockedAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedAppPackage");
          // Sized from the cursor count; with no rows the list stays empty. A NULL
          // lockedAppPackage is carried into LockDB as null.
          final List<LockDB> _result = new ArrayList<LockDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LockDB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpLockedAppPackage;
            if (_cursor.isNull(_cursorIndexOfLockedAppPackage)) {
              _tmpLockedAppPackage = null;
            } else {
              _tmpLockedAppPackage = _cursor.getString(_cursorIndexOfLockedAppPackage);
            }
            _item = new LockDB(_tmpId,_tmpLockedAppPackage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemsCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM lock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without grouping yields one row, so the 0 fallback only covers a cursor that
          // has none.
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
    }, $completion);
  }

  @Override
  public Object getAllPackageNames(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT lockedAppPackage FROM lock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Only one column is selected, so index 0 is lockedAppPackage; NULL values appear as
            // null entries in the list, and duplicates are kept.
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
    }, $completion);
  }

  @Override
  public Object deleteByAppPackage(final String appPackage, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAppPackage.acquire();
        int _argIndex = 1;
        // A null package is bound as NULL, and since lockedAppPackage=NULL never holds in SQL,
        // such a call deletes no rows and delivers 0.
        if (appPackage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, appPackage);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete delivers the number of rows removed, for example 2 when two rows
          // share the package.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // The transaction ends and the shared statement is released whether or not the delete
          // throws; the release lets the next call reuse the compiled statement.
          __db.endTransaction();
          __preparedStmtOfDeleteByAppPackage.release(_stmt);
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
          // Delivers the count of rows removed, which is 0 on an empty table.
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

  @Override
  public Object insert(final LockDB app, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Delivers the new row id, or -1 when OR IGNORE skipped the row.
          final Long _result = __insertionAdapterOfLockDB.insertAndReturnId(app);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<LockDB> apps, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per input in list order, all inserted in one transaction, and a skipped
          // row contributes -1. An empty list yields an empty result.
          final List<Long> _result = __insertionAdapterOfLockDB.insertAndReturnIdsList(apps);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed for a long and a String column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
