/*
 * Builds the dependency graph that injects the transaction failed and success fragments. It
 * combines the bindings exposed by the TxResultComponent dependency with the sound player module.
 * The graph is one-per-component and is created through the factory below.
 */
package com.fenvevo.txresult.di.dagger

import android.content.Context
import com.fenvevo.txresult.api.di.dagger.SoundPlayerModule
import com.fenvevo.txresult.api.di.dagger.TxResultComponent
import com.fenvevo.txresult.failed.TransactionFailedFragment
import com.fenvevo.txresult.success.TransactionSuccessFragment
import dagger.BindsInstance
import dagger.Component
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/** Internal Dagger component for the TxResult feature. */
@Component(
    dependencies = [TxResultComponent::class],
    modules = [SoundPlayerModule::class],
)
@Singleton
interface TxResultInternalComponent {

    fun inject(transactionFailedFragment: TransactionFailedFragment)
    fun inject(transactionSuccessFragment: TransactionSuccessFragment)

    @Component.Factory
    interface Factory {
        // Both values must be passed at creation. The context is bound under the
        // ApplicationContext qualifier so the module bindings can request it.
        fun create(
            @BindsInstance
            @ApplicationContext
            context: Context,
            txResultComponent: TxResultComponent,
        ): TxResultInternalComponent
    }
}
