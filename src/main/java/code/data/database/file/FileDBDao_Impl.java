/*
 * Implements the FileDB data access object on a Room database: each call becomes SQL against the
 * files table, and result rows are mapped back into FileDB objects. Writes go through four entity
 * adapters and four shared prepared statements, all built once in the constructor. Each write runs
 * inside an explicit begin, mark-successful, end transaction, so an exception part way leaves
 * nothing committed. Reads take a pooled RoomSQLiteQuery, bind its arguments before dispatch, then
 * open a cursor on Room's executor, find columns by name and convert the type text through the two
 * private enum helpers. Every method returns Object as the Java form of a suspend function,
 * finished through the Continuation it is given.
 */
package code.data.database.file;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import code.data.FileItem;

import com.google.firebase.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One instance holds one of each adapter and statement for its whole life, and every call reuses
 * them. A method may only rely on the bindings it sets itself before executing, and must release a
 * shared statement when done so the next call can acquire it again.
 */
@SuppressWarnings("unchecked")
public final class FileDBDao_Impl implements FileDBDao {
  /**
   * Database that every adapter, shared statement and pooled query runs against. Write methods
   * also call it directly to begin, mark and end the transaction around their work, and reads pass
   * it to DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Single-row insert adapter used only by insert. Its OR IGNORE clause skips a row that would
   * break a uniqueness constraint and leaves the stored row untouched, rather than throwing or
   * overwriting it.
   */
  private final EntityInsertionAdapter<FileDB> __insertionAdapterOfFileDB;

  /**
   * List insert adapter used only by insertAll. Column list and binding match the single-row
   * adapter, but OR REPLACE deletes any stored row the new one conflicts with and stores the new
   * one in its place. Inserting the same FileDB through insert and through insertAll can therefore
   * leave different rows.
   */
  private final EntityInsertionAdapter<FileDB> __insertionAdapterOfFileDB_1;

  /**
   * Delete adapter used by delete. It identifies the row by the entity's id alone; name, path and
   * every other field of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter<FileDB> __deletionAdapterOfFileDB;

  /**
   * Update adapter used by update and updateAll. It rewrites all eleven columns of the row whose
   * id equals the entity's id, so it needs a fully filled FileDB, not just the changed fields.
   */
  private final EntityDeletionOrUpdateAdapter<FileDB> __updateAdapterOfFileDB;

