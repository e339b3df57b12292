/*
 * Marks the flow's CardData status as failed, then ends the transaction with an ERROR outcome, no
 * UI message, false and code 6.
 */
package com.s.by;

import com.lorlatec.data.CardData;
import com.lorlatec.engine.StateMachine;
import com.lorlatec.transaction.Flow;
import com.lorlatec.transaction.FlowEnd;
import com.lorlatec.transaction.FlowStep;
import com.lorlatec.transaction.OutcomeStatus;

import org.jetbrains.annotations.NotNull;

public final class TvrFlowErrorStep implements FlowStep {

    @Override
    public final void onEvent(StateMachine machine, Object input) {
        // Events go to the FlowStep default implementation, and the input must be a Flow or the
        // cast throws.
        FlowStep.DefaultImpls.onEvent(this, machine, (Flow) input);
    }

    @Override
    public final void run(@NotNull Flow flow) {
        ((CardData) flow.getData()).status.setFailed();
        FlowEnd.Companion.endTransaction(flow, OutcomeStatus.ERROR, null, false, 6);
    }
}
