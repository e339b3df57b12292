/*
 * Top-level step that runs its three sub-steps in the order they are added: optional-feature
 * evaluation, flag reading, then completion.
 */
package com.sdk.registry;

import com.sdk.pipeline.Pipeline;
import com.s.transaction.StripeBuilder;
import com.s.transaction.StripeCallback;
import com.sdk.runtime.StepContext;

import org.jetbrains.annotations.NotNull;

public final class SdkRegistry implements StripeCallback {

    /**
     * Each sub-step is created once per registry instance and added again to a new builder on
     * every execute.
     */
    private final SdkRegistry$OptionalFeatures optionalFeatures = new SdkRegistry$OptionalFeatures();
    private final SdkRegistry$FlagReader flagReader = new SdkRegistry$FlagReader();
    private final SdkRegistry$Completion completion = new SdkRegistry$Completion();

    @Override
    public final void run(StepContext context, Object data) {
        StripeCallback.Defaults.run(this, context, (Pipeline) data);
    }

    @Override
    public final void execute(@NotNull Pipeline pipeline) {
        pipeline.runSteps(new StripeBuilder().add(optionalFeatures).add(flagReader).add(completion));
    }

}
