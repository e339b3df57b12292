/*
 * Stand-in for the reader SDK's DaggerHandler (src/main/java/com/fenvevo/merchant/reader/di/dagger/DaggerHandler.kt,
 * which stays out): it holds the graph the handler builds. The SDK's own version also hands the graph to
 * holders the shrinker merged into library classes (org.slf4j.helpers.Util, coil.util.DrawableUtils, the
 * logging bridge) and builds the transaction-result and offline feature graphs from it; nothing compiled
 * reads those holders, and both feature graphs stay out with their parts (fenvevo-reader-offline-devicecare,
 * fenvevo-identity-features).
 */
package com.fenvevo.merchant.reader.di.dagger

import android.content.Context

interface DaggerHandler {
    var readerComponent: ReaderComponent

    fun getSumUpHelperComponent(): SumUpHelperComponent = readerComponent

    fun createDagger(context: Context)

    fun setupDaggerHandler(context: Context, readerComponentCreator: ReaderComponent) {
        this.readerComponent = readerComponentCreator
    }
}
