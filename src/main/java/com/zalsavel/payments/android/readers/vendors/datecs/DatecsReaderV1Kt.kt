/*
 * Declares a lazily created logger with the tag DatecsReaderV1, built on first access.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import com.zalsavel.android.commons.util.Log

val logger: Lazy<Log> = lazy { Log.forTag("DatecsReaderV1") }
