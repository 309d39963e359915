/*
 * Implements the grouped-app DAO over Room against the grouped_notifications_apps table. It keeps
 * one insertion adapter and two reusable delete statements, built once in the constructor and
 * shared by every call. Writes run through CoroutinesRoom.execute inside an explicit transaction,
 * so a statement that throws ends the transaction without setTransactionSuccessful and is rolled
 * back. Reads turn each cursor row into a GroupedNotificationsAppDB of id and package name, sorted
 * by package name descending. getAll answers once, while getAllByFlow runs the same query again
 * whenever Room reports the table changed.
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
public final class GroupedNotificationsAppDBDao_Impl implements GroupedNotificationsAppDBDao {
    private final EntityInsertionAdapter<GroupedNotificationsAppDB> __insertionAdapterOfGroupedNotificationsAppDB;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPkg;
    private final RoomDatabase __db;

    public GroupedNotificationsAppDBDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Binds the id to slot 1 and the package name to slot 2. nullif(?, 0) turns an id of 0
        // into NULL so the database assigns the id, while a nonzero id is written as given. Under
        // OR REPLACE a conflicting row is replaced instead of raising an error.
        this.__insertionAdapterOfGroupedNotificationsAppDB = new EntityInsertionAdapter<GroupedNotificationsAppDB>(__db) {
            public void bind(SupportSQLiteStatement statement, GroupedNotificationsAppDB value) {
                statement.bindLong(1, value.getId());
                // A null package name is stored as SQL NULL rather than handed to bindString.
                if (value.getPackageName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPackageName());
                }
            }

            public String createQuery() {
                return "INSERT OR REPLACE INTO `grouped_notifications_apps` (`id`,`package_name`) VALUES (nullif(?, 0),?)";
            }
        };
        // SharedSQLiteStatement compiles its SQL once and lends it out through acquire and
        // release. Each caller must release what it acquired, as deleteAll and deleteByPkg do in
        // their finally blocks.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM grouped_notifications_apps";
            }
        };
        this.__preparedStmtOfDeleteByPkg = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM grouped_notifications_apps WHERE package_name=?";
            }
        };
    }

    /**
     * No type converters are listed because the two columns map straight to long and String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final GroupedNotificationsAppDB app, Continuation<? super Long> continuation) {
        // The true argument marks this block as transactional for CoroutinesRoom.execute. The
        // callable still opens its own transaction and commits only after
        // setTransactionSuccessful.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            public Long call() throws Exception {
                GroupedNotificationsAppDBDao_Impl.this.__db.beginTransaction();
                try {
                    // Returns the row id SQLite reports for the inserted or replaced row.
                    long _result = GroupedNotificationsAppDBDao_Impl.this.__insertionAdapterOfGroupedNotificationsAppDB.insertAndReturnId(app);
                    GroupedNotificationsAppDBDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    GroupedNotificationsAppDBDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<GroupedNotificationsAppDB> apps, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            public List<Long> call() throws Exception {
                GroupedNotificationsAppDBDao_Impl.this.__db.beginTransaction();
                try {
                    // All entities go in within one transaction, so a failure partway also undoes
                    // the earlier inserts. Ids come back in list order; for example, two entities
                    // with id 0 yield two freshly assigned ids.
                    List<Long> _result = GroupedNotificationsAppDBDao_Impl.this.__insertionAdapterOfGroupedNotificationsAppDB.insertAndReturnIdsList(apps);
                    GroupedNotificationsAppDBDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    GroupedNotificationsAppDBDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            public Integer call() throws Exception {
                // The statement is acquired before the transaction and released after
                // endTransaction in the finally, so it is returned to the shared slot even when
                // the delete throws.
                SupportSQLiteStatement _stmt = GroupedNotificationsAppDBDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                GroupedNotificationsAppDBDao_Impl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete gives the number of rows removed, which is 0 on an
                    // already empty table.
                    Integer _result = _stmt.executeUpdateDelete();
                    GroupedNotificationsAppDBDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    GroupedNotificationsAppDBDao_Impl.this.__db.endTransaction();
                    GroupedNotificationsAppDBDao_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByPkg(final String packageName, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            public Integer call() throws Exception {
                SupportSQLiteStatement _stmt = GroupedNotificationsAppDBDao_Impl.this.__preparedStmtOfDeleteByPkg.acquire();
                // A null packageName binds NULL, and package_name=NULL is never true in SQL, so
                // such a call removes nothing and resolves to 0.
                String str = packageName;
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                GroupedNotificationsAppDBDao_Impl.this.__db.beginTransaction();
                try {
                    Integer _result = _stmt.executeUpdateDelete();
                    GroupedNotificationsAppDBDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    GroupedNotificationsAppDBDao_Impl.this.__db.endTransaction();
                    GroupedNotificationsAppDBDao_Impl.this.__preparedStmtOfDeleteByPkg.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<GroupedNotificationsAppDB>> continuation) {
        // The query has no parameters, hence 0 bind slots. This one-shot statement is released in
        // the finally once the read completes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM grouped_notifications_apps ORDER BY package_name DESC", 0);
        // false means no transaction is opened. The CancellationSignal lets cancelling the
        // coroutine abort a running query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<GroupedNotificationsAppDB>>() {
            public List<GroupedNotificationsAppDB> call() throws Exception {
                Cursor _cursor = DBUtil.query(GroupedNotificationsAppDBDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column indexes are resolved by name once, before the loop. A missing column
                    // throws instead of reading the wrong slot.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    List<GroupedNotificationsAppDB> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL package_name becomes a null field. An empty table yields an empty
                        // list, never null.
                        _result.add(new GroupedNotificationsAppDB(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName)));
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
    public Flow<List<GroupedNotificationsAppDB>> getAllByFlow() {
        // Unlike getAll, this statement must outlive one query because the callable reruns on
        // every table change. It is therefore released only in finalize, not in the finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM grouped_notifications_apps ORDER BY package_name DESC", 0);
        // The table-name array tells Room which invalidations trigger a new emission. Any insert
        // or delete here makes collectors receive a freshly sorted list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"grouped_notifications_apps"}, new Callable<List<GroupedNotificationsAppDB>>() {
            public List<GroupedNotificationsAppDB> call() throws Exception {
                Cursor _cursor = DBUtil.query(GroupedNotificationsAppDBDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    List<GroupedNotificationsAppDB> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new GroupedNotificationsAppDB(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName)));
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
