package com.sdk.kernel;

import com.sdk.pipeline.KernelPipeline;

import org.jetbrains.annotations.NotNull;

/**
 * Fills a kernel pipeline with the steps it runs.
 */
public interface KernelConfigurator {

    /**
     * Fills the kernel pipeline with its steps.
     *
     * @param pipeline the pipeline to fill
     */
    void configure(@NotNull KernelPipeline pipeline);
}
