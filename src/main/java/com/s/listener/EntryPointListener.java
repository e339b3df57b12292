/*
 * Callback interface for entry point results: onResult delivers a Dashboard with its details, and
 * each of the other four methods reports an Outcome.
 */
package com.s.listener;

import com.s.details.EntryPointDetails;
import com.s.outcome.Outcome;

import org.jetbrains.annotations.NotNull;

public interface EntryPointListener {
    void onResult(@NotNull com.talrolio.mpos.sdk.cardreader.entrypoint.model.Dashboard entryPoint, @NotNull EntryPointDetails details);

    void onComplete(@NotNull Outcome outcome);

    void onRetry(@NotNull Outcome outcome);

    void onCancel(@NotNull Outcome outcome);

    void onError(@NotNull Outcome outcome);
}
