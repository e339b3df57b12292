/*
 * Pipeline step that picks a record handler based on the Billing_3 data storage in the processing
 * data and runs it; the step makes no next or fail call of its own.
 */
package com.s.bq;

import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.s.runner.StepRunner;
import com.s.transaction.Step;
import com.s.transaction.StepContext;

import org.jetbrains.annotations.NotNull;

public final class DataRecordRouter
implements Step {
    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        DataStorage dataStorage = context.getProcessingData().Billing_3;
        // RecordBuilder is chosen only when the storage exists and its As TLV has content; a null
        // storage or null content selects DefaultRecordHandler.
        boolean hasContent = dataStorage != null && dataStorage.As.getContent() != null;
        RecordHandler handler = hasContent ? new RecordBuilder(context) : new DefaultRecordHandler(context);
        handler.process();
    }
}
