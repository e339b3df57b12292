/*
 * Extension functions on the MonitorDb class reference return the schema held by MonitorDbImpl and
 * build a MonitorDbImpl over a given SqlDriver, so callers never name the implementation.
 */
package com.stripe.monitorlogsystem.data.public_

import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlSchema
import kotlin.reflect.KClass

public fun KClass<MonitorDb>.getSchema(): SqlSchema<QueryResult.Value<Unit>> = MonitorDbImpl.Schema

public fun KClass<MonitorDb>.newInstance(driver: SqlDriver): MonitorDb = MonitorDbImpl(driver)
