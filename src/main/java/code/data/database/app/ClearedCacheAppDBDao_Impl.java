/*
 * Implements the cleared-cache DAO with Room over the cleared_cache_apps table, whose rows hold an
 * id, a package name and a date-added value. The constructor binds the reusable insert and delete
 * adapters and two shared DELETE statements to one RoomDatabase. Each method wraps its work in a
 * Callable that CoroutinesRoom.execute runs for the calling coroutine. Writes begin a transaction
 * and mark it successful only after the statement returns, then end it in finally, so an exception
 * rolls the change back. Reads turn cursor rows back into ClearedCacheAppDB objects.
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

@SuppressWarnings("unchecked")
public final class ClearedCacheAppDBDao_Impl implements ClearedCacheAppDBDao {
	/**
	 * The database that every adapter and statement below is bound to; each method also uses it to
	 * open and close transactions.
	 */
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<ClearedCacheAppDB> __insertionAdapterOfClearedCacheAppDB;

	private final EntityDeletionOrUpdateAdapter<ClearedCacheAppDB> __deletionAdapterOfClearedCacheAppDB;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAllOlder;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public ClearedCacheAppDBDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		// nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. A non-zero id
		// is written as given, and OR REPLACE then overwrites any row it conflicts with. Example:
		// id 0 adds a new row, while id 5 replaces the row that has id 5.
		this.__insertionAdapterOfClearedCacheAppDB = new EntityInsertionAdapter<ClearedCacheAppDB>(__db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `cleared_cache_apps` (`id`,`package_name`,`date_added`) VALUES (nullif(?, 0),?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, ClearedCacheAppDB value) {
				statement.bindLong(1, value.getId());
				// A null package name is bound as SQL NULL, because bindString does not accept
				// null.
				if (value.getPackageName() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getPackageName());
				}
				statement.bindLong(3, value.getDateAdded());
			}
		};
		// Matches rows on id only, so the other fields of the passed object play no part in the
		// delete.
		this.__deletionAdapterOfClearedCacheAppDB = new EntityDeletionOrUpdateAdapter<ClearedCacheAppDB>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `cleared_cache_apps` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, ClearedCacheAppDB value) {
				statement.bindLong(1, value.getId());
			}
		};
		// Shared statements are compiled once and reused. The methods below take one with acquire
		// and hand it back with release.
		this.__preparedStmtOfDeleteAllOlder = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM cleared_cache_apps WHERE date_added <= ?";
				return _query;
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM cleared_cache_apps";
				return _query;
			}
		};
	}

	/**
	 * Empty because every column maps straight to a long or a String.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Object insert(final ClearedCacheAppDB app, Continuation<? super Long> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				__db.beginTransaction();
				try {
					// The row id SQLite used: newly assigned for id 0, or the given id otherwise.
					final long _result = __insertionAdapterOfClearedCacheAppDB.insertAndReturnId(app);
					__db.setTransactionSuccessful();
					return _result;
				} finally {
					__db.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object insertAll(final List<ClearedCacheAppDB> apps,
			Continuation<? super List<Long>> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
			@Override
			public List<Long> call() throws Exception {
				__db.beginTransaction();
				try {
					// The ids come back in the order of the input list, and an empty list gives an
					// empty result. All the rows share one transaction, so a failure on any of
					// them leaves none inserted.
					final List<Long> _result = __insertionAdapterOfClearedCacheAppDB.insertAndReturnIdsList(apps);
					__db.setTransactionSuccessful();
					return _result;
				} finally {
					__db.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object delete(final ClearedCacheAppDB app, Continuation<? super Integer> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				__db.beginTransaction();
				try {
					// The number of rows removed, which is 0 when no row has that id.
					final int _total = __deletionAdapterOfClearedCacheAppDB.handle(app);
					__db.setTransactionSuccessful();
					return _total;
				} finally {
					__db.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object deleteAllOlder(final long time, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOlder.acquire();
				int _argIndex = 1;
				// The index is one-based, matching the single placeholder. Example: with time
				// 1000, rows dated 999 and 1000 are deleted and a row dated 1001 stays.
				_stmt.bindLong(_argIndex, time);
				__db.beginTransaction();
				try {
					// The affected-row count is dropped, so callers only learn that the delete
					// completed.
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					__db.endTransaction();
					// The statement is released after the transaction ends, on failure too, so it
					// can be acquired again.
					__preparedStmtOfDeleteAllOlder.release(_stmt);
				}
			}
		}, continuation);
	}

	@Override
	public Object deleteAll(Continuation<? super Integer> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
				__db.beginTransaction();
				try {
					// The count of removed rows, which is 0 for an already empty table.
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
	public Object getAll(Continuation<? super List<ClearedCacheAppDB>> continuation) {
		// Ordering by id gives insertion order when ids are assigned automatically.
		final String _sql = "SELECT * FROM cleared_cache_apps ORDER BY id ASC";
		// Taken from Room's query pool with zero bind arguments. It is released in finally, after
		// the cursor is closed.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final CancellationSignal _cancellationSignal = new CancellationSignal();
		// The false flag runs this read without a transaction, and the cancellation signal is tied
		// to the calling coroutine.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ClearedCacheAppDB>>() {
			@Override
			public List<ClearedCacheAppDB> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Column indexes are resolved by name once, before the loop, and this throws
					// if a column is missing.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
					final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
					// Sized to the row count up front, so an empty table yields an empty list.
					final List<ClearedCacheAppDB> _result = new ArrayList<ClearedCacheAppDB>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final ClearedCacheAppDB _item;
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						final String _tmpPackageName;
						// The NULL check keeps a missing package name as null instead of reading
						// it as a string.
						if (_cursor.isNull(_cursorIndexOfPackageName)) {
							_tmpPackageName = null;
						} else {
							_tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
						}
						final long _tmpDateAdded;
						_tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
						_item = new ClearedCacheAppDB(_tmpId,_tmpPackageName,_tmpDateAdded);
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
}
