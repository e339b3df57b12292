/*
 * Singleton Dagger component that takes its reader bindings from ReaderEntryPoint, plus an
 * application context bound directly.
 */
package com.fenvevo.merchant.reader.di.dagger

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [
        ReaderEntryPoint::class
    ]
)
interface ReaderAppSingletonComponent : ReaderComponent {

    /**
     * Dagger requires a factory parameter for each component dependency, so ReaderEntryPoint must
     * be passed in along with the context.
     */
    @Component.Factory
    interface Factory {
        /**
         * @param context The Application context.
         */
        fun create(
            @BindsInstance @ApplicationContext context: Context,
            readerEntryPoint: ReaderEntryPoint
        ): ReaderAppSingletonComponent
    }
}
