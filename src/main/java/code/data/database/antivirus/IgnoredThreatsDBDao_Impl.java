/*
 * Implements the ignore_table DAO on Room. Writes run their SQL inside a database transaction
 * through CoroutinesRoom.execute with the transaction flag set. Reads bind a pooled
 * RoomSQLiteQuery and hand it to readList, which turns each cursor row into an IgnoredThreatsDB.
 * Inserts go through one EntityInsertionAdapter, and the three fixed deletes reuse
 * SharedSQLiteStatement objects that are acquired, bound, executed and released on every call. The
 * two IN queries build their SQL per call because the placeholder count follows the list size.
 */
package code.data.database.antivirus;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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

public final class IgnoredThreatsDBDao_Impl implements IgnoredThreatsDBDao {
    /**
     * The database that every statement compiles against and whose transactions wrap each write.
     */
    private final RoomDatabase __db;
    /**
     * Binds an entity to the four columns of its INSERT OR REPLACE; shared by insert and
     * insertAll.
     */
    private final EntityInsertionAdapter<IgnoredThreatsDB> __insertionAdapterOfIgnoredThreatsDB;
    /**
     * The reused statement for delete(type, objectId); the _1 holder serves the overload that
     * takes only an object id.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDelete_1;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public IgnoredThreatsDBDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfIgnoredThreatsDB = new EntityInsertionAdapter<IgnoredThreatsDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, IgnoredThreatsDB value) {
                // Indexes 1 to 4 follow the column list of createQuery (id, type, object_id,
                // date); reordering either side shifts values into the wrong columns.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getType());
                // A null object id is stored as SQL NULL rather than failing the bind.
                if (value.getObjectId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getObjectId());
                }
                statement.bindLong(4, value.getDate());
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL instead of an id of 0, leaving the key to the database.
                // Any other id is written as given, and OR REPLACE then swaps out a row that
                // already holds it.
                return "INSERT OR REPLACE INTO `ignore_table` (`id`,`type`,`object_id`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ignore_table WHERE type = ? AND object_id = ?";
            }
        };
        this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ignore_table WHERE object_id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ignore_table";
            }
        };
    }

    /**
     * No type converters are needed: every column is a number or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final IgnoredThreatsDB obj, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Commits only after setTransactionSuccessful; if the insert throws,
                // endTransaction in finally rolls it back and the exception reaches the caller.
                __db.beginTransaction();
                try {
                    long id = __insertionAdapterOfIgnoredThreatsDB.insertAndReturnId(obj);
                    __db.setTransactionSuccessful();
                    return id;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<IgnoredThreatsDB> objs, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // All objects go in within one transaction, so a failure part way leaves none
                    // of them stored; the ids come back in the order of objs.
                    List<Long> ids = __insertionAdapterOfIgnoredThreatsDB.insertAndReturnIdsList(objs);
                    __db.setTransactionSuccessful();
                    return ids;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final int type, final String objectId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The shared statement is taken here and handed back in finally after the
                // transaction ends, so the next call can reuse it.
                SupportSQLiteStatement stmt = __preparedStmtOfDelete.acquire();
                // Type is bound at 1 and object_id at 2, matching the SQL. A null objectId binds
                // NULL, and object_id = NULL matches no row, so nothing is deleted.
                stmt.bindLong(1, type);
                if (objectId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, objectId);
                }
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns how many rows were removed, for example 0 when
                    // no row matched.
                    Integer result = stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return result;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final String objectId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement stmt = __preparedStmtOfDelete_1.acquire();
                // As in the two-argument delete, a null objectId binds NULL and removes no row.
                if (objectId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, objectId);
                }
                __db.beginTransaction();
                try {
                    Integer result = stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return result;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete_1.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Empties the whole table and returns the number of rows removed.
                SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    Integer result = stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return result;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllByPackageNames(final List<String> packageNames, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Placeholders follow the list size; for example, three names give IN (?,?,?),
                // with the names bound at 1, 2 and 3.
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM ignore_table WHERE object_id IN (");
                StringUtil.appendPlaceholders(builder, packageNames.size());
                builder.append(")");
                // Compiled fresh on each call because the SQL text changes with the list size;
                // unlike the shared statements, it is not released to a pool.
                SupportSQLiteStatement stmt = __db.compileStatement(builder.toString());
                int argIndex = 1;
                for (String item : packageNames) {
                    // A null name binds NULL, which IN never matches, so it deletes nothing.
                    if (item == null) {
                        stmt.bindNull(argIndex);
                    } else {
                        stmt.bindString(argIndex, item);
                    }
                    argIndex++;
                }
                __db.beginTransaction();
                try {
                    Integer result = stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<IgnoredThreatsDB>> continuation) {
        // Takes a query with no arguments from Room's pool; readList releases it after reading.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ignore_table", 0);
        // Reads pass false, so no transaction is opened around them.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<IgnoredThreatsDB>>() {
            @Override
            public List<IgnoredThreatsDB> call() throws Exception {
                return readList(statement);
            }
        }, continuation);
    }

    @Override
    public Object getAllByType(final List<Integer> types, Continuation<? super List<IgnoredThreatsDB>> continuation) {
        // The SQL is built and bound before execute is called; only reading the cursor runs inside
        // the callable.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM ignore_table WHERE type IN (");
        int inputSize = types.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(")");
        // The argument count passed to acquire must equal the placeholder count, here the list
        // size.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), inputSize);
        int argIndex = 1;
        for (Integer item : types) {
            // A null type binds NULL and matches no row.
            if (item == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindLong(argIndex, item);
            }
            argIndex++;
        }
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<IgnoredThreatsDB>>() {
            @Override
            public List<IgnoredThreatsDB> call() throws Exception {
                return readList(statement);
            }
        }, continuation);
    }

    @Override
    public Object getAllById(final String objectId, Continuation<? super List<IgnoredThreatsDB>> continuation) {
        // Returns every row for one object id, across all threat types.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ignore_table WHERE object_id = ?", 1);
        if (objectId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, objectId);
        }
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<IgnoredThreatsDB>>() {
            @Override
            public List<IgnoredThreatsDB> call() throws Exception {
                return readList(statement);
            }
        }, continuation);
    }

    @Override
    public Object get(final int type, final String objectId, Continuation<? super IgnoredThreatsDB> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ignore_table WHERE type = ? AND object_id = ? LIMIT 1", 2);
        // Type is bound at 1 and object_id at 2, the order of the two placeholders in the SQL.
        statement.bindLong(1, type);
        if (objectId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, objectId);
        }
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<IgnoredThreatsDB>() {
            @Override
            public IgnoredThreatsDB call() throws Exception {
                // LIMIT 1 keeps the list to at most one row; an empty list becomes null, matching
                // the nullable return of the DAO.
                List<IgnoredThreatsDB> list = readList(statement);
                return list.isEmpty() ? null : list.get(0);
            }
        }, continuation);
    }

    // Reads every row of the query and releases the statement, as the generated queries do.
    private List<IgnoredThreatsDB> readList(RoomSQLiteQuery statement) {
        // Runs the query without copying the cursor and without a cancellation signal.
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Column indexes are looked up once by name and throw if a column is missing, so a
            // renamed column fails here rather than reading wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int objectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "object_id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // Sized to the row count, so the list does not grow while it is being filled.
            ArrayList<IgnoredThreatsDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                int type = cursor.getInt(typeIndex);
                // A NULL object_id stays null in the entity instead of being read as a string.
                String objectId = cursor.isNull(objectIdIndex) ? null : cursor.getString(objectIdIndex);
                long date = cursor.getLong(dateIndex);
                result.add(new IgnoredThreatsDB(id, type, objectId, date));
            }
            return result;
        } finally {
            // Runs even when reading throws, so the cursor never stays open; callers must not use
            // the statement after readList returns.
            cursor.close();
            statement.release();
        }
    }
}
