/*
 * Stores the single reader component and hands it to every other place that needs it.
 * setupDaggerHandler saves the component, assigns it to four static holders, then passes the
 * context and component to the transaction-result and offline handlers. Both are checked for null
 * before the offline call.
 */
package com.fenvevo.merchant.reader.di.dagger

import android.content.Context
import coil.util.DrawableUtils
import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.offline.di.dagger.ReaderOfflineDaggerHandler
import com.fenvevo.txresult.api.di.dagger.TxResultDaggerHandler
import dagger.internal.Preconditions
import org.slf4j.helpers.Util

interface DaggerHandler {
    var readerComponent: ReaderComponent

    /**
     * Returns the reader component itself, which works because ReaderComponent extends
     * SumUpHelperComponent, so no separate graph is built.
     */
    val sumUpHelperComponent: SumUpHelperComponent
        get() = this.readerComponent


    fun createDagger(context: Context)

    fun setupDaggerHandler(context: Context, readerComponentCreator: ReaderComponent) {
        // Stored first so that every later line reads the same instance through
        // this.readerComponent.
        this.readerComponent = readerComponentCreator

        Util.affiliateComponent = this.readerComponent
        DrawableUtils.coreSystemComponent = this.readerComponent
        Log.coreTmpBridgeComponent = this.readerComponent
        Util.lockAppManagerComponent = this.readerComponent

        TxResultDaggerHandler.setupDaggerHandler(context, readerComponent)

        // The text-to-speech setup requires both the context and the component
        Preconditions.checkNotNull(context)
        Preconditions.checkNotNull(readerComponent)

        ReaderOfflineDaggerHandler.setupDaggerHandler(context, readerComponent)
    }
}
