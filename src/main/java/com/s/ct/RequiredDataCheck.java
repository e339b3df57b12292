/*
 * Lets the flow proceed only when both the application effective date TLV and the card's
 * application version number TLV are present with content; otherwise it terminates the flow.
 */
package com.s.ct;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.da.ProcessingRestrictionsData;
import com.gardatia.runner.FlowRunner;
import com.gardatia.transaction.FlowContext;
import com.s.transaction.StripeCallback;

import org.jetbrains.annotations.NotNull;

public final class RequiredDataCheck implements StripeCallback {
	/**
	 * Returns true only when findTlv yields a TLV whose content is non-null. A TLV with null
	 * content counts as absent, while an empty content array counts as present.
	 */
	private static boolean hasTlv(com.talrolio.mpos.sdk.core.emv.tlv.EmvTag tag, FlowContext<ProcessingRestrictionsData> stripe) {
		Tlv tlv = stripe.getProcessingData().findTlv(tag.getTag());

		byte[] content = tlv != null ? tlv.getContent() : null;
		return content != null;
	}

	@Override
	public final void execute(FlowRunner runner, Object o) {
		StripeCallback.DefaultImpls.execute(this, runner, (FlowContext) o);
	}

	@Override
	public final void handle(@NotNull FlowContext stripe) {
        // Both lookups run before the test, so a missing effective date still triggers the
        // version-number lookup.
        boolean hasEffectiveDate = hasTlv(com.talrolio.mpos.sdk.core.emv.tlv.EmvTag.APPLICATION_EFFECTIVE_DATE, stripe);
        boolean hasVersionNumber = hasTlv(com.talrolio.mpos.sdk.core.emv.tlv.EmvTag.APPLICATION_VERSION_NUMBER_CARD, stripe);
		if (hasEffectiveDate && hasVersionNumber) {
		    stripe.proceed();
        } else {
            stripe.terminate();
        }
	}
}
