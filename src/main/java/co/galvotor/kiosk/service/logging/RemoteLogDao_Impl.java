/*
 * The constructor prepares an insert adapter, a delete-by-id adapter and a shared
 * delete-by-timestamp statement. Each suspend method hands a Callable, together with the caller's
 * Continuation, to CoroutinesRoom. oldestBatch and count build a pooled RoomSQLiteQuery, read it
 * through DBUtil.query, and release the cursor and the query in finally blocks. oldestBatch
 * returns the lowest ids first, and delete and deleteOlderThan remove rows by id or by age.
 */
package co.galvotor.kiosk.service.logging;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

/**
 * Room access for the remote_logs table. Every call runs through CoroutinesRoom.execute, and writes are
 * wrapped in a transaction.
 */
public final class RemoteLogDao_Impl implements RemoteLogDao {
  /**
   * All the adapters and statements are bound to this database, and the write methods call its
   * transaction methods directly.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemoteLogEntry> __insertionAdapterOfRemoteLogEntry;

  private final EntityDeletionOrUpdateAdapter<RemoteLogEntry> __deletionAdapterOfRemoteLogEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public RemoteLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteLogEntry = new EntityInsertionAdapter<RemoteLogEntry>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entry built with id 0 gets a new id from
        // SQLite, while any other id, such as 42, is stored as given. If a constraint fails, OR
        // ABORT stops the statement and throws instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `remote_logs` (`id`,`timestamp`,`level`,`category`,`message`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteLogEntry entity) {
        // The bind indexes follow the column order in the INSERT text, so changing one without the
        // other would put values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindString(3, entity.getLevel());
        statement.bindString(4, entity.getCategory());
        statement.bindString(5, entity.getMessage());
      }
    };
    this.__deletionAdapterOfRemoteLogEntry = new EntityDeletionOrUpdateAdapter<RemoteLogEntry>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of each passed entry play no part. An
        // entry whose id is not in the table deletes nothing.
        return "DELETE FROM `remote_logs` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteLogEntry entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // This single compiled statement is reused across calls. deleteOlderThan takes it with acquire
    // and returns it with release.
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict: with a cutoff of 1000, a row at timestamp 999 is removed and a
        // row at 1000 is kept.
        final String _query = "DELETE FROM remote_logs WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a long or a String.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final RemoteLogEntry entry, final Continuation<? super Unit> $completion) {
    // Passing true marks this as a call that runs in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction for the insert to commit. If the
        // insert throws, finally still ends the transaction and it rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteLogEntry.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<RemoteLogEntry> entries,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per entry inside one transaction, so either every
          // listed row goes or, if an exception occurs, none do. An empty list changes nothing.
          __deletionAdapterOfRemoteLogEntry.handleMultiple(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderThan(final long cutoff, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction starts and released in the outer
        // finally, so it returns to the pool even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cutoff);
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is discarded, and the caller gets only Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object oldestBatch(final int limit,
      final Continuation<? super List<RemoteLogEntry>> $completion) {
    // Ordering by ascending id with a LIMIT returns the lowest ids first: with a limit of 50 and
    // 120 rows, the 50 smallest ids come back. A limit of 0 gives an empty list, and SQLite treats
    // a negative limit as no limit.
    final String _sql = "SELECT * FROM remote_logs ORDER BY id ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // CoroutinesRoom uses this signal to abort the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RemoteLogEntry>>() {
      @Override
      @NonNull
      public List<RemoteLogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once. A missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          // The list is sized to the cursor's row count up front, so it does not grow while rows
          // are copied.
          final List<RemoteLogEntry> _result = new ArrayList<RemoteLogEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteLogEntry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpLevel;
            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            // The arguments must follow the constructor's order: id, timestamp, level, category,
            // then message.
            _item = new RemoteLogEntry(_tmpId,_tmpTimestamp,_tmpLevel,_tmpCategory,_tmpMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query here returns the pooled RoomSQLiteQuery
          // even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM remote_logs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always yields exactly one row, so the else branch that
          // returns 0 only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
