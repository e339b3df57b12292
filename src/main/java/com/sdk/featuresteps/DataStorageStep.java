/*
 * Pipeline step that sets the comes flag on the processing data only when the source feature data
 * supports data storage and the feature response from can() reports it enabled; it proceeds in
 * every case.
 */
package com.sdk.featuresteps;

import com.sdk.feature.FeatureResponse;
import com.sdk.feature.OptionalFeatureData;
import com.sdk.pipeline.Pipeline;
import com.s.transaction.StripeCallback;
import com.sdk.runtime.StepContext;

import org.jetbrains.annotations.NotNull;

public final class DataStorageStep implements StripeCallback {

    @Override
    public final void run(StepContext context, Object data) {
        StripeCallback.Defaults.run(this, context, (Pipeline) data);
    }

    @Override
    public final void execute(@NotNull Pipeline pipeline) {
        if (((OptionalFeatureData) pipeline.getSourceValue()).dataStorage) {
            // A null response, or one with dataStorageEnabled false, leaves comes as it was.
            FeatureResponse response = pipeline.getData().can();
            if (response != null && response.dataStorageEnabled) {
                pipeline.getData().comes = true;
                pipeline.getData().can();
            }
        }

        pipeline.proceed();
    }

}
