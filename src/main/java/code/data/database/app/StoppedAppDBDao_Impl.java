/*
 * Implements the stopped-apps DAO on Room. Each write runs through CoroutinesRoom.execute inside a
 * begin/setSuccessful/end transaction, and reads map cursor rows into StoppedAppDB objects. The
 * constructor builds one insert adapter, one delete adapter and two reusable statements on the
 * shared RoomDatabase, and the write methods use them. Reusable statements are bound and acquired
 * before the transaction and released after it ends.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StoppedAppDBDao_Impl implements StoppedAppDBDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoppedAppDB> __insertionAdapterOfStoppedAppDB;

  private final EntityDeletionOrUpdateAdapter<StoppedAppDB> __deletionAdapterOfStoppedAppDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOlder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoppedAppDBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoppedAppDB = new EntityInsertionAdapter<StoppedAppDB>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL instead of a literal 0. OR REPLACE overwrites any row
        // that already has the bound id.
        return "INSERT OR REPLACE INTO `stopped_apps` (`id`,`package_name`,`date_stopped`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StoppedAppDB value) {
        statement.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPackageName());
        }
        // date_stopped is written as a long exactly as the entity holds it. The same number is
        // later compared by deleteAllOlder.
        statement.bindLong(3, value.getDateStopped());
      }
    };
    this.__deletionAdapterOfStoppedAppDB = new EntityDeletionOrUpdateAdapter<StoppedAppDB>(__db) {
      @Override
      public String createQuery() {
        // Deletion keys on id only; the entity's other fields are ignored.
        return "DELETE FROM `stopped_apps` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StoppedAppDB value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllOlder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is inclusive. With 1000 bound, rows stopped at 999 and 1000 are removed
        // and a row at 1001 stays.
        final String _query = "DELETE FROM stopped_apps WHERE date_stopped <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stopped_apps";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final StoppedAppDB app, final Continuation<? super Long> continuation) {
    // true runs the callable on Room's transaction executor. The continuation receives the new row
    // id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfStoppedAppDB.insertAndReturnId(app);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<StoppedAppDB> apps, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned ids follow the order of the input list.
          final List<Long> _result = __insertionAdapterOfStoppedAppDB.insertAndReturnIdsList(apps);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final StoppedAppDB app, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the number of rows removed, which is 0 if no row has this id.
          final int _total =__deletionAdapterOfStoppedAppDB.handle(app);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllOlder(final long dateStopped, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The cutoff is bound before the transaction opens. The finally block below ends the
        // transaction first and then releases the statement, so the statement is returned even on
        // failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOlder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dateStopped);
        __db.beginTransaction();
        try {
          // The affected-row count is discarded; the caller only gets Unit.INSTANCE.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllOlder.release(_stmt);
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
          // Gives the number of rows deleted, which is 0 when the table was already empty.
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
  public Object getAll(final Continuation<? super List<StoppedAppDB>> continuation) {
    // Ascending id order gives callers a stable ordering across calls.
    final String _sql = "SELECT * FROM stopped_apps ORDER BY id ASC";
    // The pooled query has zero bind arguments and is released in the finally block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StoppedAppDB>>() {
      @Override
      public List<StoppedAppDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          // Each lookup throws if its column is absent, so a missing column fails before any row
          // is read.
          final int _cursorIndexOfDateStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "date_stopped");
          final List<StoppedAppDB> _result = new ArrayList<StoppedAppDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPackageName;
            // A NULL package_name is kept as null in the resulting entity.
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpDateStopped;
            _tmpDateStopped = _cursor.getLong(_cursorIndexOfDateStopped);
            final StoppedAppDB _item = new StoppedAppDB(_tmpId,_tmpPackageName,_tmpDateStopped);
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

  /**
   * Returns an empty list because no queries in this DAO need type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
