/*
 * Declares a file-level, lazily created logger tagged "DatecsReaderV2".
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import com.zalsavel.android.commons.util.Log

val logger = lazy { Log.withTag("DatecsReaderV2") }
