/*
 * When an event targets the DESTROYED state, this observer passes itself to the lifecycle's c
 * method and then runs the callback.
 */
package com.zalsavel.android.qrc.ui.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DestroyedLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val callback: () -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState == Lifecycle.State.DESTROYED) {
            lifecycle.c(this)
            callback()
        }
    }
}
