/*
 * Object-wide holder for the SDK's Dagger graph: createDagger builds a ReaderSDKSingletonComponent
 * from the application context and hands it to the inherited setupDaggerHandler.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context

import com.fenvevo.merchant.reader.di.dagger.DaggerHandler
import com.fenvevo.merchant.reader.di.dagger.ReaderComponent
import com.fenvevo.merchant.reader.di.dagger.SumUpHelperComponent

object SDKDaggerHandler : DaggerHandler {

    /**
     * Because this is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var readerComponent: ReaderComponent

    private fun readerSDKSingletonComponent(context: Context): ReaderSDKSingletonComponent {
        return DaggerReaderSDKSingletonComponent
            .factory()
            .create(context.applicationContext)
    }

    /**
     * Every call builds a new component, so singletons from an earlier graph are not shared with
     * it.
     */
    override fun createDagger(context: Context) {
        setupDaggerHandler(context, readerSDKSingletonComponent(context))
    }

    override fun getSumUpHelperComponent(): SumUpHelperComponent =
        super.getSumUpHelperComponent()

    override fun setupDaggerHandler(context: Context, component: ReaderComponent) {
        super.setupDaggerHandler(context, component)
    }
}
