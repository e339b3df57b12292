/*
 * Reads, inserts and deletes rows of the MonitorObservabilityData table through a SqlDriver. The
 * table name serves as the key in two ways: writes emit it afterwards, and both select builders
 * listen on it. As a result, a live query re-runs after any insert or delete made through this
 * class.
 */
package com.stripe.monitorlogsystem.data

import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

public class MonitorObservabilityDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor indexes 0 to 3 follow the column order of the SELECT in SelectByUuidsQuery. Each !!
   * throws a NullPointerException if a column comes back null.
   */
  public fun <T : Any> selectByUuids(uuid: Collection<String>, mapper: (
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) -> T): Query<T> = SelectByUuidsQuery(uuid) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  public fun selectByUuids(uuid: Collection<String>): Query<MonitorObservabilityData> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    MonitorObservabilityData(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * Returns metadata only, without protobuf_data, oldest timestamp first. Here size_bytes is
   * column 1 and timestamp is column 2, matching the mapper's parameters rather than the table's
   * column order.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(489263365, arrayOf("MonitorObservabilityData"), driver,
      "MonitorObservabilityData.sq", "allRecordMetadataOrderedByTimestamp", """
  |SELECT uuid, size_bytes, timestamp
  |FROM MonitorObservabilityData
  |ORDER BY timestamp ASC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // For three uuids this gives an IN list of three placeholders, bound below by zero-based index
    // in iteration order.
    val uuidIndexes = createArguments(count = uuid.size)
    driver.execute(null, """
    |DELETE FROM MonitorObservabilityData
    |WHERE uuid IN $uuidIndexes
    """.trimMargin(), uuid.size) {
          uuid.forEachIndexed { index, uuid_ ->
        bindString(index, uuid_)
      }
    }
    // Emitting the table name makes every query listening on MonitorObservabilityData refresh
    // after the delete.
    notifyQueries(-1318947832) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    driver.execute(2101056711,
        """
    |INSERT INTO MonitorObservabilityData(uuid, protobuf_data, timestamp, size_bytes)
    |VALUES (?, ?, ? ,?)
    """.trimMargin(), 4) {
          // Indexes 0 to 3 must follow the INSERT column list, or values land in the wrong
          // columns.
          bindString(0, uuid)
      bindBytes(1, protobuf_data)
      bindLong(2, timestamp)
      bindLong(3, size_bytes)
    }
    notifyQueries(2101056711) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  /**
   * Builds its SQL on each execution, because the number of IN placeholders depends on the current
   * size of uuid. Rows come back once per matching stored uuid, ordered by timestamp, and unknown
   * uuids add nothing.
   */
  public inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("MonitorObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MonitorObservabilityData", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorObservabilityData
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
        }
      }
    }

    override fun toString(): String = "MonitorObservabilityData.sq:selectByUuids"
  }
}
