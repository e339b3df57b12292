/*
 * Defines one day in milliseconds and a ReaderConfigurator value built by Log.b on first access.
 */
package com.zalsavel.payments.android.readers.configuration

import com.zalsavel.android.commons.util.Log

import java.util.concurrent.TimeUnit

internal val dayInMillis = TimeUnit.DAYS.toMillis(1)

private val logLazy = lazy { Log.b("ReaderConfigurator") }
internal val ReaderConfigurator by logLazy
