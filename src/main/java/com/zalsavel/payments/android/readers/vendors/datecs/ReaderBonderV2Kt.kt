/*
 * Lazily creates a logger tagged for the V2 Datecs bonder.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import com.zalsavel.android.commons.util.Log

internal val datecsV2BonderLogger = lazy { Log.forTag("DatecsV2Bonder") }
