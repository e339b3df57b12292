/*
 * Stand-in for the reader SDK's ReaderSDKSingletonComponent (src/main/java/com/fenvevo/reader/sdk/di/dagger/ReaderSDKSingletonComponent.kt,
 * which stays out: its @Component lists 36 modules, of which 5 are absent and 21 out). The graph with the
 * application context as its only input, built by the stand-in DaggerReaderSDKSingletonComponent.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context
import com.fenvevo.merchant.reader.di.dagger.ReaderComponent

interface ReaderSDKSingletonComponent : ReaderComponent {

    interface Factory {
        fun create(context: Context): ReaderSDKSingletonComponent
    }
}
