/*
 * Implements the hidden-app DAO over Room against the hidden_notifications_apps table. A single
 * insertion adapter and two shared delete statements are created in the constructor and reused by
 * all calls. Every write goes through CoroutinesRoom.execute and an explicit begin/commit/end
 * transaction, so an exception leaves the table unchanged. Both reads map cursor rows to
 * HiddenNotificationsAppDB objects ordered by package name descending. getAll returns one
 * snapshot, and getAllByFlow reissues the query after each change Room observes on the table.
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

@SuppressWarnings("unchecked")
public final class HiddenNotificationsAppDBDao_Impl implements HiddenNotificationsAppDBDao {
    private final EntityInsertionAdapter<HiddenNotificationsAppDB> __insertionAdapterOfHiddenNotificationsAppDB;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPkg;
    private final RoomDatabase __db;

    public HiddenNotificationsAppDBDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Slot 1 takes the id and slot 2 the package name. nullif(?, 0) makes an id of 0 NULL so
        // the database picks one, and OR REPLACE overwrites a conflicting row instead of failing.
        this.__insertionAdapterOfHiddenNotificationsAppDB = new EntityInsertionAdapter<HiddenNotificationsAppDB>(__db) {
            public void bind(SupportSQLiteStatement statement, HiddenNotificationsAppDB value) {
                statement.bindLong(1, value.getId());
                // A null package name is written as SQL NULL rather than passed to bindString.
                if (value.getPackageName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPackageName());
                }
            }

            public String createQuery() {
                return "INSERT OR REPLACE INTO `hidden_notifications_apps` (`id`,`package_name`) VALUES (nullif(?, 0),?)";
            }
        };
        // SharedSQLiteStatement compiles its SQL once and hands it out through acquire. Every
        // acquire must be paired with release, which the delete methods do in finally.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM hidden_notifications_apps";
            }
        };
        this.__preparedStmtOfDeleteByPkg = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM hidden_notifications_apps WHERE package_name=?";
            }
        };
    }

    /**
     * The columns are a long and a String, so no type converters are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final HiddenNotificationsAppDB app, Continuation<? super Long> continuation) {
        // The true flag tells CoroutinesRoom.execute this is transactional work. Changes become
        // permanent only once setTransactionSuccessful runs before endTransaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            public Long call() throws Exception {
                HiddenNotificationsAppDBDao_Impl.this.__db.beginTransaction();
                try {
                    // The id returned is the row id SQLite reports for the inserted or replaced
                    // row.
                    long _result = HiddenNotificationsAppDBDao_Impl.this.__insertionAdapterOfHiddenNotificationsAppDB.insertAndReturnId(app);
                    HiddenNotificationsAppDBDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    HiddenNotificationsAppDBDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<HiddenNotificationsAppDB> apps, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            public List<Long> call() throws Exception {
                HiddenNotificationsAppDBDao_Impl.this.__db.beginTransaction();
                try {
                    // One transaction covers the whole list, so if any insert throws, none of them
                    // stay. The ids follow the list order, for example three new entities with id
                    // 0 each get a newly assigned id.
                    List<Long> _result = HiddenNotificationsAppDBDao_Impl.this.__insertionAdapterOfHiddenNotificationsAppDB.insertAndReturnIdsList(apps);
                    HiddenNotificationsAppDBDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    HiddenNotificationsAppDBDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            public Integer call() throws Exception {
                // Acquiring outside the try and releasing after endTransaction in the finally
                // guarantees the shared statement is handed back even if the delete fails.
                SupportSQLiteStatement _stmt = HiddenNotificationsAppDBDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                HiddenNotificationsAppDBDao_Impl.this.__db.beginTransaction();
                try {
                    // The result is the count of deleted rows, 0 when the table was already empty.
                    Integer _result = _stmt.executeUpdateDelete();
                    HiddenNotificationsAppDBDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    HiddenNotificationsAppDBDao_Impl.this.__db.endTransaction();
                    HiddenNotificationsAppDBDao_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByPkg(final String packageName, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            public Integer call() throws Exception {
                SupportSQLiteStatement _stmt = HiddenNotificationsAppDBDao_Impl.this.__preparedStmtOfDeleteByPkg.acquire();
                // Passing null binds NULL, and package_name=NULL never matches in SQL, so nothing
                // is deleted and the result is 0.
                String str = packageName;
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                HiddenNotificationsAppDBDao_Impl.this.__db.beginTransaction();
                try {
                    Integer _result = _stmt.executeUpdateDelete();
                    HiddenNotificationsAppDBDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    HiddenNotificationsAppDBDao_Impl.this.__db.endTransaction();
                    HiddenNotificationsAppDBDao_Impl.this.__preparedStmtOfDeleteByPkg.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<HiddenNotificationsAppDB>> continuation) {
        // No parameters, so 0 bind slots. This statement serves a single read and is released in
        // the finally afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM hidden_notifications_apps ORDER BY package_name DESC", 0);
        // false runs the read outside a transaction. The CancellationSignal lets coroutine
        // cancellation stop the query midway.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<HiddenNotificationsAppDB>>() {
            public List<HiddenNotificationsAppDB> call() throws Exception {
                Cursor _cursor = DBUtil.query(HiddenNotificationsAppDBDao_Impl.this.__db, _statement, false, null);
                try {
                    // Indexes are looked up by column name once, outside the loop. An absent
                    // column throws rather than reading the wrong data.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    List<HiddenNotificationsAppDB> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // NULL in package_name becomes a null field. No rows gives an empty list,
                        // not null.
                        _result.add(new HiddenNotificationsAppDB(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName)));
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
    public Flow<List<HiddenNotificationsAppDB>> getAllByFlow() {
        // This statement is reused for every rerun of the callable, so it cannot be released after
        // one query. finalize releases it instead.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM hidden_notifications_apps ORDER BY package_name DESC", 0);
        // Room watches the listed table and calls the callable again after each invalidation.
        // Inserts and deletes through this DAO therefore push a new list to collectors.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"hidden_notifications_apps"}, new Callable<List<HiddenNotificationsAppDB>>() {
            public List<HiddenNotificationsAppDB> call() throws Exception {
                Cursor _cursor = DBUtil.query(HiddenNotificationsAppDBDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    List<HiddenNotificationsAppDB> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new HiddenNotificationsAppDB(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            public void finalize() {
                _statement.release();
            }
        });
    }
}