  /**
   * Compiled once and reused: deleteById acquires it, binds the id, executes it and releases it
   * for the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared DELETE keyed on both name and path, acquired and released by deleteByNameAndPath around
   * each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNameAndPath;

  /**
   * Shared DELETE for a path and everything under it. Its two placeholders always receive the same
   * string from deleteAllBelowPath.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBelowPath;

  /**
   * Shared statement with no arguments that removes every row of the files table. It is used only
   * by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Wires each adapter and statement to the given database. Only the SQL text is supplied here;
   * Room compiles a statement when it is first acquired, so building this object does not touch
   * the database.
   */
  public FileDBDao_Impl(
      @NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileDB = new EntityInsertionAdapter<FileDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a FileDB built with id 0 gets a key chosen
        // by the database, and insertAndReturnId reports that key. Any non-zero id is stored as
        // given and may collide with an existing row, which OR IGNORE then skips.
        return "INSERT OR IGNORE INTO `files` (`id`,`parent_id`,`name`,`path`,`md5`,`type`,`size`,`permissions`,`date_added`,`date_changed`,`date_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 11 must follow the column list in createQuery one for one. Reordering
      // either side alone would store values in the wrong columns without any error.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FileDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        // Nullable text fields are bound as SQL NULL explicitly, because bindString does not
        // accept a null value.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMd5());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          // The type is stored as text equal to the constant's name, for example IMAGE as "IMAGE".
          // Reads turn that text back into the constant with __Type_stringToEnum, so both helpers
          // must stay in step.
          stmt.bindString(6, __Type_enumToString(value.getType()));
        }
        // Numeric fields are bound without a null branch, so rows written through this adapter
        // always have values in size, permissions and the three date columns.
        stmt.bindLong(7, value.getSize());
        stmt.bindLong(8, value.getPermissions());
        stmt.bindLong(9, value.getDateAdded());
        stmt.bindLong(10, value.getDateChanged());
        stmt.bindLong(11, value.getDateSync());
      }
    };
    this.__insertionAdapterOfFileDB_1 = new EntityInsertionAdapter<FileDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same statement as the single-row adapter except for OR REPLACE. With id 0 both adapters
        // let the database pick a new key; with a non-zero id already in the table, this one
        // replaces that row and the other leaves it alone.
        return "INSERT OR REPLACE INTO `files` (`id`,`parent_id`,`name`,`path`,`md5`,`type`,`size`,`permissions`,`date_added`,`date_changed`,`date_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FileDB value) {
        // Binding mirrors the OR IGNORE adapter position for position; a column added to one must
        // be added to both, and to the update adapter.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMd5());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, __Type_enumToString(value.getType()));
        }
        stmt.bindLong(7, value.getSize());
        stmt.bindLong(8, value.getPermissions());
        stmt.bindLong(9, value.getDateAdded());
        stmt.bindLong(10, value.getDateChanged());
        stmt.bindLong(11, value.getDateSync());
      }
    };
    this.__deletionAdapterOfFileDB = new EntityDeletionOrUpdateAdapter<FileDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id only. A FileDB whose id is in no row deletes nothing, and handle then
        // returns 0.
        return "DELETE FROM `files` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FileDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFileDB = new EntityDeletionOrUpdateAdapter<FileDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list uses placeholders 1 to 11 and the WHERE clause uses the twelfth. Since both
        // the first and the twelfth get the entity's id, the id column is written back with its
        // own value. OR ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `files` SET `id` = ?,`parent_id` = ?,`name` = ?,`path` = ?,`md5` = ?,`type` = ?,`size` = ?,`permissions` = ?,`date_added` = ?,`date_changed` = ?,`date_sync` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FileDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMd5());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, __Type_enumToString(value.getType()));
        }
        stmt.bindLong(7, value.getSize());
        stmt.bindLong(8, value.getPermissions());
        stmt.bindLong(9, value.getDateAdded());
        stmt.bindLong(10, value.getDateChanged());
        stmt.bindLong(11, value.getDateSync());
        // The twelfth argument picks the row. An entity whose id matches no row changes nothing
        // and raises no error.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM files WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNameAndPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM files WHERE name=? AND path=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBelowPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQLite, || binds tighter than LIKE, so the pattern is startPath followed by '/%'. For
        // "/a/b" this removes "/a/b" and "/a/b/c/d" but keeps "/a/bc", because the slash is
        // required after the prefix. Any % or _ inside startPath also acts as a LIKE wildcard.
        final String _query = "DELETE FROM files WHERE path=? OR path LIKE ? || '/%'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM files";
        return _query;
      }
    };
  }

  /**
   * Inserts one row through the OR IGNORE adapter and resumes with the row id that
   * insertAndReturnId reports. Passing true to CoroutinesRoom.execute runs the callable on Room's
   * transaction dispatcher, and the explicit transaction inside makes the insert all or nothing.
   */
  @Override
  public Object insert(final FileDB file, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Long>) () -> {
      __db.beginTransaction();
      try {
        final Long _result = __insertionAdapterOfFileDB.insertAndReturnId(file);
        // Marked successful only after the insert has returned. If the adapter throws, this line
        // is skipped and endTransaction rolls the work back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs on both success and exception. It commits only when setTransactionSuccessful was
        // reached and otherwise rolls back, so every begin is matched by exactly one end.
        __db.endTransaction();
      }
    }, $completion);
  }

  /**
   * Inserts the whole list in one transaction through the OR REPLACE adapter. If any element
   * throws, none of the list is kept. An empty list commits an empty transaction and changes
   * nothing.
   */
  @Override
  public Object insertAll(final List<FileDB> files, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfFileDB_1.insert(files);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  /**
   * Resumes with the number of rows removed for the entity's id, as counted by the adapter's
   * handle. A missing id yields 0, not an exception.
   */
  @Override
  public Object delete(final FileDB file, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Integer>) () -> {
      __db.beginTransaction();
      try {
        final int _total = __deletionAdapterOfFileDB.handle(file);
        __db.setTransactionSuccessful();
        return _total;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  /**
   * The row count from handle is dropped and the method resumes with Unit. A caller cannot tell
   * from the result whether any row matched the entity's id.
   */
  @Override
  public Object update(final FileDB file, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      __db.beginTransaction();
      try {
        __updateAdapterOfFileDB.handle(file);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  /**
   * Applies handleMultiple to the list inside one transaction, each entity matched by its own id.
   * A constraint failure on any element rolls back the updates already made for earlier elements.
   */
  @Override
  public Object updateAll(final List<FileDB> files, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      __db.beginTransaction();
      try {
        __updateAdapterOfFileDB.handleMultiple(files);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  /**
   * Binds the id before the transaction opens, then executes the statement inside the transaction.
   * The statement is released only in the finally block, after endTransaction, so it goes back for
   * reuse on both success and failure.
   */
  @Override
  public Object deleteById(final long id, final Continuation<? super Integer> completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Integer>) () -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
      _stmt.bindLong(1, id);
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports how many rows the DELETE removed, so a missing id resumes
        // with 0.
        final Integer _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteById.release(_stmt);
      }
    }, completion);
  }

  /**
   * Deletes rows whose name and path both equal the arguments exactly, and resumes with the number
   * removed. A null argument is bound as NULL; because name = NULL is never true in SQL, such a
   * call removes no rows.
   */
  @Override
  public Object deleteByNameAndPath(final String name, final String path,
      final Continuation<? super Integer> completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Integer>) () -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNameAndPath.acquire();
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      // Positions follow the SQL order: name fills position 1 and path position 2. Swapping the
      // two binds would compare name against the path text and remove nothing.
      _argIndex = 2;
      if (path == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, path);
      }
      __db.beginTransaction();
      try {
        final Integer _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteByNameAndPath.release(_stmt);
      }
    }, completion);
  }

  /**
   * Removes startPath itself and all rows whose path lies below it, and resumes with the count.
   * Both placeholders get the same value, one for the exact match and one as the LIKE prefix. A
   * null startPath makes both tests fail, so nothing is deleted.
   */
  @Override
  public Object deleteAllBelowPath(final String startPath, final Continuation<? super Integer> completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Integer>) () -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBelowPath.acquire();
      int _argIndex = 1;
      if (startPath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, startPath);
      }
      _argIndex = 2;
      if (startPath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, startPath);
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
    }, completion);
  }

  /**
   * Empties the files table inside a transaction and resumes with the number of rows that were
   * removed. It resumes with 0 when the table is already empty.
   */
  @Override
  public Object deleteAll(final Continuation<? super Integer> completion) {
    return CoroutinesRoom.execute(__db, true, (Callable<Integer>) () -> {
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
    }, completion);
  }

  /**
   * Reads every row, ordered by ascending id. The result is always a list, empty when the table is
   * empty.
   */
  @Override
  public Object getAll(final Continuation<? super List<FileDB>> continuation) {
    final String _sql = "SELECT * FROM files ORDER BY id ASC";
    // Takes a query with zero arguments from Room's pool. It is released in the finally block
    // after the cursor closes, so it must not be used once the callable has returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false argument means the read runs without a transaction, on Room's query dispatcher
    // rather than the transaction dispatcher used by the writes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        // Opens the cursor with the copy flag false and null as the cancellation signal for this
        // call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found once by name, before the loop, because SELECT * fixes no
          // column order in this code. A renamed or missing column throws IllegalArgumentException
          // here instead of yielding misread data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          // getCount only presizes the list. A query with no matching rows returns an empty list,
          // never null.
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
            final long _tmpId;
            // Numeric columns are read with getLong or getInt and no null check, so a NULL stored
            // there comes back as 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            // Text columns are tested with isNull first, so a stored NULL becomes a null field in
            // the FileDB.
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            // The type column has no isNull test of its own. getString yields null for NULL, which
            // the helper maps to null. Text that matches no constant throws
            // IllegalArgumentException, which fails the whole read, not just this row.
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            // Arguments follow table order: id, parent_id, name, path, md5, type, size,
            // permissions, then date_added, date_changed and date_sync. Every read method in this
            // class builds FileDB in this same order.
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool, in that order, whether
          // mapping finished or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns rows whose md5 equals any of the given values, sorted by md5 so that rows with the
   * same hash are adjacent. The SQL text is built for each call, because the number of
   * placeholders depends on the list size.
   */
  @Override
  public Object getAllByMD5(final List<String> md5, final Continuation<? super List<FileDB>> continuation) {
    final StringBuilder _stringBuilder = s.k("SELECT * FROM files WHERE md5 IN (");
    final int _inputSize = md5.size();
    b.f(_inputSize, _stringBuilder);
    _stringBuilder.append(") ORDER BY md5");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments, only one per list element. For example, three hashes give
    // _argCount 3, bound at positions 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in the list's iteration order, before the callable is dispatched, so a
    // later change to the list does not affect this query.
    for (String _item : md5) {
      // A null element is bound as NULL. It fills its position but never matches in an IN list, so
      // it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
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

  /**
   * Lists the rows whose parent_id is parent, leaving out any id in the collection, sorted by name
   * without regard to ASCII case. The parent fills position 1 and the excluded ids follow it.
   */
  @Override
  public Object getAllFromOneFolderById(final long parent,
      final Collection<Long> exceptionsIdsSortedWithAsc, final Continuation<? super List<FileDB>> completion) {
    final StringBuilder _stringBuilder = s.k("SELECT * FROM files WHERE parent_id=? AND id NOT IN (");
    final int _inputSize = exceptionsIdsSortedWithAsc.size();
    b.f(_inputSize, _stringBuilder);
    // COLLATE NOCASE folds only the ASCII letters A to Z, so "apple", "Banana", "cherry" sort in
    // that order. Letters outside ASCII compare by their raw codes.
    _stringBuilder.append(") ORDER BY name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // One fixed argument plus one per excluded id. For example, parent 5 with exclusions [3, 9]
    // gives 3 arguments: 5 at position 1, 3 at position 2 and 9 at position 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    _argIndex = 2;
    // Each Long is unboxed into a long, so a null element throws NullPointerException here, before
    // any query runs. The collection's order affects only which position each id gets, not which
    // rows come back.
    for (long _item_1 : exceptionsIdsSortedWithAsc) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Runs the same SQL, single binding and row mapping as the two-argument getAllFromOneFolderById
   * below. Like every read here, it suspends through CoroutinesRoom.execute and runs without a
   * transaction.
   */
  @Override
  public Object getAllFromOneFolderByIdSync(final long parent,
      final Continuation<? super List<FileDB>> completion) {
    // A single placeholder for parent_id, and name ordering with the same ASCII-only case folding
    // as the method that takes exclusions.
    final String _sql = "SELECT * FROM files WHERE parent_id=? ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Returns every row whose parent_id equals parent, ordered by name without regard to ASCII case.
   * Passing 0 matches the rows stored with parent_id 0, including any written from a FileDB whose
   * parent id was left at 0.
   */
  @Override
  public Object getAllFromOneFolderById(final long parent,
      final Continuation<? super List<FileDB>> continuation) {
    final String _sql = "SELECT * FROM files WHERE parent_id=? ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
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

  /**
   * Matches rows whose date_added is strictly greater than time. For example, time 1000 excludes a
   * row added at exactly 1000. There is no ORDER BY, so the order of the list is whatever SQLite
   * produces.
   */
  @Override
  public Object getAllNewerThanTime(final long time, final Continuation<? super List<FileDB>> completion) {
    final String _sql = "SELECT * FROM files WHERE date_added>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * name is used as the entire LIKE pattern; no % is added here. So "abc" matches only names equal
   * to abc, and the caller must pass "%abc%" to match it anywhere in a name. SQLite's LIKE ignores
   * ASCII case by default, and a null name matches nothing.
   */
  @Override
  public Object getAllWhereNameContains(final String name,
      final Continuation<? super List<FileDB>> continuation) {
    // Results are ordered by id, unlike the two other pattern searches below, which leave the
    // order to SQLite.
    final String _sql = "SELECT * FROM files WHERE name LIKE ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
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

  /**
   * Same LIKE rules as getAllWhereNameContains, but without ORDER BY. A pattern such as "abc%"
   * matches names beginning with abc, while "abc" alone matches only an exact name, ignoring ASCII
   * case.
   */
  @Override
  public Object getAllWithNameStartingFrom(final String namePreview,
      final Continuation<? super List<FileDB>> continuation) {
    final String _sql = "SELECT * FROM files WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (namePreview == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, namePreview);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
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

  /**
   * The path is matched with LIKE using the caller's pattern as given. A pattern such as "/a/b%"
   * also matches "/a/bc", unlike the slash-bounded pattern that deleteAllBelowPath builds. A null
   * pattern matches nothing.
   */
  @Override
  public Object getAllWithPathStartingFrom(final String pathPreview,
      final Continuation<? super List<FileDB>> continuation) {
    final String _sql = "SELECT * FROM files WHERE path LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pathPreview == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pathPreview);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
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

  @Override
  public Object getAllWithoutMD5(final Continuation<? super List<FileDB>> continuation) {
    // md5='' matches only the empty string. Rows whose md5 is NULL are not returned, because NULL
    // = '' is not true in SQL.
    final String _sql = "SELECT * FROM files WHERE md5='' ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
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

  @Override
  public Object getAllWithoutMD5FromOneFolderById(final long parent,
      final Continuation<? super List<FileDB>> continuation) {
    // Combines the folder filter with the empty-md5 filter. Like getAllWithoutMD5, it leaves out
    // NULL md5 values, and it sorts by name without regard to ASCII case.
    final String _sql = "SELECT * FROM files WHERE parent_id=? AND md5='' ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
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

  /**
   * Resumes with the row that has this id, or with null when there is none. LIMIT 1 together with
   * moveToFirst reads at most one row.
   */
  @Override
  public Object getById(final long id, final Continuation<? super FileDB> continuation) {
    final String _sql = "SELECT * FROM files WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileDB>() {
      @Override
      @Nullable
      public FileDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final FileDB _result;
          // moveToFirst returns false on an empty result, which leads to the null branch below
          // instead of an exception.
          if (_cursor.moveToFirst()) {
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _result = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one row by exact name and path. A null argument binds NULL and so never matches,
   * giving null. When several rows match, LIMIT 1 without ORDER BY returns one of them with no
   * defined choice.
   */
  @Override
  public Object getByNameAndPath(final String name, final String path,
      final Continuation<? super FileDB> continuation) {
    final String _sql = "SELECT * FROM files WHERE name=? AND path=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileDB>() {
      @Override
      @Nullable
      public FileDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final FileDB _result;
          if (_cursor.moveToFirst()) {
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _result = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
          } else {
            _result = null;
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
  public Object getByParentAndName(final long parentId, final String name,
      final Continuation<? super FileDB> continuation) {
    // parent_id fills position 1 and name position 2, in the order they appear in the SQL text. A
    // null name finds nothing, and without ORDER BY the choice among several matching rows is
    // undefined.
    final String _sql = "SELECT * FROM files WHERE parent_id=? AND name=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileDB>() {
      @Override
      @Nullable
      public FileDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final FileDB _result;
          if (_cursor.moveToFirst()) {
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _result = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns files whose size is at least minimumFileSize, the largest first. The bound is
   * inclusive: a minimum of 100 includes a size of exactly 100. Rows of equal size come in no
   * defined order.
   */
  @Override
  public Object getLargerThan(final long minimumFileSize,
      final Continuation<? super List<FileDB>> continuation) {
    final String _sql = "SELECT * FROM files WHERE size>=? ORDER BY size DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, minimumFileSize);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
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

  @Override
  public Object getDuplicateMD5(final Continuation<? super List<DuplicateMD5>> continuation) {
    // Groups rows with a non-empty md5 and keeps only hashes shared by more than one row, the most
    // frequent first. The test md5 <> '' also drops NULL hashes. For example, three rows hashed x
    // and two hashed y give [(x, 3), (y, 2)], and a hash found once is left out.
    final String _sql = "SELECT md5, COUNT(*) AS count FROM files WHERE md5 <> '' GROUP BY md5 HAVING COUNT(*) > 1 ORDER BY count DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DuplicateMD5>>() {
      @Override
      @NonNull
      public List<DuplicateMD5> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions are enough here because the SELECT lists md5 first and count second.
          // Reordering the SELECT requires changing these two indexes.
          final int _cursorIndexOfMd5 = 0;
          final int _cursorIndexOfCount = 1;
          final List<DuplicateMD5> _result = new ArrayList<DuplicateMD5>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DuplicateMD5 _item;
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            // Each result carries the shared hash and how many rows have it. The rows themselves
            // are not returned; getAllByMD5 can fetch them from these hashes.
            _item = new DuplicateMD5(_tmpMd5,_tmpCount);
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

  /**
   * Reads only the id column of the first row with this parent and name. It resumes with null when
   * no row matches, so no FileDB has to be built for an existence check.
   */
  @Override
  public Object getIdByParentAndName(final long parentId, final String name,
      final Continuation<? super Long> continuation) {
    final String _sql = "SELECT id FROM files WHERE parent_id=? AND name=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            // Column 0 is the only selected column. A NULL there maps to null, the same result as
            // when no row is found.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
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
  public Object getTopLargest(final long count, final Continuation<? super List<FileDB>> continuation) {
    // LIMIT takes the bound count: count 3 returns the three largest files, and count 0 returns an
    // empty list. In SQLite a negative LIMIT means no limit, so such a count returns all rows.
    // Files tied at the cutoff size are picked in no defined order.
    final String _sql = "SELECT * FROM files ORDER BY size DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDB>>() {
      @Override
      @NonNull
      public List<FileDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
          final int _cursorIndexOfDateSync = CursorUtil.getColumnIndexOrThrow(_cursor, "date_sync");
          final List<FileDB> _result = new ArrayList<FileDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileDB _item;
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
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final FileItem.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpPermissions;
            _tmpPermissions = _cursor.getInt(_cursorIndexOfPermissions);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateChanged;
            _tmpDateChanged = _cursor.getLong(_cursorIndexOfDateChanged);
            final long _tmpDateSync;
            _tmpDateSync = _cursor.getLong(_cursorIndexOfDateSync);
            _item = new FileDB(_tmpId,_tmpParentId,_tmpName,_tmpPath,_tmpMd5,_tmpType,_tmpSize,_tmpPermissions,_tmpDateAdded,_tmpDateChanged,_tmpDateSync);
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

  /**
   * Maps each constant to text equal to its name, and null to null, which the adapters then bind
   * as NULL. A constant added to FileItem.Type without a case here throws IllegalArgumentException
   * when written, and also needs a matching case in __Type_stringToEnum.
   */
  private String __Type_enumToString(@Nullable final FileItem.Type _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NONE: return "NONE";
        case VIDEO: return "VIDEO";
        case IMAGE: return "IMAGE";
        case FOLDER: return "FOLDER";
        case APP: return "APP";
        case MUSIC: return "MUSIC";
        case MAIN_CHOOSE_INTERNAL: return "MAIN_CHOOSE_INTERNAL";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Turns the stored text back into a constant by exact, case-sensitive match. "IMAGE" gives
   * IMAGE, while "image" or any unlisted text throws IllegalArgumentException and fails the whole
   * read. Null maps to null.
   */
  private FileItem.Type __Type_stringToEnum(@Nullable final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "NONE": return FileItem.Type.NONE;
      case "VIDEO": return FileItem.Type.VIDEO;
      case "IMAGE": return FileItem.Type.IMAGE;
      case "FOLDER": return FileItem.Type.FOLDER;
      case "APP": return FileItem.Type.APP;
      case "MUSIC": return FileItem.Type.MUSIC;
      case "MAIN_CHOOSE_INTERNAL": return FileItem.Type.MAIN_CHOOSE_INTERNAL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  /**
   * Returns an empty list because the only custom conversion, the type column, is done by the two
   * private helpers in this class rather than by a separate converter class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
