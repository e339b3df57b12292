/*
 * Transaction step that sends the select command and then builds the candidate list. Both run as
 * one sequence fed with SelectionData from a value source.
 */
package com.s.candidateselection;

import com.s.candidatelist.CandidateListBuilder;
import com.s.chain.Chain;
import com.s.command.SelectCommandStep;
import com.s.selection.SelectionData;
import com.s.transaction.StepSequence;
import com.s.transaction.TransactionContext;
import com.s.transaction.TransactionStep;
import com.s.transaction.ValueSource;

import org.jetbrains.annotations.NotNull;

public final class CandidateSelectionStep implements TransactionStep {
    private final ValueSource<SelectionData> connectEventBuilder;

    /**
     * Uses SelectionDataSource, which builds the SelectionData from the processing data's
     * combination configurations; the private constructor accepts any source.
     */
    public CandidateSelectionStep() {
        this(new SelectionDataSource());
    }

    private CandidateSelectionStep(@NotNull ValueSource<SelectionData> connectEventBuilder) {
        this.connectEventBuilder = connectEventBuilder;
    }

    @Override
    public void handle(Chain chain, Object obj) {
        TransactionStep.Defaults.handle(this, chain, (TransactionContext) obj);
    }

    @Override
    public void process(@NotNull TransactionContext context) {
        // CandidateListBuilder runs second because it reads getSelectResponse() from the
        // SelectionData.
        StepSequence steps = new StepSequence<>().then(new SelectCommandStep()).then(new CandidateListBuilder());
        context.run(connectEventBuilder, steps);
    }
}
