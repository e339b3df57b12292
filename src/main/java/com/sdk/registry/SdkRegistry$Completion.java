/*
 * Final registry step; it runs a sub-pipeline holding only a FeatureCompletionStep.
 */
package com.sdk.registry;

import com.sdk.featuresteps.FeatureCompletionStep;
import com.sdk.pipeline.Pipeline;
import com.s.transaction.StripeBuilder;
import com.s.transaction.StripeCallback;
import com.sdk.runtime.StepContext;

import org.jetbrains.annotations.NotNull;

public final class SdkRegistry$Completion implements StripeCallback {

    @Override
    public final void run(StepContext context, Object data) {
        StripeCallback.Defaults.run(this, context, (Pipeline) data);
    }

    @Override
    public final void execute(@NotNull Pipeline pipeline) {
        // A new builder and step are created on each execute, so no step instance is reused
        // between runs.
        pipeline.runSteps(new StripeBuilder().add(new FeatureCompletionStep()));
    }

}
