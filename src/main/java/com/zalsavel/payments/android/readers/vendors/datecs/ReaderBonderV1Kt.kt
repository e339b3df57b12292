/*
 * Lazily creates the logger that reduce uses to record V1 bonder transitions.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import com.zalsavel.android.commons.util.Log

internal val datecsV1BonderLogger = lazy { Log.forTag("DatecsV1Bonder") }
