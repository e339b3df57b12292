/*
 * Supplies the main events loop each time it is invoked as a function.
 */
package com.zalsavel.android.commons.state

import com.zalsavel.android.commons.thread.EventsLoop

internal object MutableStateLoopProvider : (() -> EventsLoop) {
    override fun invoke(): EventsLoop {
        return EventsLoop.main
    }
}
