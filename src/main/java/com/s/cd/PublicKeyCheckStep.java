/*
 * Sets the flags for this check, then completes only when all five issuer-related fields in the
 * ODA state have content and a CA public key is present. Otherwise it marks the terminal failed
 * and incomplete and fails the context.
 */
package com.s.cd;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.s.ch.OdaState;
import com.s.dq.Buffer2;
import com.s.transaction.Step;
import com.s.transaction.StepContext;
import com.s.r.Callback;

import org.jetbrains.annotations.NotNull;

public final class PublicKeyCheckStep implements Step {
    @Override
    public final void handle(Callback callback, Object obj) {
        Step.DefaultImpls.handle(this, callback, (StepContext) obj);
    }

    @Override // com.s.transaction.Step
    public final void execute(@NotNull StepContext context) {
        // Both flags are written before any check, so they keep these values on both the success
        // path and the failure path.
        context.processingData().Terminal().setEighth(false);
        context.processingData().SaaS().flags.set(Buffer2.Bit.EIGHTH, true);
        // bool is true only when none of the five content values is null.
        boolean bool = (((OdaState) context.state()).issuerCertificate.getContent() == null || ((OdaState) context.state()).issuerExponent.getContent() == null || ((OdaState) context.state()).issuerRemainder.getContent() == null || ((OdaState) context.state()).signedData.getContent() == null || ((OdaState) context.state()).staticData.getContent() == null) ? false : true;
        ((OdaState) context.state()).issuerCertificate.getContent();
        ((OdaState) context.state()).issuerExponent.getContent();
        ((OdaState) context.state()).issuerRemainder.getContent();
        ((OdaState) context.state()).signedData.getContent();
        ((OdaState) context.state()).staticData.getContent();
        if (bool) {
            TerminalCAPublicKey caPublicKey = ((OdaState) context.state()).caPublicKey;
            // If the CA public key is missing, control falls through to the failure path, even
            // when all five contents are present.
            if (caPublicKey != null) {
                String caKeyId = ((OdaState) context.state()).caKeyId;
                ((OdaState) context.state()).issuerCertificate.getContent();
                caPublicKey.getPublicKeyModulus();
                caPublicKey.getExponent();
                context.complete();
                return;
            }
            String caKeyId = ((OdaState) context.state()).caKeyId;
            ((OdaState) context.state()).issuerCertificate.getContent();
        }
        // Reached when any content is null or no CA public key is set.
        context.processingData().Terminal().markFailed();
        context.processingData().Terminal().markIncomplete();
        context.fail();
    }
}
