/*
 * Proceeds only when the TLV from business() holds exactly one byte equal to 2 and the feature
 * response exists with content. In every other case, including a missing TLV, null content or a
 * response of three bytes or fewer, it clears Billing, sets Dashboard on the development record
 * and finishes the pipeline.
 */
package com.sdk.featuresteps;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData$Dashboard;
import com.sdk.feature.FeatureResponse;
import com.sdk.pipeline.Pipeline;
import com.s.transaction.StripeCallback;
import com.sdk.runtime.StepContext;

import java.util.Arrays;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class TlvContentCheck implements StripeCallback {

    private final byte expectedByte = 2;

    @Override
    public final void run(StepContext context, Object data) {
        StripeCallback.Defaults.run(this, context, (Pipeline) data);
    }

    @Override
    public final void execute(@NotNull Pipeline pipeline) {
        ProcessingData data = pipeline.getData();
        Tlv tlv = data.business();
        FeatureResponse response = data.can();
        if (tlv != null) {
            tlv.getContent();
        }

        if (tlv != null) {
            byte[] content = tlv.getContent();
            // Arrays.equals against a one-element array means content of any other length, such as
            // {2, 0}, fails the check.
            if (content != null && Arrays.equals(content, new byte[]{this.expectedByte}) && response != null && response.hasContent) {
                pipeline.proceed();
                return;
            }
        }

        // Content does not match: record it and stop the remaining steps.
        ProcessingData$Dashboard development = data.development;
        KProperty property = ProcessingData.Build_3[20];
        development.Billing = null;
        development.Dashboard = true;
        pipeline.finish();
    }

}
