/*
 * Dagger factory that builds SdkObservabilityContract around a LoggerProvider obtained from an
 * injected Provider.
 */
package com.fenvevo.reader.sdk.contracts;

import com.fenvevo.reader.sdk.tracking.LoggerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkObservabilityContract_Factory implements Factory<SdkObservabilityContract> {
    /**
     * Despite its name, this field is the Provider wrapper; get calls it to obtain the
     * LoggerProvider itself.
     */
    private final Provider<LoggerProvider> loggerProvider;

    public SdkObservabilityContract_Factory(Provider<LoggerProvider> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public SdkObservabilityContract get() {
        // Makes a new contract on each get, giving it whatever LoggerProvider the provider yields
        // at that time.
        return newInstance(loggerProvider.get());
    }

    public static SdkObservabilityContract_Factory create(
            Provider<LoggerProvider> loggerProvider) {
        return new SdkObservabilityContract_Factory(loggerProvider);
    }

    public static SdkObservabilityContract newInstance(LoggerProvider loggerProvider) {
        return new SdkObservabilityContract(loggerProvider);
    }
}
