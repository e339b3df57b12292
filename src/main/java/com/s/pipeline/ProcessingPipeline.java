/*
 * Pipeline step that builds a TlvData input through its value source and runs six steps on it in a
 * fixed order: reset of processing flags, selection, FCI template presence, template data, TLV
 * content and the online cryptogram flag. The public constructor uses TlvDataSource, and the
 * private one accepts any source.
 */
package com.s.pipeline;

import com.s.bj.OnlineCheck;
import com.s.bj.OnlineCryptogramCheck;
import com.s.bj.ProcessingReset;
import com.s.checks.SelectionCheck;
import com.s.checks.TemplateDataCheck;
import com.s.bj.TlvContentCheck;
import com.s.transaction.input.TlvData;
import com.s.input.TlvDataSource;
import com.s.runner.StepRunner;
import com.s.transaction.Step;
import com.s.transaction.StepContext;
import com.s.transaction.StepList;
import com.s.transaction.ValueSource;

import org.jetbrains.annotations.NotNull;

public final class ProcessingPipeline
implements Step {
    private final ValueSource<TlvData> source;

    private ProcessingPipeline(@NotNull ValueSource<TlvData> valueSource) {
        this.source = valueSource;
    }

    public ProcessingPipeline() {
        this(new TlvDataSource());
    }

    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext tlvData) {
        // OnlineCheck and TlvContentCheck can call fail(); OnlineCryptogramCheck comes after them
        // and itself always calls next().
        tlvData.run(this.source, new StepList<TlvData>().add(new ProcessingReset()).add(new SelectionCheck()).add(new OnlineCheck()).add(new TemplateDataCheck()).add(new TlvContentCheck()).add(new OnlineCryptogramCheck()));
    }
}
