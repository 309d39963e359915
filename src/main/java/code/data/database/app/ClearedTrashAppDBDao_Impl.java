/*
 * Implements the cleared-trash DAO with Room over the cleared_trash_apps table, whose rows hold an
 * id, a package name and a date-added value. The constructor attaches the reusable insert and
 * delete adapters and two shared DELETE statements to a single RoomDatabase. Each method packages
 * its work as a Callable that CoroutinesRoom.execute runs for the calling coroutine. Writes begin
 * a transaction, mark it successful only once the statement returns, and end it in finally, so a
 * thrown exception undoes the change. The read maps each cursor row into a ClearedTrashAppDB.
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
public final class ClearedTrashAppDBDao_Impl implements ClearedTrashAppDBDao {
	/**
	 * The database behind every adapter and shared statement here; the methods also use it to
	 * begin and end their transactions.
	 */
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<ClearedTrashAppDB> __insertionAdapterOfClearedTrashAppDB;

	private final EntityDeletionOrUpdateAdapter<ClearedTrashAppDB> __deletionAdapterOfClearedTrashAppDB;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAllOlder;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public ClearedTrashAppDBDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		// nullif(?, 0) maps an id of 0 to NULL, so SQLite picks a new row id. Any other id is
		// stored as given, and OR REPLACE overwrites a row it conflicts with. Example: id 0 adds a
		// row, while id 7 replaces the existing row with id 7.
		this.__insertionAdapterOfClearedTrashAppDB = new EntityInsertionAdapter<ClearedTrashAppDB>(__db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `cleared_trash_apps` (`id`,`package_name`,`date_added`) VALUES (nullif(?, 0),?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, ClearedTrashAppDB value) {
				statement.bindLong(1, value.getId());
				// A null package name goes in as SQL NULL, since bindString rejects null.
				if (value.getPackageName() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getPackageName());
				}
				statement.bindLong(3, value.getDateAdded());
			}
		};
		// Only the id identifies the row to delete; the other fields of the passed object are
		// ignored.
		this.__deletionAdapterOfClearedTrashAppDB = new EntityDeletionOrUpdateAdapter<ClearedTrashAppDB>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `cleared_trash_apps` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, ClearedTrashAppDB value) {
				statement.bindLong(1, value.getId());
			}
		};
		// The statement is compiled once and shared. Each method below acquires it before use and
		// releases it afterwards.
		this.__preparedStmtOfDeleteAllOlder = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM cleared_trash_apps WHERE date_added <= ?";
				return _query;
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM cleared_trash_apps";
				return _query;
			}
		};
	}

	/**
	 * Empty since every column maps directly to a long or a String.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Object insert(final ClearedTrashAppDB app, Continuation<? super Long> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				__db.beginTransaction();
				try {
					// The row id SQLite used: a freshly assigned one for id 0, or the supplied id
					// otherwise.
					final long _result = __insertionAdapterOfClearedTrashAppDB.insertAndReturnId(app);
					__db.setTransactionSuccessful();
					return _result;
				} finally {
					__db.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object insertAll(final List<ClearedTrashAppDB> apps,
			Continuation<? super List<Long>> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
			@Override
			public List<Long> call() throws Exception {
				__db.beginTransaction();
				try {
					// The ids are returned in input order, and an empty list yields an empty
					// result. Every row shares one transaction, so an error on any of them means
					// none is kept.
					final List<Long> _result = __insertionAdapterOfClearedTrashAppDB.insertAndReturnIdsList(apps);
					__db.setTransactionSuccessful();
					return _result;
				} finally {
					__db.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object delete(final ClearedTrashAppDB app, Continuation<? super Integer> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				__db.beginTransaction();
				try {
					// The count of deleted rows, which is 0 when no row carries that id.
					final int _total = __deletionAdapterOfClearedTrashAppDB.handle(app);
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
				// The bind index is one-based, for the lone placeholder. Example: with time 500,
				// rows dated 499 and 500 are removed and a row dated 501 remains.
				_stmt.bindLong(_argIndex, time);
				__db.beginTransaction();
				try {
					// The number of affected rows is ignored; completion is the only result.
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					__db.endTransaction();
					// The statement is released after the transaction ends, even on failure, so
					// later calls can acquire it.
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
					// The number of deleted rows, which is 0 if the table was already empty.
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
	public Object getAll(Continuation<? super List<ClearedTrashAppDB>> continuation) {
		// Sorting by id yields insertion order when ids are auto-assigned.
		final String _sql = "SELECT * FROM cleared_trash_apps ORDER BY id ASC";
		// Borrowed from Room's query pool with no bind arguments, and returned in finally once the
		// cursor is closed.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final CancellationSignal _cancellationSignal = new CancellationSignal();
		// The false flag runs the read outside a transaction, and the signal is linked to the
		// calling coroutine's cancellation.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ClearedTrashAppDB>>() {
			@Override
			public List<ClearedTrashAppDB> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Column positions are looked up by name once, before iterating, and this
					// throws if a column is absent.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
					final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
					// Presized to the row count, so an empty table gives an empty list.
					final List<ClearedTrashAppDB> _result = new ArrayList<ClearedTrashAppDB>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final ClearedTrashAppDB _item;
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						final String _tmpPackageName;
						// A NULL package name stays null rather than being read as a string.
						if (_cursor.isNull(_cursorIndexOfPackageName)) {
							_tmpPackageName = null;
						} else {
							_tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
						}
						final long _tmpDateAdded;
						_tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
						_item = new ClearedTrashAppDB(_tmpId,_tmpPackageName,_tmpDateAdded);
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
