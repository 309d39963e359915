/*
 * Implements LastNotificationsDBDao on a Room database for the last_notifications table. The
 * constructor builds one insert adapter and four reusable delete statements from the shared
 * RoomDatabase. Each suspend method wraps its work in a Callable passed to CoroutinesRoom, which
 * suspends the caller and resumes the given Continuation with the result. Every write runs inside
 * a transaction that is ended in finally, so an exception rolls it back. Reads turn each cursor
 * row into a LastNotificationsDB by looking up columns by name, and getAllFlow reruns its query
 * whenever Room reports a change to last_notifications.
 */
package code.data.database.notificaions;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class LastNotificationsDBDao_Impl implements LastNotificationsDBDao {
  /**
   * The one database every statement, query and transaction in this class goes through; the
   * compiled statements below are tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert; its bind method fills the eleven placeholders of the INSERT
   * OR REPLACE in column order.
   */
  private final EntityInsertionAdapter<LastNotificationsDB> __insertionAdapterOfLastNotificationsDB;

  /**
   * Each SharedSQLiteStatement holds a compiled statement for reuse. A caller must acquire it and
   * then release it in finally, or later callers cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Keeps only the 1000 rows with the highest post_time. With 1250 rows, the subquery picks the
   * 1000 newest and the other 250 are deleted. With 1000 rows or fewer, nothing matches. When
   * several rows share the post_time at the cutoff, LIMIT decides which of them survive.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldDBRecords;

  /**
   * Deletes every row tied at the smallest post_time, so more than one row can go. On an empty
   * table MIN is NULL, the comparison matches nothing, and the count is 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestItemByTime;

  public LastNotificationsDBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastNotificationsDB = new EntityInsertionAdapter<LastNotificationsDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets its key from
        // SQLite. A nonzero id that clashes with a stored row makes OR REPLACE overwrite that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `last_notifications` (`id`,`post_time`,`package_name`,`title`,`text`,`text_big`,`text_info`,`text_sub`,`text_summary`,`notification_id`,`notification_key`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LastNotificationsDB value) {
        // Placeholder indexes are 1-based and follow the column list in createQuery; reordering
        // one without the other silently stores values in the wrong columns.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getPostTime());
        // bindString does not accept null, so each nullable text field is bound with bindNull when
        // it is absent.
        if (value.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPackageName());
        }
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        if (value.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getText());
        }
        if (value.getTextBig() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTextBig());
        }
        if (value.getTextInfo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTextInfo());
        }
        if (value.getTextSub() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTextSub());
        }
        if (value.getTextSummary() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTextSummary());
        }
        // The int notification id is widened to long for binding; it is the only non-string column
        // besides id and post_time.
        statement.bindLong(10, value.getNotificationId());
        if (value.getNotificationKey() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getNotificationKey());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM last_notifications";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM last_notifications WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldDBRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM last_notifications WHERE id NOT IN (SELECT id FROM last_notifications ORDER BY post_time DESC LIMIT 1000)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldestItemByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM last_notifications WHERE post_time = (SELECT MIN(post_time) FROM last_notifications)";
        return _query;
      }
    };
  }

  /**
   * The table has no custom column types, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final LastNotificationsDB notification, final Continuation<? super Long> continuation) {
    // The true flag marks this as a write, so CoroutinesRoom runs it as a transactional operation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite rowid of the row that was written. For a replaced row this is the
          // rowid the new row received.
          final long _result = __insertionAdapterOfLastNotificationsDB.insertAndReturnId(notification);
          // Only once this success flag is set does endTransaction commit; if the insert throws,
          // the flag stays unset and the change is rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins. It is released only after
        // endTransaction in finally, so it cannot be handed to another caller while still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is 0 on an empty table.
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
  public Object deleteById(final long id, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // The id is bound before executing; an id with no matching row deletes nothing and returns
        // 0.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOldDBRecords(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldDBRecords.acquire();
        __db.beginTransaction();
        try {
          // Returns how many rows fell outside the newest 1000, for example 250 for a table of
          // 1250 rows.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldDBRecords.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOldestItemByTime(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestItemByTime.acquire();
        __db.beginTransaction();
        try {
          // Returns the number of rows that shared the minimum post_time, or 0 if the table was
          // empty.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldestItemByTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<LastNotificationsDB>> continuation) {
    // Newest rows first, the same order used by getAllFlow.
    final String _sql = "SELECT * FROM last_notifications ORDER BY post_time DESC";
    // The query takes no bind arguments, hence a count of 0; the pooled query object is released
    // in finally after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks this as a read, so no transaction is opened. The signal lets cancelling the
    // coroutine also cancel the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LastNotificationsDB>>() {
      @Override
      public List<LastNotificationsDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once by name before the loop. A missing column throws
          // here, not partway through the rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTextBig = CursorUtil.getColumnIndexOrThrow(_cursor, "text_big");
          final int _cursorIndexOfTextInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "text_info");
          final int _cursorIndexOfTextSub = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sub");
          final int _cursorIndexOfTextSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_summary");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_key");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<LastNotificationsDB> _result = new ArrayList<LastNotificationsDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LastNotificationsDB _item;
            final long _tmpId;
            // id and post_time are read as primitive longs, so a stored NULL would come back as 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final String _tmpPackageName;
            // Each text column checks isNull first so a NULL stays null in the entity and is not
            // read as a string.
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpTextBig;
            if (_cursor.isNull(_cursorIndexOfTextBig)) {
              _tmpTextBig = null;
            } else {
              _tmpTextBig = _cursor.getString(_cursorIndexOfTextBig);
            }
            final String _tmpTextInfo;
            if (_cursor.isNull(_cursorIndexOfTextInfo)) {
              _tmpTextInfo = null;
            } else {
              _tmpTextInfo = _cursor.getString(_cursorIndexOfTextInfo);
            }
            final String _tmpTextSub;
            if (_cursor.isNull(_cursorIndexOfTextSub)) {
              _tmpTextSub = null;
            } else {
              _tmpTextSub = _cursor.getString(_cursorIndexOfTextSub);
            }
            final String _tmpTextSummary;
            if (_cursor.isNull(_cursorIndexOfTextSummary)) {
              _tmpTextSummary = null;
            } else {
              _tmpTextSummary = _cursor.getString(_cursorIndexOfTextSummary);
            }
            final int _tmpNotificationId;
            // notification_id is read as an int, matching the int bound on insert.
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            final String _tmpNotificationKey;
            if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
              _tmpNotificationKey = null;
            } else {
              _tmpNotificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
            }
            // Arguments follow the entity constructor's parameter order, which differs from
            // nothing here but must stay in step if fields are added.
            _item = new LastNotificationsDB(_tmpId,_tmpPostTime,_tmpPackageName,_tmpTitle,_tmpText,_tmpTextBig,_tmpTextInfo,_tmpTextSub,_tmpTextSummary,_tmpNotificationId,_tmpNotificationKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement both happen even if mapping throws,
          // since this query object serves a single call.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<LastNotificationsDB>> getAllFlow() {
    final String _sql = "SELECT * FROM last_notifications ORDER BY post_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs this Callable and emits a fresh list each time the last_notifications table is
    // invalidated by a write.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"last_notifications"}, new Callable<List<LastNotificationsDB>>() {
      @Override
      public List<LastNotificationsDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTextBig = CursorUtil.getColumnIndexOrThrow(_cursor, "text_big");
          final int _cursorIndexOfTextInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "text_info");
          final int _cursorIndexOfTextSub = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sub");
          final int _cursorIndexOfTextSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_summary");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_key");
          final List<LastNotificationsDB> _result = new ArrayList<LastNotificationsDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LastNotificationsDB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpTextBig;
            if (_cursor.isNull(_cursorIndexOfTextBig)) {
              _tmpTextBig = null;
            } else {
              _tmpTextBig = _cursor.getString(_cursorIndexOfTextBig);
            }
            final String _tmpTextInfo;
            if (_cursor.isNull(_cursorIndexOfTextInfo)) {
              _tmpTextInfo = null;
            } else {
              _tmpTextInfo = _cursor.getString(_cursorIndexOfTextInfo);
            }
            final String _tmpTextSub;
            if (_cursor.isNull(_cursorIndexOfTextSub)) {
              _tmpTextSub = null;
            } else {
              _tmpTextSub = _cursor.getString(_cursorIndexOfTextSub);
            }
            final String _tmpTextSummary;
            if (_cursor.isNull(_cursorIndexOfTextSummary)) {
              _tmpTextSummary = null;
            } else {
              _tmpTextSummary = _cursor.getString(_cursorIndexOfTextSummary);
            }
            final int _tmpNotificationId;
            _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            final String _tmpNotificationKey;
            if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
              _tmpNotificationKey = null;
            } else {
              _tmpNotificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
            }
            _item = new LastNotificationsDB(_tmpId,_tmpPostTime,_tmpPackageName,_tmpTitle,_tmpText,_tmpTextBig,_tmpTextInfo,_tmpTextSub,_tmpTextSummary,_tmpNotificationId,_tmpNotificationKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per emission. The statement is reused for every rerun and is
          // released in finalize instead.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query object once the Callable is finalized, meaning the Flow no
        // longer uses it.
        _statement.release();
      }
    });
  }

  @Override
  public Object getCount(final Continuation<? super Integer> continuation) {
    // Counts all rows with no filter.
    final String _sql = "SELECT COUNT(*) FROM last_notifications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row even for an empty table, giving 0. The else branch falls back
          // to 0 if no row is returned at all.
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
}
