/*
 * Holds the process-wide ReaderOfflineModuleInternalComponent. setupDaggerHandler builds it from
 * an application Context and an outside implementation of ReaderOfflineModuleComponent.
 */
package com.fenvevo.merchant.reader.offline.di.dagger

import android.content.Context
import com.fenvevo.merchant.reader.offline.di.DaggerReaderOfflineModuleInternalComponent
import com.fenvevo.merchant.reader.offline.di.ReaderOfflineModuleInternalComponent

public object ReaderOfflineDaggerHandler {

    /**
     * Reading this before setupDaggerHandler runs throws UninitializedPropertyAccessException.
     */
    internal lateinit var readerOfflineModuleInternalComponent: ReaderOfflineModuleInternalComponent

    /**
     * Each call builds a new component and replaces the stored one, so singletons from the
     * previous graph are no longer reached through it.
     */
    public fun setupDaggerHandler(context: Context, readerOfflineModuleComponent: ReaderOfflineModuleComponent) {
        readerOfflineModuleInternalComponent = DaggerReaderOfflineModuleInternalComponent
            .factory()
            .create(
                context = context,
                readerOfflineModuleComponent = readerOfflineModuleComponent,
            )
    }
}
