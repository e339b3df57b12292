/*
 * Builds SoloHybridUpdateProgressPollingWorker objects from a Context and WorkerParameters that
 * the caller passes in at build time rather than from providers, which is why it does not
 * implement Factory.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SoloHybridUpdateProgressPollingWorker_Factory {
  public SoloHybridUpdateProgressPollingWorker_Factory() {
  }

  public static SoloHybridUpdateProgressPollingWorker_Factory create() {
    // Unlike a holder-based factory, every create() call returns a new, stateless factory object.
    return new SoloHybridUpdateProgressPollingWorker_Factory();
  }

  public static SoloHybridUpdateProgressPollingWorker newInstance(Context appContext,
      WorkerParameters workerParameters) {
    return new SoloHybridUpdateProgressPollingWorker(appContext, workerParameters);
  }

  public SoloHybridUpdateProgressPollingWorker get(Context appContext,
      WorkerParameters workerParameters) {
    // Forwards both arguments unchanged to newInstance; nothing is cached between calls.
    return newInstance(appContext, workerParameters);
  }
}
