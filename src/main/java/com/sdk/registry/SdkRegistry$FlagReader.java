/*
 * Registry step between the optional-feature chain and completion: it reads the three flags the
 * feature steps may have set (comes, enable, environments) and proceeds. It also keeps a static
 * uptime cache.
 */
package com.sdk.registry;

import android.os.SystemClock;

import com.sdk.pipeline.Pipeline;
import com.s.transaction.StripeCallback;
import com.sdk.runtime.StepContext;

import org.jetbrains.annotations.NotNull;

public final class SdkRegistry$FlagReader implements StripeCallback {

    public static int callCount;
    public static int uptimeCache;

    /**
     * Reads elapsedRealtime only when the call count is a multiple of 5226007, starting with the
     * first call; the long millisecond value is narrowed to int, which keeps its low 32 bits.
     */
    public static int currentUptime() {
        int count = callCount;
        int remainder = count % 5226007;
        callCount = count + 1;
        if (remainder != 0) {
            return uptimeCache;
        }
        return uptimeCache = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public final void run(StepContext context, Object data) {
        StripeCallback.Defaults.run(this, context, (Pipeline) data);
    }

    @Override
    public final void execute(@NotNull Pipeline pipeline) {
        boolean dataStorageSet = pipeline.getData().comes;
        boolean extendedLoggingSet = pipeline.getData().enable;
        boolean tearingRecoverySet = pipeline.getData().environments;
        pipeline.proceed();
    }

}
