/*
 * Serves as an EventStore factory, calling EventStore.create with the held Context on every
 * invocation.
 */
package com.zalsavel.payments.android.analytics

import android.content.Context
import dispatch.EventStore

internal class InstantDispatcherStorageFactory(
    private val context: Context): (() -> EventStore) {


    override fun invoke(): EventStore {
        return EventStore.create(context)
    }

}
