/*
 * Implements VirusThreatDBDao with Room for the virus_threat table, whose rows hold an id, md5,
 * package name, version, status, threat text, last scan time and sync value. The constructor
 * builds an insert adapter, a delete-by-id adapter and three reusable statements that the methods
 * below share. Most methods are suspending: each hands a Callable to CoroutinesRoom.execute and
 * delivers its result through the Continuation, while deleteAll(List) runs on the caller's thread.
 * Every write runs one statement between beginTransaction and endTransaction, so an exception
 * before setTransactionSuccessful rolls the change back. Reads turn each cursor row into a new
 * VirusThreatDB, and list-based methods build their SQL on each call because the IN list length
 * varies.
 */
package code.data.database.antivirus;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.appcompat.view.menu.s;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.firebase.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class VirusThreatDBDao_Impl implements VirusThreatDBDao {
    /**
     * Database that every adapter, statement and transaction in this class runs against.
     */
    private final RoomDatabase db;

    /**
     * Reused for single and batch inserts, so both follow the same INSERT OR REPLACE rules and
     * bind columns in the same order.
     */
    private final EntityInsertionAdapter<VirusThreatDB> insertionAdapterOfVirusThreatDB;

    /**
     * Matches rows on id alone, so the other fields of the entity passed to delete do not affect
     * which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<VirusThreatDB> deletionAdapterOfVirusThreatDB;

    /**
     * Compiled once, then acquired and released around each updateStatusOne call so the compiled
     * statement is reused.
     */
    private final SharedSQLiteStatement preparedStmtOfUpdateStatusOne;

    private final SharedSQLiteStatement preparedStmtOfDelete;

    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    /**
     * All adapters and statements are bound to the same database here, so they join the
     * transactions opened on it in the methods below.
     */
    public VirusThreatDBDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfVirusThreatDB = new EntityInsertionAdapter<VirusThreatDB>(db) {
            @Override
            public String createQuery() {
                // With REPLACE, a row that conflicts on a key is removed and the new row takes its
                // place. Binding id 0 becomes NULL through nullif, so with an integer primary key
                // SQLite picks the id. For example, an entity with id 0 gets a fresh id, while one
                // with id 5 overwrites row 5.
                return "INSERT OR REPLACE INTO `virus_threat` (`id`,`md5`,`package_name`,`version`,`status`,`threat`,`last_date_scan`,`sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VirusThreatDB entity) {
                // Parameter positions follow the column list in createQuery: 1 is id and 8 is
                // sync. Changing the order there requires the same change here.
                statement.bindLong(1, entity.getId());
                // Nullable string fields are stored as SQL NULL. Numeric fields are primitives and
                // are bound directly.
                if (entity.getMd5() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMd5());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPackageName());
                }
                statement.bindLong(4, entity.getVersion());
                statement.bindLong(5, entity.getStatus());
                if (entity.getThreat() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getThreat());
                }
                statement.bindLong(7, entity.getLastDateScan());
                statement.bindLong(8, entity.getSync());
            }
        };
        this.deletionAdapterOfVirusThreatDB = new EntityDeletionOrUpdateAdapter<VirusThreatDB>(db) {
            @Override
            public String createQuery() {
                // Only the primary key is bound, so an entity with an id that is not in the table
                // deletes nothing, and handle returns 0.
                return "DELETE FROM `virus_threat` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VirusThreatDB entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.preparedStmtOfUpdateStatusOne = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Sets the threat text along with status, scan time and sync. updateStatusAll
                // leaves threat unchanged.
                final String _query = "UPDATE virus_threat SET status = ?, threat = ?, last_date_scan = ?, sync = ? WHERE md5 = ?";
                return _query;
            }
        };
        this.preparedStmtOfDelete = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Matches with =, so a NULL package name matches no row.
                final String _query = "DELETE FROM virus_threat WHERE package_name = ?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM virus_threat";
                return _query;
            }
        };
    }

    /**
     * Returns the new row id through the continuation, which is the id SQLite assigned when the
     * entity's id was 0.
     */
    @Override
    public Object insert(final VirusThreatDB app, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                db.beginTransaction();
                try {
                    // Runs inside the explicit transaction, so endTransaction in finally rolls it
                    // back if the insert throws before setTransactionSuccessful.
                    long _result = insertionAdapterOfVirusThreatDB.insertAndReturnId(app);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * All inserts share one transaction, so a failure on any element undoes the whole batch. The
     * returned ids follow the order of the input list.
     */
    @Override
    public Object insertAll(final List<VirusThreatDB> apps, final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                db.beginTransaction();
                try {
                    List<Long> _result = insertionAdapterOfVirusThreatDB.insertAndReturnIdsList(apps);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final VirusThreatDB app, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                db.beginTransaction();
                try {
                    // handle reports how many rows the id-based DELETE removed, which is 0 or 1
                    // for a unique id.
                    int _total = deletionAdapterOfVirusThreatDB.handle(app);
                    db.setTransactionSuccessful();
                    return _total;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Updates status, scan time and sync for every row whose md5 is in md5List. The threat column
     * is left as it was, and nothing reports how many rows changed.
     */
    @Override
    public Object updateStatusAll(final int status, final long dateScan, final int sync,
            final List<String> md5List, final Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                final StringBuilder _stringBuilder = s.k("UPDATE virus_threat SET status = ?, last_date_scan = ?, sync = ? WHERE md5 IN (");
                // There are three fixed parameters plus one per md5. For example, two hashes give
                // placeholders 4 and 5 and five parameters in all, which is why the statement is
                // compiled on each call and not shared.
                final int _inputSize = md5List.size();
                b.f(_inputSize, _stringBuilder);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, status);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, dateScan);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, sync);
                _argIndex = 4;
                // The md5 values are bound from index 4 in list order. A null entry binds NULL,
                // which never satisfies IN, so it updates nothing.
                for (String _item : md5List) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Parameters are bound before the transaction opens. Only the execution runs
                // inside it, and that is what gets rolled back on failure.
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns the number of rows whose md5 equals the argument. A null md5 binds NULL, which =
     * never matches, so the result is 0.
     */
    @Override
    public Object updateStatusOne(final int status, final String threat, final long dateScan,
            final int sync, final String md5, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The shared statement must be released after use. The finally block below does
                // this even when execution throws.
                final SupportSQLiteStatement _stmt = preparedStmtOfUpdateStatusOne.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, status);
                _argIndex = 2;
                if (threat == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, threat);
                }
                _argIndex = 3;
                _stmt.bindLong(_argIndex, dateScan);
                _argIndex = 4;
                _stmt.bindLong(_argIndex, sync);
                _argIndex = 5;
                if (md5 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, md5);
                }
                db.beginTransaction();
                try {
                    final int _result = _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                    // Release comes after endTransaction so the statement goes back for reuse only
                    // once the transaction has closed, on success or failure.
                    preparedStmtOfUpdateStatusOne.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Blocking variant that runs on the caller's thread and returns the number of deleted rows
     * directly instead of through a continuation.
     */
    @Override
    public int deleteAll(final List<String> packages) {
        // Fails when the current thread is inside a suspending Room transaction, where a blocking
        // write on this thread could not proceed.
        db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM virus_threat WHERE package_name IN (");
        final int _inputSize = packages.size();
        b.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The number of placeholders equals packages.size(). For example, three package names are
        // bound to parameters 1, 2 and 3 in the loop below.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : packages) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Like the suspending writes, the delete commits only if executeUpdateDelete returns
        // without throwing.
        db.beginTransaction();
        final int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return _result;
    }

    /**
     * Reads every row with no filter. The false flag marks this as a read that does not need a
     * transaction.
     */
    @Override
    public Object getAll(final Continuation<? super List<VirusThreatDB>> $completion) {
        final String _sql = "SELECT * FROM virus_threat";
        // The query comes from Room's pool with zero arguments. The finally block releases it back
        // to the pool after the cursor is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<VirusThreatDB>>() {
            @Override
            public List<VirusThreatDB> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Columns are looked up by name once, before the loop, so SELECT * works
                    // whatever the column order. A missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfThreat = CursorUtil.getColumnIndexOrThrow(_cursor, "threat");
                    final int _cursorIndexOfLastDateScan = CursorUtil.getColumnIndexOrThrow(_cursor, "last_date_scan");
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
                    // Presized to the row count, so an empty table returns an empty list, never
                    // null.
                    final List<VirusThreatDB> _result = new ArrayList<VirusThreatDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMd5;
                        // Only md5, package_name and threat are checked for NULL, because those
                        // map to nullable Strings. The other columns are read straight into
                        // primitives.
                        if (_cursor.isNull(_cursorIndexOfMd5)) {
                            _tmpMd5 = null;
                        } else {
                            _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                        }
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final long _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                        final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpThreat;
                        if (_cursor.isNull(_cursorIndexOfThreat)) {
                            _tmpThreat = null;
                        } else {
                            _tmpThreat = _cursor.getString(_cursorIndexOfThreat);
                        }
                        final long _tmpLastDateScan = _cursor.getLong(_cursorIndexOfLastDateScan);
                        final int _tmpSync = _cursor.getInt(_cursorIndexOfSync);
                        // Constructor arguments follow the same field order as the insert's column
                        // list.
                        _result.add(new VirusThreatDB(_tmpId,_tmpMd5,_tmpPackageName,_tmpVersion,_tmpStatus,_tmpThreat,_tmpLastDateScan,_tmpSync));
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released in finally, so both
                    // happen even when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Picks rows due for a scan: status at most 0 and last scan strictly before lastAt.
     */
    @Override
    public Object getAllForScan(final long lastAt,
            final Continuation<? super List<VirusThreatDB>> $completion) {
        // For example, with lastAt 1000, a row with status 0 and last_date_scan 900 is returned.
        // Rows with status 1, or with last_date_scan exactly 1000, are not.
        final String _sql = "SELECT * FROM virus_threat WHERE status <= 0 AND last_date_scan < ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument is bound on the caller's thread before execute runs the query on Room's
        // executor.
        _statement.bindLong(_argIndex, lastAt);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<VirusThreatDB>>() {
            @Override
            public List<VirusThreatDB> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfThreat = CursorUtil.getColumnIndexOrThrow(_cursor, "threat");
                    final int _cursorIndexOfLastDateScan = CursorUtil.getColumnIndexOrThrow(_cursor, "last_date_scan");
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
                    final List<VirusThreatDB> _result = new ArrayList<VirusThreatDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMd5;
                        if (_cursor.isNull(_cursorIndexOfMd5)) {
                            _tmpMd5 = null;
                        } else {
                            _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                        }
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final long _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                        final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpThreat;
                        if (_cursor.isNull(_cursorIndexOfThreat)) {
                            _tmpThreat = null;
                        } else {
                            _tmpThreat = _cursor.getString(_cursorIndexOfThreat);
                        }
                        final long _tmpLastDateScan = _cursor.getLong(_cursorIndexOfLastDateScan);
                        final int _tmpSync = _cursor.getInt(_cursorIndexOfSync);
                        _result.add(new VirusThreatDB(_tmpId,_tmpMd5,_tmpPackageName,_tmpVersion,_tmpStatus,_tmpThreat,_tmpLastDateScan,_tmpSync));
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
    public Object getAllByStatus(final int status,
            final Continuation<? super List<VirusThreatDB>> $completion) {
        // Exact match on status. The mapping loop below is the same one getAll uses.
        final String _sql = "SELECT * FROM virus_threat WHERE status = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, status);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<VirusThreatDB>>() {
            @Override
            public List<VirusThreatDB> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfThreat = CursorUtil.getColumnIndexOrThrow(_cursor, "threat");
                    final int _cursorIndexOfLastDateScan = CursorUtil.getColumnIndexOrThrow(_cursor, "last_date_scan");
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
                    final List<VirusThreatDB> _result = new ArrayList<VirusThreatDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMd5;
                        if (_cursor.isNull(_cursorIndexOfMd5)) {
                            _tmpMd5 = null;
                        } else {
                            _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                        }
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final long _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                        final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpThreat;
                        if (_cursor.isNull(_cursorIndexOfThreat)) {
                            _tmpThreat = null;
                        } else {
                            _tmpThreat = _cursor.getString(_cursorIndexOfThreat);
                        }
                        final long _tmpLastDateScan = _cursor.getLong(_cursorIndexOfLastDateScan);
                        final int _tmpSync = _cursor.getInt(_cursorIndexOfSync);
                        _result.add(new VirusThreatDB(_tmpId,_tmpMd5,_tmpPackageName,_tmpVersion,_tmpStatus,_tmpThreat,_tmpLastDateScan,_tmpSync));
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
    public Object getAllByPackageList(final List<String> packages,
            final Continuation<? super List<VirusThreatDB>> $completion) {
        final StringBuilder _stringBuilder = s.k("SELECT * FROM virus_threat WHERE package_name IN (");
        final int _inputSize = packages.size();
        b.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the list size, so the pooled query has one binding slot for
        // each package name.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Names are bound from index 1 in list order. A null entry binds NULL and never matches.
        // Duplicate names add a placeholder but still return each matching row once.
        for (String _item : packages) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<VirusThreatDB>>() {
            @Override
            public List<VirusThreatDB> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfThreat = CursorUtil.getColumnIndexOrThrow(_cursor, "threat");
                    final int _cursorIndexOfLastDateScan = CursorUtil.getColumnIndexOrThrow(_cursor, "last_date_scan");
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
                    final List<VirusThreatDB> _result = new ArrayList<VirusThreatDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMd5;
                        if (_cursor.isNull(_cursorIndexOfMd5)) {
                            _tmpMd5 = null;
                        } else {
                            _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                        }
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final long _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                        final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpThreat;
                        if (_cursor.isNull(_cursorIndexOfThreat)) {
                            _tmpThreat = null;
                        } else {
                            _tmpThreat = _cursor.getString(_cursorIndexOfThreat);
                        }
                        final long _tmpLastDateScan = _cursor.getLong(_cursorIndexOfLastDateScan);
                        final int _tmpSync = _cursor.getInt(_cursorIndexOfSync);
                        _result.add(new VirusThreatDB(_tmpId,_tmpMd5,_tmpPackageName,_tmpVersion,_tmpStatus,_tmpThreat,_tmpLastDateScan,_tmpSync));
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
     * Deletes every row with this package name and returns how many were removed. A null name
     * binds NULL, which = never matches, so the result is 0.
     */
    @Override
    public Object delete(final String packageName, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
                int _argIndex = 1;
                if (packageName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, packageName);
                }
                db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                    // Returns the shared delete statement for reuse after the transaction has
                    // ended, whether or not the delete succeeded.
                    preparedStmtOfDelete.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Empties the table and returns the number of rows removed, which is 0 when it was already
     * empty.
     */
    @Override
    public Object deleteAll(final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
                db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                    preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns an empty list because every column maps to long, int or String, so no type
     * converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
