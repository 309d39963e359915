/*
 * Implements LockKeyDBDao on a Room database for rows of the saveData table, each holding an id, a
 * key type and three nullable key strings. Reads and writes are blocking: every method asserts
 * that no suspending transaction is open and then runs on the caller's thread. The insertion
 * adapter and the update adapter are built once in the constructor and reused. Each binds the five
 * columns in the same order that getLockKey reads them back.
 */
package code.data.database.key;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LockKeyDBDao_Impl implements LockKeyDBDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<LockKeyDB> __insertionAdapterOfLockKeyDB;
    private final EntityDeletionOrUpdateAdapter<LockKeyDB> __updateAdapterOfLockKeyDB;

    public LockKeyDBDao_Impl(final RoomDatabase database) {
        this.__db = database;
        // Binds id, keyType, graphKey, passwordKey and errorScreenKey to parameters 1 to 5, and a
        // null string is bound as SQL NULL. Because of INSERT OR REPLACE, inserting a row whose id
        // already exists replaces that row instead of failing.
        this.__insertionAdapterOfLockKeyDB = new EntityInsertionAdapter<LockKeyDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LockKeyDB value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getKeyType());
                if (value.getGraphKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getGraphKey());
                }
                if (value.getPasswordKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPasswordKey());
                }
                if (value.getErrorScreenKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getErrorScreenKey());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `saveData` (`id`,`keyType`,`graphKey`,`passwordKey`,`errorScreenKey`) VALUES (?,?,?,?,?)";
            }
        };
        this.__updateAdapterOfLockKeyDB = new EntityDeletionOrUpdateAdapter<LockKeyDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LockKeyDB value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getKeyType());
                if (value.getGraphKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getGraphKey());
                }
                if (value.getPasswordKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPasswordKey());
                }
                if (value.getErrorScreenKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getErrorScreenKey());
                }
                // Parameter 6 feeds the WHERE clause, so the row updated is the one whose id
                // equals the value's own id; parameter 1 rewrites id to that same value.
                statement.bindLong(6, value.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `saveData` SET `id` = ?,`keyType` = ?,`graphKey` = ?,`passwordKey` = ?,`errorScreenKey` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public List<LockKeyDB> getLockKey() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from saveData", 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs the whole-table query synchronously; with no rows the loop below never runs and an
        // empty list is returned.
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        ArrayList<LockKeyDB> result;
        try {
            // Column positions are looked up by name once, and a missing column throws here before
            // any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int keyTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyType");
            int graphKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "graphKey");
            int passwordKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passwordKey");
            int errorScreenKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorScreenKey");
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                int keyType = cursor.getInt(keyTypeIndex);
                String graphKey = cursor.isNull(graphKeyIndex) ? null : cursor.getString(graphKeyIndex);
                String passwordKey = cursor.isNull(passwordKeyIndex) ? null : cursor.getString(passwordKeyIndex);
                String errorScreenKey = cursor.isNull(errorScreenKeyIndex) ? null : cursor.getString(errorScreenKeyIndex);
                result.add(new LockKeyDB(id, keyType, graphKey, passwordKey, errorScreenKey));
            }
        } finally {
            // The cursor is closed and the pooled query released even if reading a row throws.
            cursor.close();
            statement.release();
        }
        return result;
    }

    @Override
    public long insert(LockKeyDB lockKeyDB) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the insert; with OR REPLACE, an existing id
            // yields a replacement row rather than an error.
            long insertAndReturnId = this.__insertionAdapterOfLockKeyDB.insertAndReturnId(lockKeyDB);
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            return insertAndReturnId;
        } catch (Throwable th) {
            this.__db.endTransaction();
            throw th;
        }
    }

    @Override
    public void update(LockKeyDB history) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The count of updated rows returned by handle is dropped, so a value whose id matches
            // no row changes nothing and reports nothing.
            this.__updateAdapterOfLockKeyDB.handle(history);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * No type converters are needed, since every column maps to a long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
