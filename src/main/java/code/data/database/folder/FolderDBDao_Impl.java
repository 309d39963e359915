/*
 * Maps rows of the `folders` table to FolderDB objects and back, and runs each database operation
 * as a call that takes a Continuation and hands its work to CoroutinesRoom.execute. The
 * constructor builds reusable insert, delete and update adapters and shared statements, all over
 * the one RoomDatabase. Write methods bracket that work in an explicit begin, set-successful, end
 * transaction. Read methods acquire a pooled RoomSQLiteQuery, bind it on the calling thread, then
 * read the cursor inside the Callable that Room runs. Each read closes its cursor and releases its
 * query, and each shared-statement write releases its statement, in a finally block. Single-row
 * lookups return null when nothing matches; list queries return an empty list.
 */
package code.data.database.folder;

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
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set once in the constructor; per-call state lives only in locally
 * acquired statements and cursors, so a call never depends on what an earlier call left behind.
 */
public final class FolderDBDao_Impl implements FolderDBDao {
  /**
   * The database that every adapter, shared statement and query here runs against; it also
   * supplies the begin, set-successful and end transaction calls used by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with OR IGNORE, used only by insert: a row that collides with an existing key
   * or unique constraint is skipped and the stored folder is left unchanged.
   */
  private final EntityInsertionAdapter<FolderDB> __insertionAdapterOfFolderDB;

  /**
   * Second insert adapter with the same columns but OR REPLACE, used only by insertAll: a
   * colliding row is removed and the new one written in its place.
   */
  private final EntityInsertionAdapter<FolderDB> __insertionAdapterOfFolderDB_1;

