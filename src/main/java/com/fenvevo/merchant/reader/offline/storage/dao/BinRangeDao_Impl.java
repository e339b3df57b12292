/*
 * Implements BinRangeDao with Room over the bin_ranges table. It stores card bin ranges, reports
 * whether a given bin lies inside any stored range, and reads the validity string saved with them.
 * insertAll and deleteAll run as write transactions through CoroutinesRoom.execute and suspend the
 * caller until done. The two queries run outside a transaction and carry a cancellation signal.
 * The insertion adapter and the delete statement are built once in the constructor and reused by
 * every call through the shared database handle.
 */
package com.fenvevo.merchant.reader.offline.storage.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import com.fenvevo.merchant.reader.offline.storage.entities.BinRangeEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BinRangeDao_Impl implements BinRangeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BinRangeEntity> __insertionAdapterOfBinRangeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BinRangeDao_Impl(final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfBinRangeEntity = new EntityInsertionAdapter<BinRangeEntity>(db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a conflicting row instead of failing. nullif(?, 0) binds an
        // id of 0 as NULL, so such an entity is treated as new rather than matching a stored row
        // with id 0.
        return "INSERT OR REPLACE INTO `bin_ranges` (`id`,`start_bin`,`end_bin`,`validity`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BinRangeEntity entity) {
        // Bind positions 1 to 4 follow the column list in the query above.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getStartBin());
        statement.bindLong(3, entity.getEndBin());
        statement.bindString(4, entity.getValidity());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bin_ranges";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<BinRangeEntity> ranges,
      final Continuation<? super Unit> continuation) {
    // Passing true marks the work as transactional, so Room runs it on its transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction. If any insert throws, endTransaction runs
        // without setTransactionSuccessful and every row from this call is rolled back. An empty
        // list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBinRangeEntity.insert(ranges);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken per call and released in the outer finally even if the
        // delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object isBinInRange(final int bin, final Continuation<? super Boolean> continuation) {
    // BETWEEN includes both bounds. With a stored range 100 to 199, bins 100 and 199 give true and
    // 200 gives false. EXISTS yields a single row holding 0 or 1.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM bin_ranges WHERE ? BETWEEN start_bin AND end_bin LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bin);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing false runs the read outside a transaction. The cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // Any non-zero value maps to true. If no row comes back, the result is also false.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in finally, so a failed read leaks
          // neither.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDataValidity(final Continuation<? super String> continuation) {
    // There is no ORDER BY, so SQLite decides which row supplies the value. The result is null
    // when the table is empty or that row's validity is NULL.
    final String _sql = "SELECT validity FROM bin_ranges LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  /**
   * Every column binds directly as a long or a string, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
