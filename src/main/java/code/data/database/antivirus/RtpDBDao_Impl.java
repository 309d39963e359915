/*
 * Stores and reads rows of the rtp table through Room. One insertion adapter binds an RtpDB's
 * seven fields to an INSERT OR REPLACE, and two shared statements either delete by object_id or
 * clear the table. The read queries map cursor rows back to RtpDB objects. The suspending methods
 * wrap their work in a Callable passed to CoroutinesRoom.execute with the caller's Continuation:
 * writes pass true (run in a transaction), reads pass false. getFromTimeSync runs the same query
 * as getFromTime, but blocks on the calling thread.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class RtpDBDao_Impl implements RtpDBDao {
    /**
     * Database that every statement and the insertion adapter run against; its transactions wrap
     * each write below.
     */
    private final RoomDatabase __db;
    /**
     * Binds an RtpDB to positional parameters in the column order id, type, date, threat,
     * object_id, title, app_version, so the bind indexes must stay in step with createQuery.
     */
    private final EntityInsertionAdapter<RtpDB> __insertionAdapterOfRtpDB;
    /**
     * Shared statements are compiled once and reused; each acquire must be paired with a release,
     * or later calls cannot reuse the statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RtpDBDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfRtpDB = new EntityInsertionAdapter<RtpDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RtpDB rtpDB) {
                // Position 1 feeds nullif(?, 0): an id of 0 becomes NULL so SQLite picks a new
                // rowid, while e.g. id 5 is stored as 5 and, on a unique-key clash, OR REPLACE
                // drops the old row first.
                statement.bindLong(1, rtpDB.getId());
                statement.bindLong(2, rtpDB.getType());
                statement.bindLong(3, rtpDB.getDate());
                // Null strings go through bindNull so the column holds SQL NULL; the same pattern
                // repeats for object_id and title.
                if (rtpDB.getThreat() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, rtpDB.getThreat());
                }
                if (rtpDB.getObjectId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, rtpDB.getObjectId());
                }
                if (rtpDB.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, rtpDB.getTitle());
                }
                // app_version is position 7, the last placeholder in the VALUES list.
                statement.bindLong(7, rtpDB.getAppVersion());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `rtp` (`id`,`type`,`date`,`threat`,`object_id`,`title`,`app_version`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on object_id with '='; a NULL bind matches no row, because NULL = NULL
                // is not true in SQL.
                return "DELETE FROM rtp WHERE object_id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM rtp";
            }
        };
    }

    /**
     * Empty because every column maps to a primitive or a String, so no type converters are
     * needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(String packageName, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement acquire = RtpDBDao_Impl.this.__preparedStmtOfDelete.acquire();
                String value = packageName;
                if (value == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, value);
                }
                // The transaction starts only after binding; endTransaction in finally rolls back
                // unless setTransactionSuccessful was reached.
                RtpDBDao_Impl.this.__db.beginTransaction();
                try {
                    Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                    RtpDBDao_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    RtpDBDao_Impl.this.__db.endTransaction();
                    // Release comes after endTransaction, so the shared statement is handed back
                    // even when the delete throws.
                    RtpDBDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement acquire = RtpDBDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                RtpDBDao_Impl.this.__db.beginTransaction();
                try {
                    Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                    RtpDBDao_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    RtpDBDao_Impl.this.__db.endTransaction();
                    RtpDBDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<RtpDB>> continuation) {
        // The query is acquired here but released in the Callable's finally block, so it stays
        // owned until the read completes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rtp", 0);
        // false means no wrapping transaction for this read.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<RtpDB>>() {
            @Override
            public List<RtpDB> call() throws Exception {
                Cursor cursor = DBUtil.query(RtpDBDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query; a missing column
                    // throws instead of reading a wrong index.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int threatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threat");
                    int objectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "object_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int appVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_version");
                    // Presized to the row count; an empty table yields an empty list, never null.
                    ArrayList<RtpDB> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        int type = cursor.getInt(typeIndex);
                        long date = cursor.getLong(dateIndex);
                        // Only threat, object_id and title are checked with isNull; the other
                        // columns are read as numbers directly.
                        String threat = cursor.isNull(threatIndex) ? null : cursor.getString(threatIndex);
                        String objectId = cursor.isNull(objectIdIndex) ? null : cursor.getString(objectIdIndex);
                        long appVersion = cursor.getLong(appVersionIndex);
                        // The constructor takes six values, so title is filled in separately
                        // through setTitle.
                        RtpDB rtpDB = new RtpDB(id, type, date, threat, objectId, appVersion);
                        rtpDB.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                        arrayList.add(rtpDB);
                    }
                    return arrayList;
                } finally {
                    // Both cursor and query are freed even if mapping a row throws.
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getFromTime(long time, Continuation<? super List<RtpDB>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rtp WHERE date > ?", 1);
        // Bound before handing off, since the Callable only reuses the prepared query.
        _statement.bindLong(1, time);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<RtpDB>>() {
            @Override
            public List<RtpDB> call() throws Exception {
                Cursor cursor = DBUtil.query(RtpDBDao_Impl.this.__db, _statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int threatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threat");
                    int objectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "object_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int appVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_version");
                    ArrayList<RtpDB> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        int type = cursor.getInt(typeIndex);
                        long date = cursor.getLong(dateIndex);
                        String threat = cursor.isNull(threatIndex) ? null : cursor.getString(threatIndex);
                        String objectId = cursor.isNull(objectIdIndex) ? null : cursor.getString(objectIdIndex);
                        long appVersion = cursor.getLong(appVersionIndex);
                        RtpDB rtpDB = new RtpDB(id, type, date, threat, objectId, appVersion);
                        rtpDB.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                        arrayList.add(rtpDB);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public List<RtpDB> getFromTimeSync(long time) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rtp WHERE date > ?", 1);
        _statement.bindLong(1, time);
        // Room check that rejects this blocking call when it is made inside a suspending Room
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int threatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threat");
            int objectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "object_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int appVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_version");
            ArrayList<RtpDB> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                int type = cursor.getInt(typeIndex);
                long date = cursor.getLong(dateIndex);
                String threat = cursor.isNull(threatIndex) ? null : cursor.getString(threatIndex);
                String objectId = cursor.isNull(objectIdIndex) ? null : cursor.getString(objectIdIndex);
                long appVersion = cursor.getLong(appVersionIndex);
                RtpDB rtpDB = new RtpDB(id, type, date, threat, objectId, appVersion);
                rtpDB.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                arrayList.add(rtpDB);
            }
            return arrayList;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object insert(final RtpDB rtpDB, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RtpDBDao_Impl.this.__db.beginTransaction();
                try {
                    long insertAndReturnId = RtpDBDao_Impl.this.__insertionAdapterOfRtpDB.insertAndReturnId(rtpDB);
                    RtpDBDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    RtpDBDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<RtpDB> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                RtpDBDao_Impl.this.__db.beginTransaction();
                try {
                    // Ids come back in the same order as the input list.
                    List<Long> insertAndReturnIdsList = RtpDBDao_Impl.this.__insertionAdapterOfRtpDB.insertAndReturnIdsList(list);
                    RtpDBDao_Impl.this.__db.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    RtpDBDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
