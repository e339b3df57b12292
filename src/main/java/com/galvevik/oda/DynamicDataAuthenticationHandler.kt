/*
 * Callback that runs offline data authentication only when the TLV store holds Signed Dynamic
 * Application Data, proceeding at once otherwise; when the data is present, it executes an
 * OfflineAuthDataBuilder through a five-stage stripe whose completion proceeds the context.
 */
package com.galvevik.oda

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.galvevik.dataauth.DataAuthenticationStripe
import com.s.ch.OfflineAuthDataBuilder
import com.galvevik.offlinedata.OfflineDataAuthenticationStripe
import com.galvevik.pipeline.StepContext
import com.s.transaction.StripeBuilder
import com.s.transaction.StripeCallback
import com.galvevik.sda.SignedDataCheck
import com.galvevik.sda.SignedDataResultCheck
import com.s.cj.CardSession2

class DynamicDataAuthenticationHandler : StripeCallback<StepContext<*>> {

    override fun process(context: StepContext<*>) {
        val content = context.tlvStore().find(Billing.SIGNED_DYNAMIC_APPLICATION_DATA.As())?.content
        // A missing tag and null content both skip the stripe.
        if (content == null) {
            context.proceed()
            return
        }

        val pipeline = StripeBuilder()
            .add(SignedDataCheck())
            .add(DataAuthenticationStripe())
            .add(OfflineDataAuthenticationStripe())
            .add(CardSession2())
            .add(SignedDataResultCheck())
            .onComplete { it.proceed() }
            .build()
        // On this path the stripe's onComplete, not this method, advances the context.
        context.execute(OfflineAuthDataBuilder(), pipeline)
    }
}
