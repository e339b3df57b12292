/*
 * Runs the optional-feature chain against an OptionalFeatureSource value: the support gate, the
 * TLV content check, then the data storage, extended logging and environment flag steps. The order
 * matters, because either check can finish the chain before any flag is set, while each flag step
 * proceeds unconditionally.
 */
package com.sdk.registry;

import com.sdk.feature.OptionalFeatureSource;
import com.sdk.featuresteps.DataStorageStep;
import com.sdk.featuresteps.EnvironmentFlagStep;
import com.sdk.featuresteps.ExtendedLoggingStep;
import com.sdk.featuresteps.FeatureSupportCheck;
import com.sdk.featuresteps.TlvContentCheck;
import com.sdk.pipeline.Pipeline;
import com.s.transaction.StripeBuilder;
import com.s.transaction.StripeCallback;
import com.sdk.runtime.StepContext;

import org.jetbrains.annotations.NotNull;

public final class SdkRegistry$OptionalFeatures implements StripeCallback {

    @Override
    public final void run(StepContext context, Object data) {
        StripeCallback.Defaults.run(this, context, (Pipeline) data);
    }

    @Override
    public final void execute(@NotNull Pipeline pipeline) {
        pipeline.runStepsFrom(new OptionalFeatureSource(),
                new StripeBuilder().add(new FeatureSupportCheck()).add(new TlvContentCheck())
                .add(new DataStorageStep()).add(new ExtendedLoggingStep()).add(new EnvironmentFlagStep()));
    }

}
