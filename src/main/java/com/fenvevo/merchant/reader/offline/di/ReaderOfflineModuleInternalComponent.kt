/*
 * Declares the Dagger component for the offline reader's internal graph. Its bindings come from
 * the ReaderOfflineModuleComponent it depends on, plus the application Context passed to its
 * factory.
 */
package com.fenvevo.merchant.reader.offline.di

import android.content.Context
import com.fenvevo.merchant.reader.offline.di.dagger.ReaderOfflineModuleComponent
import dagger.BindsInstance
import dagger.Component
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Component(dependencies = [ReaderOfflineModuleComponent::class])
@Singleton
interface ReaderOfflineModuleInternalComponent {

    @Component.Factory
    interface Factory {
        /**
         * Both arguments are required at creation. The context becomes a directly injectable
         * binding, and the dependency's provision methods become bindings of this graph.
         */
        fun create(
            @ApplicationContext @BindsInstance context: Context,
            readerOfflineModuleComponent: ReaderOfflineModuleComponent,
        ): ReaderOfflineModuleInternalComponent
    }
}
