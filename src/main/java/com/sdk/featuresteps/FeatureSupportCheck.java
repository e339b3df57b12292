/*
 * Gate at the head of the optional-feature chain: it proceeds if any of the three features is
 * supported and finishes the pipeline otherwise.
 */
package com.sdk.featuresteps;

import com.sdk.feature.OptionalFeatureData;
import com.sdk.pipeline.Pipeline;
import com.s.transaction.StripeCallback;
import com.sdk.runtime.StepContext;

import org.jetbrains.annotations.NotNull;

public final class FeatureSupportCheck implements StripeCallback {

    @Override
    public final void run(StepContext context, Object data) {
        StripeCallback.Defaults.run(this, context, (Pipeline) data);
    }

    @Override
    public final void execute(@NotNull Pipeline pipeline) {
        OptionalFeatureData features = (OptionalFeatureData) pipeline.getSourceValue();
        boolean dataStorage = features.dataStorage;
        if (features.dataStorage || features.extendedLogging || features.tearingRecovery) {
            pipeline.proceed();
        } else {
            // Finishing here means the TLV check and the three flag steps after it never run.
            pipeline.finish();
        }

    }
}
