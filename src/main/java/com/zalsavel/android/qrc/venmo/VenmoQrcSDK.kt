/*
 * Holds process-wide Venmo QRC state: an event loop and a log, each created on first access, and a
 * settable SDK instance.
 */
package com.zalsavel.android.qrc.venmo

import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.android.qrc.qrc
import o4.QrcSdkInstance

internal val eventsLoop: EventsLoop by lazy { EventsLoop.qrc }

internal val log: Log by lazy { Log.forTag("VenmoQrc") }

var instance: QrcSdkInstance? = null