  /**
   * Deletes by primary key alone; the other fields of the FolderDB passed in play no part in which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<FolderDB> __deletionAdapterOfFolderDB;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<FolderDB> __updateAdapterOfFolderDB;

  /**
   * Shared compiled statement reused across deleteById calls; the method hands it out with acquire
   * and back with release on every path.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared statement for deleteByNameAndPath, acquired and released the same way as the one above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNameAndPath;

  /**
   * Shared statement for deleteAllBelowPath; its SQL has two placeholders, both filled with the
   * same path.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBelowPath;

  /**
   * Shared statement for deleteAll; it takes no arguments, so acquire is followed directly by
   * execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FolderDBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderDB = new EntityInsertionAdapter<FolderDB>(__db) {
      @Override
      public java.lang.String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a FolderDB built with id 0 is stored with a
        // key that SQLite assigns instead of key 0; any non-zero id is inserted as given and can
        // collide with an existing row.
        return "INSERT OR IGNORE INTO `folders` (`id`,`parent_id`,`name`,`path`,`size`,`count_objects`,`permissions`,`date_added`,`date_changed`,`date_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FolderDB entity) {
        // Binding order must match the column list in createQuery: 1 id, 2 parent_id, 3 name, 4
        // path, then the six numeric columns at 5 to 10; changing one without the other shifts
        // every value into the wrong column.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        // name and path are the only reference-typed fields, so only they need a bindNull branch;
        // the numeric getters are bound directly.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPath());
        }
        statement.bindLong(5, entity.getSize());
        statement.bindLong(6, entity.getCountObjects());
        statement.bindLong(7, entity.getPermissions());
        statement.bindLong(8, entity.getDateAdded());
        statement.bindLong(9, entity.getDateChanged());
        statement.bindLong(10, entity.getDateSync());
      }
    };
    this.__insertionAdapterOfFolderDB_1 = new EntityInsertionAdapter<FolderDB>(__db) {
      @Override
      public java.lang.String createQuery() {
        // Same column list and nullif handling as the OR IGNORE adapter; only the conflict clause
        // differs, so a change to the column list must be made in both adapters and in the update
        // adapter.
        return "INSERT OR REPLACE INTO `folders` (`id`,`parent_id`,`name`,`path`,`size`,`count_objects`,`permissions`,`date_added`,`date_changed`,`date_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FolderDB entity) {
        // Bind sequence is identical to the first adapter's and must stay in step with this
        // adapter's column list.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPath());
        }
        statement.bindLong(5, entity.getSize());
        statement.bindLong(6, entity.getCountObjects());
        statement.bindLong(7, entity.getPermissions());
        statement.bindLong(8, entity.getDateAdded());
        statement.bindLong(9, entity.getDateChanged());
        statement.bindLong(10, entity.getDateSync());
      }
    };
    this.__deletionAdapterOfFolderDB = new EntityDeletionOrUpdateAdapter<FolderDB>(__db) {
      @Override
      public java.lang.String createQuery() {
        // Only the id placeholder exists, so two FolderDB objects with the same id delete the same
        // row.
        return "DELETE FROM `folders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FolderDB entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFolderDB = new EntityDeletionOrUpdateAdapter<FolderDB>(__db) {
      @Override
      public java.lang.String createQuery() {
        // OR ABORT makes a constraint failure raise an error, which propagates out of update
        // before setTransactionSuccessful is reached, so the enclosing transaction ends without
        // committing.
        return "UPDATE OR ABORT `folders` SET `id` = ?,`parent_id` = ?,`name` = ?,`path` = ?,`size` = ?,`count_objects` = ?,`permissions` = ?,`date_added` = ?,`date_changed` = ?,`date_sync` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FolderDB entity) {
        // Parameters 1 to 10 fill the SET list and parameter 11 is the WHERE key, all from getId,
        // so the row keeps its id. Example: an entity with id 7 updates row 7 and writes 7 back
        // into its id column.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPath());
        }
        statement.bindLong(5, entity.getSize());
        statement.bindLong(6, entity.getCountObjects());
        statement.bindLong(7, entity.getPermissions());
        statement.bindLong(8, entity.getDateAdded());
        statement.bindLong(9, entity.getDateChanged());
        statement.bindLong(10, entity.getDateSync());
        // When no row has this id, the WHERE matches nothing and the statement changes zero rows
        // without raising an error.
        statement.bindLong(11, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public java.lang.String createQuery() {
        // Same effect as the deletion adapter but takes a bare id, so callers need no FolderDB
        // instance.
        final java.lang.String _query = "DELETE FROM folders WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNameAndPath = new SharedSQLiteStatement(__db) {
      @Override
      public java.lang.String createQuery() {
        // Both values are compared with =, so a NULL name or path matches no row and the delete
        // removes nothing.
        final java.lang.String _query = "DELETE FROM folders WHERE name=? AND path=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBelowPath = new SharedSQLiteStatement(__db) {
      @Override
      public java.lang.String createQuery() {
        // Removes the folder at path and every row whose path starts with path followed by '/'.
        // Example: for '/a' it removes '/a', '/a/b' and '/a/b/c' but keeps '/ab', which neither
        // equals '/a' nor matches '/a/%'.
        final java.lang.String _query = "DELETE FROM folders WHERE path=? OR path LIKE ? || '/%'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public java.lang.String createQuery() {
        // No WHERE clause: this empties the whole table, and executeUpdateDelete reports how many
        // rows went.
        final java.lang.String _query = "DELETE FROM folders";
        return _query;
      }
    };
  }

  /**
   * Inserts one folder with the OR IGNORE adapter and resumes the Continuation with the row id.
   */
  @Override
  public Object insert(final FolderDB folder, final Continuation<? super Long> p1) {
    // true tells Room this call writes inside a transaction; the Callable also brackets its own
    // work with begin and end, so the insert commits only when the adapter call returns normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the new row id; with OR IGNORE a colliding row is not
          // inserted and the value returned is -1 instead of the existing row's id.
          final Long _result = __insertionAdapterOfFolderDB.insertAndReturnId(folder);
          // Must come before endTransaction: if the insert throws, this line is skipped and the
          // finally block ends the transaction without committing.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Removes the row whose id matches the given folder and resumes with the number of rows deleted.
   */
  @Override
  public Object delete(final FolderDB folder, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the rows deleted: 1 when a row with the entity's id existed, 0 when it
          // did not.
          final int _total = __deletionAdapterOfFolderDB.handle(folder);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Writes a whole list with the OR REPLACE adapter inside one transaction.
   */
  @Override
  public Object insertAll(final List<FolderDB> folder, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go into one transaction, so an exception part way through discards every row
          // of the list; an empty list writes nothing and still returns Unit.
          __insertionAdapterOfFolderDB_1.insert(folder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Rewrites the stored row that has the folder's id.
   */
  @Override
  public Object update(final FolderDB folder, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is dropped, so a caller cannot tell a missing row
          // from a successful update.
          __updateAdapterOfFolderDB.handle(folder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Deletes by bare id through the shared statement and resumes with the count of rows removed.
   */
  @Override
  public Object deleteById(final long id, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement; it is bound before the transaction
        // starts and goes back to the pool only through the release call in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          // Returns 0 for an unknown id and 1 for an existing one, since id is the key the
          // deletion adapter also matches on.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and inside finally, so the statement goes back even
          // when executeUpdateDelete throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, p1);
  }

  /**
   * Deletes every row with exactly this name and path and resumes with the number removed.
   */
  @Override
  public Object deleteByNameAndPath(final String name, final String path,
      final Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNameAndPath.acquire();
        // Null arguments become SQL NULL; name=NULL is never true, so such a call removes nothing
        // and returns 0.
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, name);
        }
        if (path == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, path);
        }
        __db.beginTransaction();
        try {
          // Every row with this exact name and path is removed, so duplicates all go at once and
          // the count can be above 1.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByNameAndPath.release(_stmt);
        }
      }
    }, p2);
  }

