/*
 * Pipeline step that sets the enable flag when extended logging is supported both in the source
 * feature data and in the response's SECOND flag position; it always proceeds. It also holds a
 * static process-id cache.
 */
package com.sdk.featuresteps;

import com.sdk.feature.FeatureResponse;
import com.sdk.feature.OptionalFeatureData;
import com.sdk.pipeline.Pipeline;
import com.s.transaction.StripeCallback;
import com.sdk.runtime.StepContext;

import org.jetbrains.annotations.NotNull;

public final class ExtendedLoggingStep implements StripeCallback {

    public static int callCount;
    public static int pidCache;

    /**
     * Reads the process id only when the call count is a multiple of 5672969: the first call
     * (count 0) reads it, and the next 5672968 calls return the cached value.
     */
    public static int currentPid() {
        int count = callCount;
        int remainder = count % 5672969;
        callCount = count + 1;
        if (remainder != 0) {
            return pidCache;
        }
        return pidCache = android.os.Process.myPid();
    }

    @Override
    public final void run(StepContext context, Object data) {
        StripeCallback.Defaults.run(this, context, (Pipeline) data);
    }

    @Override
    public final void execute(@NotNull Pipeline pipeline) {
        if (((OptionalFeatureData) pipeline.getSourceValue()).extendedLogging) {
            FeatureResponse response = pipeline.getData().can();
            if (response != null && response.extendedLoggingEnabled) {
                pipeline.getData().enable = true;
            }
        }

        pipeline.proceed();
    }

}
