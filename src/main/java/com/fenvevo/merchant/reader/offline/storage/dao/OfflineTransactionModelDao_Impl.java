/*
 * Stores and reads offline transaction records in one SQLite table through Room. Writes go through
 * an insertion adapter that binds fifteen entity fields to positional parameters. Amounts, the
 * reader response list and the info map are turned into text by a type convertor, and reads turn
 * each cursor row back through the same convertor. The suspend operations run through
 * CoroutinesRoom.execute, and writes run inside a database transaction. observeAll returns a Flow
 * that reruns its query whenever the table is invalidated. The shared delete statement and each
 * query object are pooled resources that a method acquires before use and releases afterwards.
 */
package com.fenvevo.merchant.reader.offline.storage.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

import com.fenvevo.merchant.reader.offline.storage.SumUpRoomTypeConvertor;
import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the DAO interface on one RoomDatabase. The constructor builds the write statements
 * once, and every later call reuses them.
 */
public final class OfflineTransactionModelDao_Impl implements OfflineTransactionModelDao {
    private final RoomDatabase __db;
    /**
     * Raw-typed adapter. It accepts Object and narrows it to the entity in the bridging bind
     * below.
     */
    private final EntityInsertionAdapter __insertionAdapterOfSumUpOfflineTransactionModel;
    /**
     * A single compiled DELETE statement shared across deleteAll calls. It must be acquired and
     * released in pairs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Created here rather than supplied by the database builder, which is why
     * getRequiredConverters can return an empty list.
     */
    private final SumUpRoomTypeConvertor __sumUpRoomTypeConvertor = new SumUpRoomTypeConvertor();