  /**
   * Deletes a folder's row and all rows stored under its path, resuming with the count removed.
   */
  @Override
  public Object deleteAllBelowPath(final String path, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBelowPath.acquire();
        // The same path fills both placeholders: slot 1 for the exact match, slot 2 as the prefix
        // placed before '/%'. A null path makes both comparisons NULL, so nothing is deleted.
        if (path == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, path);
        }
        if (path == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, path);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllBelowPath.release(_stmt);
        }
      }
    }, p1);
  }

  /**
   * Clears the table and resumes with the number of rows removed.
   */
  @Override
  public Object deleteAll(final Continuation<? super Integer> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Returns the number of rows removed, which is 0 for an already empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p0);
  }

  /**
   * Reads every folder row, ordered by ascending id.
   */
  @Override
  public Object getAll(final Continuation<? super List<FolderDB>> p0) {
    // Pooled query object sized for zero arguments; it is released in the finally block of call,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folders ORDER BY id ASC", 0);
    // Passed to Room so that cancelling the calling coroutine can cancel the pending read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a plain read, run without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderDB>>() {
      @Override
      public List<FolderDB> call() throws Exception {
        // The cursor is read to the end and closed before returning, so no cursor escapes this
        // method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; a missing or renamed
          // column throws here instead of yielding wrong values row by row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCountObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "count_objects");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          // Pre-sized to the row count; an empty table gives an empty list, never null.
          final List<FolderDB> _result = new ArrayList<FolderDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderDB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            // Nullable text columns are checked with isNull before getString, so a stored NULL
            // comes back as a null field.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpCountObjects;
            _tmpCountObjects = _cursor.getLong(_cursorIndexOfCountObjects);
            final int _tmpPermissions;
            // permissions is read back as an int, although the write adapters bind it with
            // bindLong.
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            // Constructor argument order follows the column order used by the insert statements.
            _item = new FolderDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpSize,_tmpCountObjects,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  /**
   * Returns folders whose date_added is later than the given value.
   */
  @Override
  public Object getAllNewerThanTime(final long minDateAdded,
      final Continuation<? super List<FolderDB>> p1) {
    // Strict comparison: a row whose date_added equals minDateAdded is left out. Example: with
    // 1000, a row at 1000 is excluded and one at 1001 included. With no ORDER BY, list order is
    // whatever SQLite returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folders WHERE date_added>?", 1);
    // Bound on the calling thread before execute, so the Callable only runs the already bound
    // query.
    _statement.bindLong(1, minDateAdded);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderDB>>() {
      @Override
      public List<FolderDB> call() throws Exception {
        // Row mapping below is the same as in getAll; only the query and its binding differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCountObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "count_objects");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FolderDB> _result = new ArrayList<FolderDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderDB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpCountObjects;
            _tmpCountObjects = _cursor.getLong(_cursorIndexOfCountObjects);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FolderDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpSize,_tmpCountObjects,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Returns folders whose path matches the given LIKE pattern.
   */
  @Override
  public Object getAllWithPathStartingFrom(final String path,
      final Continuation<? super List<FolderDB>> p1) {
    // The bound string is the whole LIKE pattern and no '%' is added here, so without '%' or '_'
    // in path this matches only paths equal to it, ignoring ASCII case. Example: 'docs/%' matches
    // 'docs/x' and 'Docs/x'.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folders WHERE path LIKE ?", 1);
    // A null path binds NULL, and LIKE NULL is never true, so the result is an empty list.
    if (path == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, path);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderDB>>() {
      @Override
      public List<FolderDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCountObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "count_objects");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FolderDB> _result = new ArrayList<FolderDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderDB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpCountObjects;
            _tmpCountObjects = _cursor.getLong(_cursorIndexOfCountObjects);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FolderDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpSize,_tmpCountObjects,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Looks up one folder by id and resumes with it, or with null.
   */
  @Override
  public Object getById(final long id, final Continuation<? super FolderDB> p1) {
    // LIMIT 1 together with moveToFirst means at most one row is read, and an unknown id gives
    // null instead of an exception.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folders WHERE id=? LIMIT 1", 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderDB>() {
      @Override
      public FolderDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCountObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "count_objects");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final FolderDB _result;
          // moveToFirst is false when no row matched; _result is then set to null and returned as
          // such.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpCountObjects;
            _tmpCountObjects = _cursor.getLong(_cursorIndexOfCountObjects);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _result = new FolderDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpSize,_tmpCountObjects,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Finds the child folder with the given name under the given parent, or null.
   */
  @Override
  public Object getByNameAndParentId(final long parentId, final String name,
      final Continuation<? super FolderDB> p2) {
    // No ORDER BY: if several rows share parent and name, which one LIMIT 1 picks is not fixed by
    // the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folders WHERE parent_id=? AND name=? LIMIT 1", 2);
    _statement.bindLong(1, parentId);
    // A null name binds NULL, and name=NULL is never true, so the result is null.
    if (name == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderDB>() {
      @Override
      public FolderDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCountObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "count_objects");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final FolderDB _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpCountObjects;
            _tmpCountObjects = _cursor.getLong(_cursorIndexOfCountObjects);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _result = new FolderDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpSize,_tmpCountObjects,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  /**
   * Finds the folder with the given name and path, preferring the newest id when several match.
   */
  @Override
  public Object getByNameAndPath(final String name, final String path,
      final Continuation<? super FolderDB> p2) {
    // ORDER BY id DESC settles duplicates on the highest id. Example: rows 4 and 9 both named 'x'
    // at path '/p' give row 9.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folders WHERE name=? AND path=? ORDER BY id DESC LIMIT 1", 2);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // A null name or path makes its comparison NULL, so no row matches and the call resumes with
    // null.
    if (path == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, path);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderDB>() {
      @Override
      public FolderDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCountObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "count_objects");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final FolderDB _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpCountObjects;
            _tmpCountObjects = _cursor.getLong(_cursorIndexOfCountObjects);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _result = new FolderDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpSize,_tmpCountObjects,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  /**
   * Same match as getByNameAndParentId but returns only the id, or null.
   */
  @Override
  public Object getIdByNameAndParentId(final long parentId, final String name,
      final Continuation<? super Long> p2) {
    // Selects only id, so the cursor has a single column, read by index 0 below instead of by
    // name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM folders WHERE parent_id=? AND name=? LIMIT 1", 2);
    _statement.bindLong(1, parentId);
    if (name == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Result is null both when no row matches and, through the isNull check, when the id
          // column itself holds NULL.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  /**
   * Lists the children of parentId except those whose ids are in ignoreFolders, sorted by name
   * ignoring ASCII case.
   */
  @Override
  public Object getAllFromOneFolderById(final long parentId,
      final Collection<Long> ignoreFolders, final Continuation<? super List<FolderDB>> p2) {
    // SQL is assembled per call because the length of the IN list depends on ignoreFolders, so no
    // shared statement can serve it.
    StringBuilder _stringBuilder = s.k("SELECT * FROM folders WHERE parent_id=? AND id NOT IN (");
    final int _inputSize = ignoreFolders.size();
    b.f(_inputSize, _stringBuilder);
    // NOCASE folds only ASCII letters, so 'alpha' sorts before 'Beta' although 'B' is a lower code
    // than 'a'.
    _stringBuilder.append(") ORDER BY name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // One slot for parentId plus one per ignored id. Example: parentId 5 with ignoreFolders {8,
    // 12} gives 3 arguments: 5 at index 1, 8 at 2, 12 at 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    // Ids are bound in the collection's iteration order starting at index 2; each element is
    // unboxed for bindLong, so a null element throws a NullPointerException.
    for (Long _item : ignoreFolders) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderDB>>() {
      @Override
      public List<FolderDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCountObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "count_objects");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          // Row mapping matches getAll; the local is named _item_1 where the other methods use
          // _item.
          final List<FolderDB> _result = new ArrayList<FolderDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderDB _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpCountObjects;
            _tmpCountObjects = _cursor.getLong(_cursorIndexOfCountObjects);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item_1 = new FolderDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpSize,_tmpCountObjects,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  /**
   * Overload without an exclusion list: every child of parentId is returned.
   */
  @Override
  public Object getAllFromOneFolderById(final long parentId,
      final Continuation<? super List<FolderDB>> p1) {
    // Same ordering as the overload above, so both give children in the same name order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folders WHERE parent_id=? ORDER BY name COLLATE NOCASE ASC", 1);
    _statement.bindLong(1, parentId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderDB>>() {
      @Override
      public List<FolderDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCountObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "count_objects");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FolderDB> _result = new ArrayList<FolderDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderDB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpCountObjects;
            _tmpCountObjects = _cursor.getLong(_cursorIndexOfCountObjects);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FolderDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpSize,_tmpCountObjects,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * No type converters are needed, since every column maps to a long, an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
