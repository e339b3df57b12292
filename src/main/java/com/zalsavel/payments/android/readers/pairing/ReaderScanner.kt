/*
 * Declares a logger tagged ReaderScanner, created on first access.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.android.commons.util.Log

val readerScannerLog = lazy { Log.create("ReaderScanner") }
