/*
 * Builds InstantDispatcher observers. Each observer gets a fresh event store from the dispatcher's
 * storageFactory, plus the single events loop given at construction.
 */
package com.zalsavel.payments.android.analytics

import com.zalsavel.android.commons.thread.EventsLoop
import dispatch.InstantDispatcher

internal class InstantDispatcherObserverFactory(
    private val dispatcher: InstantDispatcher,
    private val eventsLoop: EventsLoop): (() -> InstantDispatcher.Observer) {

    override fun invoke(): InstantDispatcher.Observer {
        return InstantDispatcher.Observer(
            eventStore = dispatcher.storageFactory(),
            eventsLoop = eventsLoop)
    }
}
