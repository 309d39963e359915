/*
 * Stores notification history in a Room database: writes go through one insertion adapter and five
 * shared delete statements, and reads map cursor rows into NotificationsHistoryDB objects. Each
 * write runs on Room's transaction executor inside its own begin/commit/end transaction, and
 * acquires its shared statement before the work and releases it in a finally block. One-shot reads
 * deliver a list or a count through the Kotlin continuation. The two Flow reads re-run their query
 * whenever the notifications_history table changes. Every list read orders rows by post_time
 * descending, so the newest notification comes first.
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

/**
 * All statements and adapters here are built against the single database passed to the constructor
 * and are reused for the object's lifetime.
 */
public final class NotificationsHistoryDBDao_Impl implements NotificationsHistoryDBDao {
  /**
   * Database that every query, transaction and shared statement in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole NotificationsHistoryDB row per call; its SQL and binding order are defined in
   * the constructor.
   */
  private final EntityInsertionAdapter<NotificationsHistoryDB> __insertionAdapterOfNotificationsHistoryDB;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands out the same statement between
   * acquire and release, so every method that uses one must release it on every path.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPkg;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Trims the table to the newest rows by post_time; see its SQL in the constructor.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldDBRecords;

  /**
   * Removes the row or rows that carry the smallest post_time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestItemByTime;

  public NotificationsHistoryDBDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationsHistoryDB = new EntityInsertionAdapter<NotificationsHistoryDB>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow the column list in order, and bind fills them by that
        // position. nullif turns an id of 0 into NULL, so an entity built with id 0 does not
        // supply its own id, while a nonzero id such as 42 is written as 42. OR REPLACE makes a
        // key conflict overwrite the existing row instead of failing.
        return "INSERT OR REPLACE INTO `notifications_history` (`id`,`post_time`,`package_name`,`app_name`,`title`,`text`,`text_big`,`text_info`,`text_sub`,`text_summary`,`notification_id`,`notification_key`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding positions must stay in step with the column list in createQuery; moving one column
      // shifts every value after it into the wrong column.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NotificationsHistoryDB entity) {
        // id, post_time and notification_id come from primitive getters and are bound without a
        // null check.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPostTime());
        // Each nullable text field takes an explicit bindNull branch, so a null field is stored as
        // SQL NULL rather than passed to bindString.
        if (entity.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPackageName());
        }
        if (entity.getAppName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppName());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getText());
        }
        if (entity.getTextBig() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTextBig());
        }
        if (entity.getTextInfo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTextInfo());
        }
        if (entity.getTextSub() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTextSub());
        }
        if (entity.getTextSummary() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTextSummary());
        }
        // Position 11 is notification_id, bound as a long even though it is read back with getInt.
        statement.bindLong(11, entity.getNotificationId());
        if (entity.getNotificationKey() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNotificationKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByPkg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications_history WHERE package_name=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications_history WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications_history";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldDBRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the 1000 rows with the latest post_time and deletes the rest. With 1200 rows, 200
        // are deleted; with 1000 or fewer, none are. When several rows share the post_time at the
        // cut-off, the query does not fix which of them survive.
        final String _query = "DELETE FROM notifications_history WHERE id NOT IN (SELECT id FROM notifications_history ORDER BY post_time DESC LIMIT 1000)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldestItemByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose post_time equals the minimum, so two rows posted at the same
        // oldest time are both removed. On an empty table the subquery yields NULL, the comparison
        // matches nothing, and 0 rows are deleted.
        final String _query = "DELETE FROM notifications_history WHERE post_time = (SELECT MIN(post_time) FROM notifications_history)";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row and resumes with the row id SQLite reports for the insert. The
   * second argument true runs the callable on Room's transaction executor.
   */
  @Override
  public Object insert(final NotificationsHistoryDB history,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction is committed only if setTransactionSuccessful runs; an
        // exception from the insert skips it, so endTransaction rolls back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfNotificationsHistoryDB.insertAndReturnId(history);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes all rows for one package and resumes with how many were removed.
   */
  @Override
  public Object deleteByPkg(final String pkg, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound inside the callable, so binding and execution
        // happen on the same background thread.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPkg.acquire();
        int _argIndex = 1;
        // A null package binds NULL, and package_name=NULL is never true in SQL, so a null
        // argument deletes nothing and returns 0 rather than deleting rows whose package is NULL.
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pkg);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows the DELETE affected.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // The transaction ends before the statement is released, and both happen in finally so
          // the shared statement goes back even when the delete throws.
          __db.endTransaction();
          __preparedStmtOfDeleteByPkg.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes the row with the given id; resumes with 1 if it existed, 0 otherwise.
   */
  @Override
  public Object deleteById(final long id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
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
    }, $completion);
  }

  /**
   * Empties the table and resumes with the number of rows removed; 0 on an already empty table.
   */
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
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
    }, $completion);
  }

  /**
   * Applies the 1000-row cap from the constructor's SQL and resumes with the number of rows
   * dropped.
   */
  @Override
  public Object deleteOldDBRecords(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldDBRecords.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldDBRecords.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Resumes with the number of rows that shared the oldest post_time, which can be more than 1, or
   * 0 on an empty table.
   */
  @Override
  public Object deleteOldestItemByTime(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestItemByTime.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldestItemByTime.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Reads every row, newest first, once; the result is a snapshot that does not follow later
   * changes.
   */
  @Override
  public Object getAll(final Continuation<? super List<NotificationsHistoryDB>> $completion) {
    final String _sql = "SELECT * FROM notifications_history ORDER BY post_time DESC";
    // Takes a pooled query object sized for zero arguments; it is returned to the pool by release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom.execute so cancelling the calling
    // coroutine can cancel the pending read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read does not run in a transaction and is dispatched to Room's query
    // executor instead of the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NotificationsHistoryDB>>() {
      @Override
      public List<NotificationsHistoryDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query instead of once per row;
          // getColumnIndexOrThrow throws if a column named here is absent from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTextBig = CursorUtil.getColumnIndexOrThrow(_cursor, "text_big");
          final int _cursorIndexOfTextInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "text_info");
          final int _cursorIndexOfTextSub = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sub");
          final int _cursorIndexOfTextSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_summary");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_key");
          // The list is presized to the cursor's row count; an empty table yields an empty list,
          // never null.
          final List<NotificationsHistoryDB> _result = new ArrayList<NotificationsHistoryDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationsHistoryDB _item;
            final long _tmpId;
            // id and post_time are read as longs with no null check, matching the primitive
            // constructor parameters.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final String _tmpPackageName;
            // isNull is checked first so a SQL NULL becomes a Java null instead of being read
            // through getString.
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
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
            // Constructor arguments are passed in the same column order the table declares;
            // swapping two same-typed arguments would compile but store values in the wrong
            // fields.
            _item = new NotificationsHistoryDB(_tmpId,_tmpPostTime,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpText,_tmpTextBig,_tmpTextInfo,_tmpTextSub,_tmpTextSummary,_tmpNotificationId,_tmpNotificationKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen on every path, including when
          // column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns rows for one package and notification id, newest first. Arguments are bound on the
   * calling thread before the work is dispatched, and a null package matches no rows, so it yields
   * an empty list.
   */
  @Override
  public Object getAllByPackageAndId(final String packageName, final int notificationId,
      final Continuation<? super List<NotificationsHistoryDB>> $completion) {
    final String _sql = "SELECT * FROM notifications_history WHERE package_name=? AND notification_id=? ORDER BY post_time DESC";
    // The second argument 2 sizes the pooled query for the two placeholders bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // Placeholders are 1-based: position 1 is package_name and position 2 is notification_id.
    _argIndex = 2;
    _statement.bindLong(_argIndex, notificationId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NotificationsHistoryDB>>() {
      @Override
      public List<NotificationsHistoryDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTextBig = CursorUtil.getColumnIndexOrThrow(_cursor, "text_big");
          final int _cursorIndexOfTextInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "text_info");
          final int _cursorIndexOfTextSub = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sub");
          final int _cursorIndexOfTextSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_summary");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_key");
          final List<NotificationsHistoryDB> _result = new ArrayList<NotificationsHistoryDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationsHistoryDB _item;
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
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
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
            _item = new NotificationsHistoryDB(_tmpId,_tmpPostTime,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpText,_tmpTextBig,_tmpTextInfo,_tmpTextSub,_tmpTextSummary,_tmpNotificationId,_tmpNotificationKey);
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

  /**
   * Returns a Flow that emits the full list, newest first, and emits again each time Room reports
   * a change to notifications_history. The callable runs once per emission, so the pooled query
   * must outlive any single call.
   */
  @Override
  public Flow<List<NotificationsHistoryDB>> getAllFlow() {
    final String _sql = "SELECT * FROM notifications_history ORDER BY post_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array decides which writes trigger a new emission; a query reading another
    // table would need that table added here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notifications_history"}, new Callable<List<NotificationsHistoryDB>>() {
      @Override
      public List<NotificationsHistoryDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTextBig = CursorUtil.getColumnIndexOrThrow(_cursor, "text_big");
          final int _cursorIndexOfTextInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "text_info");
          final int _cursorIndexOfTextSub = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sub");
          final int _cursorIndexOfTextSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_summary");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_key");
          final List<NotificationsHistoryDB> _result = new ArrayList<NotificationsHistoryDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationsHistoryDB _item;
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
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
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
            _item = new NotificationsHistoryDB(_tmpId,_tmpPostTime,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpText,_tmpTextBig,_tmpTextInfo,_tmpTextSub,_tmpTextSummary,_tmpNotificationId,_tmpNotificationKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per emission; the query stays acquired because later
          // emissions reuse it.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable object is garbage-collected, since
      // there is no single last call that could release it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like getAllFlow but filtered to one package. The package is bound once when the Flow is
   * created, so every re-emission uses that same value; a null package makes every emission an
   * empty list.
   */
  @Override
  public Flow<List<NotificationsHistoryDB>> getAllFlowByPackage(final String packageName) {
    final String _sql = "SELECT * FROM notifications_history WHERE package_name=? ORDER BY post_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notifications_history"}, new Callable<List<NotificationsHistoryDB>>() {
      @Override
      public List<NotificationsHistoryDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTextBig = CursorUtil.getColumnIndexOrThrow(_cursor, "text_big");
          final int _cursorIndexOfTextInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "text_info");
          final int _cursorIndexOfTextSub = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sub");
          final int _cursorIndexOfTextSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_summary");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_key");
          final List<NotificationsHistoryDB> _result = new ArrayList<NotificationsHistoryDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationsHistoryDB _item;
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
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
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
            _item = new NotificationsHistoryDB(_tmpId,_tmpPostTime,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpText,_tmpTextBig,_tmpTextInfo,_tmpTextSub,_tmpTextSummary,_tmpNotificationId,_tmpNotificationKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Resumes with the number of rows in the table.
   */
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM notifications_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row even for an empty table, giving 0 there; the else branch also
          // yields 0 if the cursor has no row at all.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is read by position because the COUNT(*) result has no column name to look
            // up.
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

  /**
   * Returns an empty list because no query in this class needs a type converter; every column maps
   * to a long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
