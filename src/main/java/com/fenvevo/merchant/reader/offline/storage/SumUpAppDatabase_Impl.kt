/*
 * Implements the Room database for two tables: offline transactions, keyed by
 * foreign_transaction_id, and bin_ranges. createOpenHelper hands Room's open helper a delegate at
 * schema version 1. The delegate creates the tables on a fresh file, drops them on a destructive
 * migration, stores the open connection and starts invalidation tracking, and checks the live
 * schema against the expected columns. Both DAOs are built lazily on first access and share this
 * instance. clearAllTables empties both tables in one transaction, then checkpoints the
 * write-ahead log and vacuums.
 */
package com.fenvevo.merchant.reader.offline.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import androidx.room.util.dropFtsSyncTriggers

import com.fenvevo.merchant.reader.offline.storage.dao.BinRangeDao
import com.fenvevo.merchant.reader.offline.storage.dao.BinRangeDao_Impl
import com.fenvevo.merchant.reader.offline.storage.dao.OfflineTransactionModelDao
import com.fenvevo.merchant.reader.offline.storage.dao.OfflineTransactionModelDao_Impl

@Suppress("ktlint:standard:max-line-length")
class SumUpAppDatabase_Impl : SumUpAppDatabase() {
  /**
   * Built on the first offlineTransactionModelDao call and reused after that; Kotlin's default
   * lazy is synchronized, so concurrent first calls still get one instance.
   */
  private val _offlineTransactionModelDao: Lazy<OfflineTransactionModelDao> = lazy {
        OfflineTransactionModelDao_Impl(this)
  }


  /**
   * Same lazy, single-instance rule as the transaction DAO, for binRangeDao.
   */
  private val _binRangeDao: Lazy<BinRangeDao> = lazy {
      BinRangeDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The first string passed after the delegate must equal the hash that createAllTables writes
    // into room_master_table; Room compares them on open to detect a schema that no longer
    // matches.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Nullable columns are card_type, installments, tax_rate, tip_amount and additional_info;
        // every other column rejects null, and is_bin_blocked holds a boolean as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SumUpOfflineTransactionModel` (`foreign_transaction_id` TEXT NOT NULL, `client_start_time` TEXT NOT NULL, `client_timezone` TEXT NOT NULL, `total_amount` TEXT NOT NULL, `reader_responses` TEXT NOT NULL, `card_type` TEXT, `description` TEXT NOT NULL, `installments` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `tax_rate` TEXT, `tip_amount` TEXT, `additional_info` TEXT, `transaction_status` TEXT NOT NULL, `is_bin_blocked` INTEGER NOT NULL, PRIMARY KEY(`foreign_transaction_id`))")
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted range.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bin_ranges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_bin` INTEGER NOT NULL, `end_bin` INTEGER NOT NULL, `validity` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps room_master_table at a single row however often
        // this runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2282cec43d4283bd04622fd995a21217')")
      }

      // Only the two entity tables are dropped; room_master_table stays, and registered callbacks
      // are told of the destructive migration.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `SumUpOfflineTransactionModel`")
        db.execSQL("DROP TABLE IF EXISTS `bin_ranges`")
        // mCallbacks is null when no callbacks were registered, so each loop is guarded.
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback in mCallbacks!!) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback in mCallbacks!!) {
            _callback.onCreate(db)
          }
        }
      }

      // The connection is stored and invalidation tracking starts before user onOpen callbacks
      // run, so those callbacks see a ready database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_callback: RoomDatabase.Callback in mCallbacks!!) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the file, and
      // returns false at the first mismatch with an Expected/Found dump; Room then refuses to open
      // the database.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsSumUpOfflineTransactionModel: MutableMap<String, TableInfo.Column> = HashMap(15)
        // The third argument is notNull and the fourth is the primary-key position: 1 here, 0 for
        // columns outside the key.
        _columnsSumUpOfflineTransactionModel.put("foreign_transaction_id", TableInfo.Column("foreign_transaction_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("client_start_time", TableInfo.Column("client_start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("client_timezone", TableInfo.Column("client_timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("total_amount", TableInfo.Column("total_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("reader_responses", TableInfo.Column("reader_responses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("card_type", TableInfo.Column("card_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("installments", TableInfo.Column("installments", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("tax_rate", TableInfo.Column("tax_rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("tip_amount", TableInfo.Column("tip_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("additional_info", TableInfo.Column("additional_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("transaction_status", TableInfo.Column("transaction_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSumUpOfflineTransactionModel.put("is_bin_blocked", TableInfo.Column("is_bin_blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected for this table.
        val _foreignKeysSumUpOfflineTransactionModel: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesSumUpOfflineTransactionModel: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoSumUpOfflineTransactionModel: TableInfo = TableInfo("SumUpOfflineTransactionModel", _columnsSumUpOfflineTransactionModel, _foreignKeysSumUpOfflineTransactionModel, _indicesSumUpOfflineTransactionModel)
        val _existingSumUpOfflineTransactionModel: TableInfo = TableInfo.read(db, "SumUpOfflineTransactionModel")
        if (!_infoSumUpOfflineTransactionModel.equals(_existingSumUpOfflineTransactionModel)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SumUpOfflineTransactionModel(com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel).
              | Expected:
              |""".trimMargin() + _infoSumUpOfflineTransactionModel + "\n Found:\n" + _existingSumUpOfflineTransactionModel)
        }
        // bin_ranges is checked only after the transaction table matched, so one failed open
        // reports at most one table.
        val _columnsBinRanges: MutableMap<String, TableInfo.Column> = HashMap(4)
        _columnsBinRanges.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinRanges.put("start_bin", TableInfo.Column("start_bin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinRanges.put("end_bin", TableInfo.Column("end_bin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinRanges.put("validity", TableInfo.Column("validity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBinRanges: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesBinRanges: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoBinRanges: TableInfo = TableInfo("bin_ranges", _columnsBinRanges, _foreignKeysBinRanges, _indicesBinRanges)
        val _existingBinRanges: TableInfo = TableInfo.read(db, "bin_ranges")
        if (!_infoBinRanges.equals(_existingBinRanges)) {
          return RoomOpenHelper.ValidationResult(false, """
              |bin_ranges(com.fenvevo.merchant.reader.offline.storage.entities.BinRangeEntity).
              | Expected:
              |""".trimMargin() + _infoBinRanges + "\n Found:\n" + _existingBinRanges)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2282cec43d4283bd04622fd995a21217", "a65db1b56bdf0e871309403e633db615")
    // The file name comes from the Room configuration; a null name gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Both tables are observed, with no shadow tables or views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap(0), HashMap(0), "SumUpOfflineTransactionModel", "bin_ranges")

  public override fun clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `SumUpOfflineTransactionModel`")
      _db.execSQL("DELETE FROM `bin_ranges`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The FULL checkpoint writes the log back into the main file first, so VACUUM can reclaim
      // the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside an open transaction, so it is skipped while an outer transaction is
      // still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * that provided converters were registered on the builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(OfflineTransactionModelDao::class.java, OfflineTransactionModelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BinRangeDao::class.java, BinRangeDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no auto-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun offlineTransactionModelDao(): OfflineTransactionModelDao = _offlineTransactionModelDao.value

  override fun binRangeDao(): BinRangeDao = _binRangeDao.value
}
