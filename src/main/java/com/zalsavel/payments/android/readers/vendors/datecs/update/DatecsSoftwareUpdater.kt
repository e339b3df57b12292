/*
 * Holds a logger tagged ReaderUpdater, created only on first access.
 */
package com.zalsavel.payments.android.readers.vendors.datecs.update

import com.zalsavel.android.commons.util.Log

private val ReaderUpdater = lazy { Log.create("ReaderUpdater") }
