/*
 * Provides, through Dagger, a single RequestCompressionObserver per component, built as a
 * TrafficTypeRequestCompressionObserver with the injected failure reporter.
 */
package com.stripe.jvmcore.logginginterceptors.dagger

import com.stripe.jvmcore.client.RequestCompressionObserver
import com.stripe.jvmcore.dagger.Debug
import com.stripe.jvmcore.logginginterceptors.RequestCompressionFailureReporter
import com.stripe.jvmcore.logginginterceptors.TrafficTypeRequestCompressionObserver
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RequestCompressionObserverModule {
    @Provides
    @Singleton
    fun provideRequestCompressionObserver(
        @Debug isDebugBuild: Boolean,
        failureReporter: RequestCompressionFailureReporter,
    ): RequestCompressionObserver {
        // Success logging follows the @Debug flag, so debug builds log every successful
        // compression while other builds log only failures.
        return TrafficTypeRequestCompressionObserver(
            logSuccess = isDebugBuild,
            failureReporter = failureReporter,
        )
    }
}
