/*
 * Runs a card-processing chain when the flow data, read as ProcessingData, holds a card response
 * in accessories_2. CardDataSource builds the CardData, which AflLengthCheck,
 * CryptogramPresenceCheck and AccountDataStep then check in that order. Without a card response,
 * the transaction ends at once with status 0, no message, false and code 7.
 */
package com.s.cb;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.lorlatec.engine.StateMachine;
import com.lorlatec.transaction.Flow;
import com.lorlatec.transaction.FlowEnd;
import com.lorlatec.transaction.FlowStep;
import com.lorlatec.transaction.StepChain;

import org.jetbrains.annotations.NotNull;

public final class ProcessingChainStarter implements FlowStep {

    @Override
    public final void onEvent(StateMachine machine, Object input) {
        FlowStep.DefaultImpls.onEvent(this, machine, (Flow) input);
    }

    @Override
    public final void run(@NotNull Flow flow) {
        if (((ProcessingData) flow.getData()).accessories_2 != null) {
            StepChain steps = new StepChain<>()
                .add(new com.lorlatec.afl.AflLengthCheck())
                .add(new CryptogramPresenceCheck())
                .add(new com.lorlatec.account.AccountDataStep());

            flow.chain(new com.lorlatec.carddata.CardDataSource(), steps);

        } else {
            FlowEnd.Companion.endTransaction(flow, 0, null, false, 7);
        }
    }
}
