/*
 * Pipeline step that sets the environments flag on the processing data when the source feature
 * data supports tearing recovery and the feature response has flagC set; it proceeds whatever the
 * outcome.
 */
package com.sdk.featuresteps;

import com.sdk.feature.FeatureResponse;
import com.sdk.feature.OptionalFeatureData;
import com.sdk.pipeline.Pipeline;
import com.s.transaction.StripeCallback;
import com.sdk.runtime.StepContext;

import org.jetbrains.annotations.NotNull;

public final class EnvironmentFlagStep implements StripeCallback {

    @Override
    public final void run(StepContext context, Object data) {
        StripeCallback.Defaults.run(this, context, (Pipeline) data);
    }

    @Override
    public final void execute(@NotNull Pipeline pipeline) {
        OptionalFeatureData features = (OptionalFeatureData) pipeline.getSourceValue();
        OptionalFeatureData sameFeatures = (OptionalFeatureData) pipeline.getSourceValue();
        // Tearing recovery is paired with the response's flagC, which is read from the THIRD flag
        // position, not with the other two flags.
        if (features.tearingRecovery) {
            FeatureResponse response = pipeline.getData().can();
            if (response != null && response.flagC) {
                pipeline.getData().environments = true;
            }
        }

        pipeline.proceed();
    }

}
