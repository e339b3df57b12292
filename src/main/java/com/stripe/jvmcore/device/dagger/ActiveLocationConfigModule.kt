/*
 * Dagger wiring that resolves ActiveLocationConfigRepository to a
 * DefaultActiveLocationConfigRepository, which the provider below creates with no arguments and
 * caches at singleton scope.
 */
package com.stripe.jvmcore.device.dagger

import com.stripe.jvmcore.device.ActiveLocationConfigRepository
import com.stripe.jvmcore.device.DefaultActiveLocationConfigRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal abstract class ActiveLocationConfigModule {
    @Binds
    internal abstract fun bindActiveLocationConfigRepository(
        impl: DefaultActiveLocationConfigRepository
    ): ActiveLocationConfigRepository

    companion object {
        /**
         * Because the binding above delegates here, the interface and the concrete class receive
         * the same singleton instance.
         */
        @Provides
        @Singleton
        internal fun provideDefaultActiveLocationConfigRepository(): DefaultActiveLocationConfigRepository {
            return DefaultActiveLocationConfigRepository()
        }
    }
}
