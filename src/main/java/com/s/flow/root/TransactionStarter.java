/*
 * Chooses the transaction's chain from the onlySeventh and onlyEighth flags, the TransactionData
 * alternativeFlow and ODA settings, and whether an Application Cryptogram has content. The main
 * path runs six steps over CardData. The fallback hands the processing data to
 * ProcessingChainStarter, or ends the transaction when there is no card response.
 */
package com.s.flow.root;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.lorlatec.carddata.CardDataSource;
import com.lorlatec.engine.StateMachine;
import com.lorlatec.session.TransactionData;
import com.lorlatec.transaction.FixedValueSource;
import com.lorlatec.transaction.Flow;
import com.lorlatec.transaction.FlowEnd;
import com.lorlatec.transaction.FlowStep;
import com.lorlatec.transaction.StepChain;
import com.s.by.TvrFlowValidationStarter;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class TransactionStarter implements FlowStep {

    /**
     * The inclusive range 8..8 admits exactly one value, 8, for the cryptogram validation.
     */
    private final IntRange range = new IntRange(8, 8);

    @Override
    public final void onEvent(StateMachine machine, Object input) {
        FlowStep.DefaultImpls.onEvent(this, machine, (Flow) input);
    }

    @Override
    public final void run(@NotNull Flow flow) {

        boolean onlySeventh = flow.getProcessingData().accessories().onlySeventhFlag;
        boolean alternativeFlow = ((TransactionData) flow.getData()).alternativeFlow;

        // If only the seventh flag is set or alternativeFlow is true, the main chain is skipped
        // and control goes straight to the fallback.
        if (!onlySeventh && !alternativeFlow) {
            boolean odaForOnlineAuthorisationSupported = ((TransactionData) flow.getData()).terminalOda
                    .isOdaForOnlineAuthorisationSupported();
            boolean onlyEighth = flow.getProcessingData().accessories().onlyEighthFlag;
            ProcessingData data = flow.getProcessingData();
            Billing cryptogramTag = Billing.APPLICATION_CRYPTOGRAM;
            Tlv tlv = data.Billing(cryptogramTag.As());
            byte[] content = tlv != null ? tlv.getContent() : null;
            // The ODA branch below is only taken when the cryptogram is absent
            if (!odaForOnlineAuthorisationSupported || !onlyEighth || content != null) {
                flow.chain(
                    new CardDataSource(),
                    new StepChain()
                        .add(new TvrFlowValidationStarter(cryptogramTag, range))
                        .add(new com.s.cb.SdadCheck())
                        .add(new com.lorlatec.account.AccountDataStep())
                        .add(new com.s.bi.AccountReferenceHandler())
                        .add(new com.lorlatec.processing.RecordCheckStep())
                        .add(new com.lorlatec.afl.AflLengthCheck())
                );
                // Returning here stops the fallback from chaining a second time on the same flow.
                return;
            }
        }

        // Otherwise the processing data itself becomes the chain value, which
        // ProcessingChainStarter reads as ProcessingData.
        if (flow.getProcessingData().accessories_2 == null) {
            FlowEnd.Companion.endTransaction(flow, 0, null, false, 7);
            return;
        }
        flow.chain(
            new FixedValueSource(flow.getProcessingData()),
            new StepChain().add(new com.s.cb.ProcessingChainStarter())
        );
    }
}
