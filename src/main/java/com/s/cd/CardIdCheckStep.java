/*
 * Compares a card identifier read from a processing-data TLV with the identifier held in the card
 * profile. A match completes the context; a mismatch marks the terminal failed and fails the
 * context. Two processing-data flags, checked in execute, decide whether the comparison runs and
 * whether an expected id must match first.
 */
package com.s.cd;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.ch.OdaState;
import com.s.co.CardProfile;
import com.s.transaction.Step;
import com.s.transaction.StepContext;
import com.s.r.Callback;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class CardIdCheckStep implements Step {
    /**
     * Shared failure path: the terminal is marked failed first, and then the context fails.
     */
    private static void handleFallback(StepContext<OdaState> context) {
        context.processingData().Terminal().markFailed();
        context.fail();
    }

    private static void checkCardId(StepContext<OdaState> context) {
        ProcessingData processingData = context.processingData();
        Tlv cardIdTlv = processingData.Dashboard(com.talrolio.mpos.sdk.core.emv.tlv.Billing.CARD_ID.As());
        byte[] content = cardIdTlv != null ? cardIdTlv.getContent() : null;
        CardProfile cardProfile = processingData.can();
        byte[] cardId = cardProfile != null ? cardProfile.cardId : null;
        // Any missing side (no TLV, no content, no profile or no profile id) counts as a mismatch
        // and takes the fallback.
        boolean matches = content != null && cardId != null && Arrays.equals(cardId, content);
        if (matches) {
            context.complete();
        } else {
            handleFallback(context);
        }
    }

    @Override
    public final void handle(Callback callback, Object obj) {
        Step.DefaultImpls.handle(this, callback, (StepContext) obj);
    }

    @Override // com.s.transaction.Step
    public final void execute(@NotNull StepContext context) {
        ProcessingData processingData = context.processingData();
        // When comes is set, the accounts value must first equal the state's expectedId; only then
        // is the card id compared.
        if (processingData.comes) {
            if (Arrays.equals(context.processingData().accounts.As_3, ((OdaState) context.state()).expectedId)) {
                checkCardId(context);
                return;
            } else {
                handleFallback(context);
                return;
            }
        }
        // With neither flag set, the check is skipped and the step completes.
        if (processingData.enable) {
            checkCardId(context);
        } else {
            context.complete();
        }
    }
}
