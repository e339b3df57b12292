/*
 * Stores and reads encrypted session tokens in the local_session_token table through a Room
 * database, and every method returns through Room.execute so callers suspend on a Kotlin
 * continuation. Writes go through one insertion adapter built in the constructor, whose SQL column
 * list and bind positions must match one for one. Reads map rows back to LocalSessionTokenEntity
 * by column name. The created time crosses the boundary as epoch milliseconds, converted by one
 * shared DateTimeConverter in both directions. Insert and delete wrap their statement in an
 * explicit transaction, while each read acquires its query before execution and releases it once
 * the cursor is closed.
 */
package com.stripe.offlinemode.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import coil.util._FileSystems;

import com.evnera.MDMService$Log;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalSessionTokenDao_Impl implements LocalSessionTokenDao {
  // Shared by the insertion adapter, every compiled statement and every cursor in this class.
  private final RoomDatabase __db;

  // One instance serves both binding (Instant to long) and row mapping (long to Instant), so the
  // two conversions must stay inverse for a stored token to read back with the same created time.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Built once in the constructor and reused for each insert rather than rebuilt per call.
  private final EntityInsertionAdapter<LocalSessionTokenEntity> __insertionAdapterOfLocalSessionTokenEntity;

  public LocalSessionTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalSessionTokenEntity = new EntityInsertionAdapter<LocalSessionTokenEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 leaves the key to the
        // database, while INSERT OR REPLACE deletes and replaces a row that clashes on a key or
        // unique constraint instead of failing.
        return "INSERT OR REPLACE INTO `local_session_token` (`account_id`,`serial_number`,`device_type`,`data_blob`,`iv_blob`,`created_timestamp`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalSessionTokenEntity entity) {
        // Positions 1 to 7 follow the column list in createQuery; reordering either side without
        // the other stores values in the wrong columns.
        statement.bindString(1, entity.getAccountId());
        statement.bindString(2, entity.getSerialNumber());
        statement.bindString(3, entity.getDeviceType());
        statement.bindBlob(4, entity.getEncryptedData());
        statement.bindBlob(5, entity.getEncryptionIv());
        // Stored as a long so created_timestamp sorts numerically in getOldestByAccount.
        final long _tmp = __dateTimeConverter.toTimeMs(entity.getCreated());
        statement.bindLong(6, _tmp);
        // Bound to the nullif placeholder: id 0 becomes NULL, while id 42 stays 42 and clashes
        // with any existing row keyed 42.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  /**
   * Returns the list of required Converters for the client database class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final LocalSessionTokenEntity token,
      final Continuation<? super Long> $completion) {
    // Room.execute runs the callable and resumes $completion with its result, here the row id from
    // insertAndReturnId.
    return Room.execute(__db, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfLocalSessionTokenEntity.insertAndReturnId(token);
          // Marked successful only after the insert returns; if it throws, endTransaction in the
          // finally block ends the transaction without success, so the insert is rolled back and
          // the exception reaches the caller.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByIds(final List<Long> tokenIds,
      final Continuation<? super Unit> $completion) {
    return Room.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL text is built on each call because the number of placeholders depends on
        // tokenIds.size(); the loop below binds ids at positions 1 to n in list order, so the
        // placeholder count must equal the list size.
        final StringBuilder _stringBuilder = Key$$ExternalSyntheticOutline0.m("DELETE FROM local_session_token WHERE id IN (");
        final int _inputSize = tokenIds.size();
        MDMService$Log.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Each element is unboxed to long, so a null in tokenIds throws before anything is
        // deleted; ids [5, 9] bind 5 at position 1 and 9 at position 2.
        for (long _item : tokenIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // The delete is committed only if executeUpdateDelete returns; ids that match no row
        // simply delete nothing.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCountByAccount(final String accountId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM local_session_token WHERE account_id = ?";
    // Acquired before Room.execute and released only in the callable's finally, so this query
    // object belongs to this one call until its cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accountId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return Room.execute(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row even when no token matches, giving 0 from that row; the else
          // branch covers only a cursor that has no rows at all.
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

  @Override
  public Object getByDeviceAndAccount(final String deviceSerialNumber, final String accountId,
      final String deviceTypeName,
      final Continuation<? super LocalSessionTokenEntity> $completion) {
    // With no ORDER BY, if several rows share serial number, account and device type, LIMIT 1
    // returns one of them in unspecified order.
    final String _sql = "SELECT * FROM local_session_token WHERE serial_number = ? AND account_id = ? AND device_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(3, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceSerialNumber);
    _argIndex = 2;
    _statement.bindString(_argIndex, accountId);
    _argIndex = 3;
    _statement.bindString(_argIndex, deviceTypeName);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return Room.execute(__db, _cancellationSignal, new Callable<LocalSessionTokenEntity>() {
      @Override
      @Nullable
      public LocalSessionTokenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the mapping follows the names rather than the
          // order in which SELECT * returns columns.
          final int _cursorIndexOfAccountId = _FileSystems.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSerialNumber = _FileSystems.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfDeviceType = _FileSystems.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfEncryptedData = _FileSystems.getColumnIndexOrThrow(_cursor, "data_blob");
          final int _cursorIndexOfEncryptionIv = _FileSystems.getColumnIndexOrThrow(_cursor, "iv_blob");
          final int _cursorIndexOfCreated = _FileSystems.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfId = _FileSystems.getColumnIndexOrThrow(_cursor, "id");
          final LocalSessionTokenEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            final byte[] _tmpEncryptedData;
            _tmpEncryptedData = _cursor.getBlob(_cursorIndexOfEncryptedData);
            final byte[] _tmpEncryptionIv;
            _tmpEncryptionIv = _cursor.getBlob(_cursorIndexOfEncryptionIv);
            final Instant _tmpCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateTimeConverter.toInstant(_tmp);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new LocalSessionTokenEntity(_tmpAccountId,_tmpSerialNumber,_tmpDeviceType,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId);
          } else {
            // A missing match returns null, so callers must handle the absent case.
            _result = null;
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
  public Object getOldestByAccount(final String accountId, final int limit,
      final Continuation<? super List<LocalSessionTokenEntity>> $completion) {
    // Ascending created_timestamp puts the oldest tokens first: for tokens created at 100, 200 and
    // 300 ms with limit 2, the list holds the 100 and 200 ones. Under SQLite rules a negative
    // limit removes the cap.
    final String _sql = "SELECT * FROM local_session_token WHERE account_id = ? ORDER BY created_timestamp ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(2, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return Room.execute(__db, _cancellationSignal, new Callable<List<LocalSessionTokenEntity>>() {
      @Override
      @NonNull
      public List<LocalSessionTokenEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountId = _FileSystems.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSerialNumber = _FileSystems.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfDeviceType = _FileSystems.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfEncryptedData = _FileSystems.getColumnIndexOrThrow(_cursor, "data_blob");
          final int _cursorIndexOfEncryptionIv = _FileSystems.getColumnIndexOrThrow(_cursor, "iv_blob");
          final int _cursorIndexOfCreated = _FileSystems.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfId = _FileSystems.getColumnIndexOrThrow(_cursor, "id");
          // Pre-sized to the row count; a query with no rows returns an empty list, not null.
          final List<LocalSessionTokenEntity> _result = new ArrayList<LocalSessionTokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalSessionTokenEntity _item;
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            final byte[] _tmpEncryptedData;
            _tmpEncryptedData = _cursor.getBlob(_cursorIndexOfEncryptedData);
            final byte[] _tmpEncryptionIv;
            _tmpEncryptionIv = _cursor.getBlob(_cursorIndexOfEncryptionIv);
            final Instant _tmpCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateTimeConverter.toInstant(_tmp);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new LocalSessionTokenEntity(_tmpAccountId,_tmpSerialNumber,_tmpDeviceType,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId);
            _result.add(_item);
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