    public OfflineTransactionModelDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSumUpOfflineTransactionModel = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                // The adapter calls this overload with Object. The cast forwards to the typed
                // overload, and any other type would fail with ClassCastException.
                bind(supportSQLiteStatement, (SumUpOfflineTransactionModel) entity);
            }

            // Parameter indexes 1 to 15 must match the column order in createQuery exactly.
            // Reordering either side silently stores values in the wrong columns.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SumUpOfflineTransactionModel sumUpOfflineTransactionModel) {
                // The id, start time and timezone are bound without a null check, so these columns
                // are treated as required.
                supportSQLiteStatement.bindString(1, sumUpOfflineTransactionModel.getForeignTransactionId());
                supportSQLiteStatement.bindString(2, sumUpOfflineTransactionModel.getClientStartTime());
                supportSQLiteStatement.bindString(3, sumUpOfflineTransactionModel.getClientTimezone());
                // The total amount is stored as text via the convertor. A null result becomes SQL
                // NULL here, but reading such a row back throws IllegalStateException.
                String fromBigDecimal = OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.fromBigDecimal(sumUpOfflineTransactionModel.getTotalAmount());
                if (fromBigDecimal == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, fromBigDecimal);
                }
                // The reader response list is bound with no null branch, so the convertor must
                // return a non-null string for it.
                supportSQLiteStatement.bindString(5, OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.fromList(sumUpOfflineTransactionModel.getReaderResponses()));
                if (sumUpOfflineTransactionModel.getCardType() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, sumUpOfflineTransactionModel.getCardType());
                }
                supportSQLiteStatement.bindString(7, sumUpOfflineTransactionModel.getDescription());
                if (sumUpOfflineTransactionModel.getInstallments() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    // The Integer is unboxed to int and widened to long for SQLite's integer
                    // binding. For example, 3 installments is stored as 3, and a null field
                    // becomes SQL NULL.
                    supportSQLiteStatement.bindLong(8, sumUpOfflineTransactionModel.getInstallments().intValue());
                }
                // Latitude and longitude are primitive doubles, so they are always bound as REAL
                // and never as NULL.
                supportSQLiteStatement.bindDouble(9, sumUpOfflineTransactionModel.getLatitude());
                supportSQLiteStatement.bindDouble(10, sumUpOfflineTransactionModel.getLongitude());
                if (sumUpOfflineTransactionModel.getTaxRate() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, sumUpOfflineTransactionModel.getTaxRate());
                }
                String fromBigDecimal2 = OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.fromBigDecimal(sumUpOfflineTransactionModel.getTipAmount());
                if (fromBigDecimal2 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, fromBigDecimal2);
                }
                // The info map is serialised to text only when the convertor yields a non-null
                // string. Otherwise the column holds NULL, and the read path maps that back to a
                // null map.
                String fromMap = OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.fromMap(sumUpOfflineTransactionModel.getAdditionalInfo());
                if (fromMap == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, fromMap);
                }
                supportSQLiteStatement.bindString(14, sumUpOfflineTransactionModel.getTransactionStatus());
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The read path
                // treats any nonzero value as true.
                supportSQLiteStatement.bindLong(15, sumUpOfflineTransactionModel.isBinBlocked() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a row that breaks a table constraint (such as a duplicate key)
                // makes the insert throw. Within insertAll, that prevents the transaction from
                // being marked successful, so nothing from that call is kept.
                return "INSERT OR ABORT INTO `SumUpOfflineTransactionModel` (`foreign_transaction_id`,`client_start_time`,`client_timezone`,`total_amount`,`reader_responses`,`card_type`,`description`,`installments`,`latitude`,`longitude`,`tax_rate`,`tip_amount`,`additional_info`,`transaction_status`,`is_bin_blocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // A parameterless statement, so it can be reused as is between calls without rebinding.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                return "DELETE FROM SumUpOfflineTransactionModel";
            }
        };
    }

    /**
     * Holds the query that the observeAll flow runs again on every table change. Each run builds a
     * fresh list from a fresh cursor.
     */
    class ObserveAllCallable implements Callable<List<SumUpOfflineTransactionModel>> {
        final RoomSQLiteQuery statement;

        ObserveAllCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.statement = roomSQLiteQuery;
        }

        // The query is reused for every emission of the flow, so it is released only once this callable is collected.
        @Override
        public void finalize() {
            this.statement.release();
        }

        @Override
        public List<SumUpOfflineTransactionModel> call() throws Exception {
            // The false flag means the cursor is not copied into memory first. The null argument
            // means no cancellation signal is attached to this read.
            Cursor query = DBUtil.query(OfflineTransactionModelDao_Impl.this.__db, this.statement, false, null);
            try {
                // Column positions are looked up by name once per run, before the row loop. A
                // column missing from the result throws here, so no partial list is returned.
                int foreignTransactionIdColumn = CursorUtil.getColumnIndexOrThrow(query, "foreign_transaction_id");
                int clientStartTimeColumn = CursorUtil.getColumnIndexOrThrow(query, "client_start_time");
                int clientTimezoneColumn = CursorUtil.getColumnIndexOrThrow(query, "client_timezone");
                int totalAmountColumn = CursorUtil.getColumnIndexOrThrow(query, "total_amount");
                int readerResponsesColumn = CursorUtil.getColumnIndexOrThrow(query, "reader_responses");
                int cardTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "card_type");
                int descriptionColumn = CursorUtil.getColumnIndexOrThrow(query, "description");
                int installmentsColumn = CursorUtil.getColumnIndexOrThrow(query, "installments");
                int latitudeColumn = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int longitudeColumn = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int taxRateColumn = CursorUtil.getColumnIndexOrThrow(query, "tax_rate");
                int tipAmountColumn = CursorUtil.getColumnIndexOrThrow(query, "tip_amount");
                int additionalInfoColumn = CursorUtil.getColumnIndexOrThrow(query, "additional_info");
                int transactionStatusColumn = CursorUtil.getColumnIndexOrThrow(query, "transaction_status");
                int isBinBlockedColumn = CursorUtil.getColumnIndexOrThrow(query, "is_bin_blocked");
                // Sizes the list to the row count, so an empty table yields an empty list, not
                // null.
                ArrayList<SumUpOfflineTransactionModel> arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    String foreignTransactionId = query.getString(foreignTransactionIdColumn);
                    String clientStartTime = query.getString(clientStartTimeColumn);
                    String clientTimezone = query.getString(clientTimezoneColumn);
                    // A NULL column becomes null before conversion. The check below then rejects
                    // it, so a single row with no total amount makes the whole read throw rather
                    // than skip that row.
                    String totalAmountValue = query.isNull(totalAmountColumn) ? null : query.getString(totalAmountColumn);
                    BigDecimal totalAmount = OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.toBigDecimal(totalAmountValue);
                    if (totalAmount == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    // The column is read without an isNull check, matching the write side, which
                    // never binds NULL for reader responses.
                    List<String> readerResponses = OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.fromString(query.getString(readerResponsesColumn));
                    String cardType = query.isNull(cardTypeColumn) ? null : query.getString(cardTypeColumn);
                    String description = query.getString(descriptionColumn);
                    Integer installments;
                    if (query.isNull(installmentsColumn)) {
                        installments = null;
                    } else {
                        installments = Integer.valueOf(query.getInt(installmentsColumn));
                    }
                    double latitude = query.getDouble(latitudeColumn);
                    double longitude = query.getDouble(longitudeColumn);
                    String taxRate = query.isNull(taxRateColumn) ? null : query.getString(taxRateColumn);
                    // Unlike the total amount, a null tip amount is accepted and passed into the
                    // entity as null.
                    BigDecimal tipAmount = OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.toBigDecimal(query.isNull(tipAmountColumn) ? null : query.getString(tipAmountColumn));
                    String additionalInfoValue;
                    if (query.isNull(additionalInfoColumn)) {
                        additionalInfoValue = null;
                    } else {
                        additionalInfoValue = query.getString(additionalInfoColumn);
                    }
                    Map<String, String> additionalInfo;
                    // The convertor is called only for non-null text, so a NULL column yields a
                    // null map rather than an empty one.
                    if (additionalInfoValue == null) {
                        additionalInfo = null;
                    } else {
                        additionalInfo = OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.toMap(additionalInfoValue);
                    }
                    String transactionStatus = query.getString(transactionStatusColumn);
                    // Reverses the 1/0 encoding. For example, a stored 1 gives true and 0 gives
                    // false.
                    boolean binBlocked = query.getInt(isBinBlockedColumn) != 0;
                    arrayList.add(new SumUpOfflineTransactionModel(foreignTransactionId, clientStartTime, clientTimezone, totalAmount, readerResponses, cardType, description, installments, latitude, longitude, taxRate, tipAmount, additionalInfo, transactionStatus, binBlocked));
                }
                return arrayList;
            } finally {
                // Only the cursor is closed here. The statement stays acquired so the next
                // emission can run it again.
                query.close();
            }
        }
    }

    /**
     * The table name tells Room which invalidations should trigger a re-query. The false flag
     * means each run is not wrapped in a transaction.
     */
    @Override
    public Flow<List<SumUpOfflineTransactionModel>> observeAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SumUpOfflineTransactionModel", 0);
        // The statement is handed to the callable, which owns it from then on, instead of
        // releasing it in this method.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"SumUpOfflineTransactionModel"}, new ObserveAllCallable(statement));
    }

    /**
     * A suspend function seen from Java. The true flag asks Room to run it as a write in a
     * transaction, and the Continuation receives Unit when done.
     */
    @Override
    public Object insertAll(final SumUpOfflineTransactionModel[] transactions, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All elements of the array are inserted in one transaction, so either every row
                // is stored or none is.
                OfflineTransactionModelDao_Impl.this.__db.beginTransaction();
                try {
                    OfflineTransactionModelDao_Impl.this.__insertionAdapterOfSumUpOfflineTransactionModel.insert(transactions);
                    // This is reached only if insert returns normally. If insert throws, this is
                    // skipped, and endTransaction rolls back every row of this call.
                    OfflineTransactionModelDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OfflineTransactionModelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Clears the table as a suspend write, and returns Unit once the transaction ends.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Takes the shared statement first. The outer finally gives it back even if
                // starting the transaction or the delete itself throws.
                SupportSQLiteStatement statement = OfflineTransactionModelDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    OfflineTransactionModelDao_Impl.this.__db.beginTransaction();
                    try {
                        // The removed-row count is discarded; callers only learn that the delete
                        // completed.
                        statement.executeUpdateDelete();
                        OfflineTransactionModelDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        OfflineTransactionModelDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // The statement is released after endTransaction, so the statement is returned
                    // only after the transaction has ended.
                    OfflineTransactionModelDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * A one-shot read of all rows, unlike observeAll, which keeps re-emitting. The row mapping
     * below repeats ObserveAllCallable.call, so both must change together when a column is added
     * or renamed.
     */
    @Override
    public Object getAll(Continuation<? super List<SumUpOfflineTransactionModel>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SumUpOfflineTransactionModel", 0);
        // The CancellationSignal goes to execute. The cursor query below still passes null, so the
        // row reading itself does not receive it.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<SumUpOfflineTransactionModel>>() {
            @Override
            public List<SumUpOfflineTransactionModel> call() throws Exception {
                Cursor query = DBUtil.query(OfflineTransactionModelDao_Impl.this.__db, statement, false, null);
                try {
                    int foreignTransactionIdColumn = CursorUtil.getColumnIndexOrThrow(query, "foreign_transaction_id");
                    int clientStartTimeColumn = CursorUtil.getColumnIndexOrThrow(query, "client_start_time");
                    int clientTimezoneColumn = CursorUtil.getColumnIndexOrThrow(query, "client_timezone");
                    int totalAmountColumn = CursorUtil.getColumnIndexOrThrow(query, "total_amount");
                    int readerResponsesColumn = CursorUtil.getColumnIndexOrThrow(query, "reader_responses");
                    int cardTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "card_type");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int installmentsColumn = CursorUtil.getColumnIndexOrThrow(query, "installments");
                    int latitudeColumn = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                    int longitudeColumn = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                    int taxRateColumn = CursorUtil.getColumnIndexOrThrow(query, "tax_rate");
                    int tipAmountColumn = CursorUtil.getColumnIndexOrThrow(query, "tip_amount");
                    int additionalInfoColumn = CursorUtil.getColumnIndexOrThrow(query, "additional_info");
                    int transactionStatusColumn = CursorUtil.getColumnIndexOrThrow(query, "transaction_status");
                    int isBinBlockedColumn = CursorUtil.getColumnIndexOrThrow(query, "is_bin_blocked");
                    ArrayList<SumUpOfflineTransactionModel> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String foreignTransactionId = query.getString(foreignTransactionIdColumn);
                        String clientStartTime = query.getString(clientStartTimeColumn);
                        String clientTimezone = query.getString(clientTimezoneColumn);
                        String totalAmountValue = query.isNull(totalAmountColumn) ? null : query.getString(totalAmountColumn);
                        BigDecimal totalAmount = OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.toBigDecimal(totalAmountValue);
                        if (totalAmount == null) {
                            // Same rule as in the flow path: one row with a NULL or unconvertible
                            // total amount fails the whole call.
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        List<String> readerResponses = OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.fromString(query.getString(readerResponsesColumn));
                        String cardType = query.isNull(cardTypeColumn) ? null : query.getString(cardTypeColumn);
                        String description = query.getString(descriptionColumn);
                        Integer installments;
                        if (query.isNull(installmentsColumn)) {
                            installments = null;
                        } else {
                            installments = Integer.valueOf(query.getInt(installmentsColumn));
                        }
                        double latitude = query.getDouble(latitudeColumn);
                        double longitude = query.getDouble(longitudeColumn);
                        String taxRate = query.isNull(taxRateColumn) ? null : query.getString(taxRateColumn);
                        BigDecimal tipAmount = OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.toBigDecimal(query.isNull(tipAmountColumn) ? null : query.getString(tipAmountColumn));
                        String additionalInfoValue;
                        if (query.isNull(additionalInfoColumn)) {
                            additionalInfoValue = null;
                        } else {
                            additionalInfoValue = query.getString(additionalInfoColumn);
                        }
                        Map<String, String> additionalInfo;
                        if (additionalInfoValue == null) {
                            additionalInfo = null;
                        } else {
                            additionalInfo = OfflineTransactionModelDao_Impl.this.__sumUpRoomTypeConvertor.toMap(additionalInfoValue);
                        }
                        String transactionStatus = query.getString(transactionStatusColumn);
                        boolean binBlocked = query.getInt(isBinBlockedColumn) != 0;
                        arrayList.add(new SumUpOfflineTransactionModel(foreignTransactionId, clientStartTime, clientTimezone, totalAmount, readerResponses, cardType, description, installments, latitude, longitude, taxRate, tipAmount, additionalInfo, transactionStatus, binBlocked));
                    }
                    // Returns an empty list when the table has no rows.
                    return arrayList;
                } finally {
                    // Because the read is one-shot, both the cursor and the pooled statement are
                    // released when the read finishes, whether it succeeds or fails.
                    query.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Answers whether at least one row exists, without loading any rows.
     */
    @Override
    public Object hasAnyData(Continuation<? super Boolean> continuation) {
        // EXISTS yields a single row with one integer column. For example, 3 stored rows give 1,
        // and an empty table gives 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM SumUpOfflineTransactionModel LIMIT 1)", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Cursor query = DBUtil.query(OfflineTransactionModelDao_Impl.this.__db, statement, false, null);
                // Defaults to false, so a cursor with no row at all also reports no data.
                Boolean hasData = Boolean.FALSE;
                try {
                    if (query.moveToFirst()) {
                        // Reads column 0, the EXISTS result. Any nonzero value counts as true, so
                        // 1 returns Boolean.TRUE.
                        if (query.getInt(0) != 0) {
                            hasData = Boolean.TRUE;
                        } else {
                            hasData = Boolean.FALSE;
                        }
                    }
                    return hasData;
                } finally {
                    // Closes the cursor and releases the statement together, as in getAll, since
                    // this query runs only once.
                    query.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * An empty list means the database builder does not have to supply any converters for this
     * DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
