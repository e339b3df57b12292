package com.zalsavel.payments.android.readers.manager

import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log

/**
 * Logger tag for this file, created on first use.
 */
private val ReadersManager by lazy { Log("ReadersManager") }

/**
 * Default (global) events loop for reader events
 */
val readers: EventsLoop by lazy { EventsLoop.createLoop("readers-manager") }

/**
 * Events loop for the readers transport
 */
internal val transport: EventsLoop by lazy { EventsLoop.createLoop("readers-transport") }
