/*
 * Sets the kernel pipeline's steps to one fixed chain in connect order. The chain runs from
 * reading outcomes through entry, selection, processing and generate AC, then branching,
 * completion, storage and finish.
 */
package com.sdk.kernel;

import com.sdk.pipeline.KernelPipeline;
import com.sdk.restrictions.RestrictionsStep;

import org.jetbrains.annotations.NotNull;

public final class DefaultKernelConfigurator implements KernelConfigurator {
    @Override
    public final void configure(@NotNull KernelPipeline pipeline) {
        // Each call builds new step instances, so pipelines configured separately share no step
        // objects.
        pipeline.setSteps(new com.s.transaction.StripeBuilder().connect(new com.sdk.outcomeread.OutcomeReadStep()).connect(new com.sdk.entry.EntryPointStep())
                .connect(new com.sdk.select.SelectStep()).connect(new com.sdk.gpo.GpoStep()).connect(new com.sdk.records.ReadRecordsStep())
                .connect(new com.sdk.auth.OfflineAuthStep()).connect(new RestrictionsStep()).connect(new com.sdk.cvm.CvmStep())
                .connect(new com.sdk.risk.RiskManagementStep()).connect(new com.sdk.action.ActionAnalysisStep()).connect(new com.sdk.generateac.GenerateAcStep())
                .connect(new com.sdk.branch.BranchStep()).connect(new com.sdk.completion.CompletionStep()).connect(new com.sdk.storage.DataStorageStep())
                .connect(new com.sdk.finish.FinishStep()));
    }

    @Override
    @NotNull
    public final String toString() {
        // Returns a fixed name for this configurator.
        return "DPasClKernel";
    }
}
