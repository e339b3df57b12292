/*
 * Holds one stored row of the MonitorProxySpanPb table as plain values.
 */
package com.stripe.monitorlogsystem.data

import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

public class MonitorProxySpanPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The no-mapper overload builds MonitorProxySpanPb from these four columns. A null in any column
   * throws at its !!.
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

  public fun selectByUuids(uuid: Collection<String>): Query<MonitorProxySpanPb> = selectByUuids(uuid) { uuid_,
      protobuf_data, timestamp, size_bytes ->
    MonitorProxySpanPb(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * Leaves out the payload so that sizes and ages can be read cheaply, oldest first. Cursor column
   * 1 is size_bytes and column 2 is timestamp.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(-1316735642, arrayOf("MonitorProxySpanPb"), driver,
      "MonitorProxySpanPb.sq", "allRecordMetadataOrderedByTimestamp", """
  |SELECT uuid, size_bytes, timestamp
  |FROM MonitorProxySpanPb
  |ORDER BY timestamp ASC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    val uuidIndexes = createArguments(count = uuid.size)
    // The statement takes no fixed identifier, since its text changes with the number of
    // placeholders.
    driver.execute(null, """
    |DELETE FROM MonitorProxySpanPb
    |WHERE uuid IN $uuidIndexes
    """.trimMargin(), uuid.size) {
          // Each uuid binds to the placeholder at its iteration index, so index 0 fills the first
          // question mark.
          uuid.forEachIndexed { index, uuid_ ->
        bindString(index, uuid_)
      }
    }
    // Listeners on MonitorProxySpanPb, including live selectByUuids queries, re-run once this
    // fires.
    notifyQueries(-622553303) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    driver.execute(569525446,
        """
    |INSERT INTO MonitorProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
    |VALUES (?, ?, ? ,?)
    """.trimMargin(), 4) {
          // Bind order follows the INSERT column list, uuid, protobuf_data, timestamp, size_bytes.
          bindString(0, uuid)
      bindBytes(1, protobuf_data)
      bindLong(2, timestamp)
      bindLong(3, size_bytes)
    }
    notifyQueries(569525446) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  /**
   * Recreates the placeholder list on every execute, so a query built for two uuids produces a
   * two-slot IN clause. Duplicate uuids still match each stored row only once.
   */
  public inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("MonitorProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MonitorProxySpanPb", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorProxySpanPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
        }
      }
    }

    override fun toString(): String = "MonitorProxySpanPb.sq:selectByUuids"
  }
}
