/*
 * Holds the feature's internal component. setupDaggerHandler must run before anything reads
 * txResultInternalComponent, which otherwise throws, and a second call replaces the component.
 */
package com.fenvevo.txresult.api.di.dagger

import android.content.Context
import com.fenvevo.txresult.di.dagger.DaggerTxResultInternalComponent
import com.fenvevo.txresult.di.dagger.TxResultInternalComponent

object TxResultDaggerHandler {
    internal lateinit var txResultInternalComponent: TxResultInternalComponent
        private set

    fun setupDaggerHandler(context: Context, txResultComponent: TxResultComponent) {
        txResultInternalComponent = DaggerTxResultInternalComponent.factory()
            .create(context, txResultComponent)
    }
}
