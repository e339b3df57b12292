/*
 * Creates ReaderMobileEdgeOfflineTransactionUploadRequestMapper objects for Dagger. Its only
 * dependency is a TerminalsBatchUploadRequestApiModelProvider, itself wrapped in a javax.inject
 * Provider. create() stores that provider in a new factory, and get() resolves it before passing
 * the result to newInstance(), which calls the mapper's constructor.
 */
package com.fenvevo.merchant.reader.offline;

import com.fenvevo.merchant.reader.offline.network.providers.TerminalsBatchUploadRequestApiModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReaderMobileEdgeOfflineTransactionUploadRequestMapper_Factory implements Factory<ReaderMobileEdgeOfflineTransactionUploadRequestMapper> {
  // Two layers share the word provider here: the outer javax.inject Provider only resolves the
  // dependency, and the object it returns is the TerminalsBatchUploadRequestApiModelProvider
  // handed to the mapper as is.
  private final Provider<TerminalsBatchUploadRequestApiModelProvider> terminalsBatchUploadRequestApiModelProvider;

  public ReaderMobileEdgeOfflineTransactionUploadRequestMapper_Factory(
      Provider<TerminalsBatchUploadRequestApiModelProvider> terminalsBatchUploadRequestApiModelProvider) {
    this.terminalsBatchUploadRequestApiModelProvider = terminalsBatchUploadRequestApiModelProvider;
  }

  @Override
  public ReaderMobileEdgeOfflineTransactionUploadRequestMapper get() {
    // Calling get() on the javax.inject Provider yields the
    // TerminalsBatchUploadRequestApiModelProvider object itself, not any model it might produce; a
    // new mapper is then built each call.
    return newInstance(terminalsBatchUploadRequestApiModelProvider.get());
  }

  public static ReaderMobileEdgeOfflineTransactionUploadRequestMapper_Factory create(
      Provider<TerminalsBatchUploadRequestApiModelProvider> terminalsBatchUploadRequestApiModelProvider) {
    return new ReaderMobileEdgeOfflineTransactionUploadRequestMapper_Factory(terminalsBatchUploadRequestApiModelProvider);
  }

  // Builds a mapper directly from an already obtained TerminalsBatchUploadRequestApiModelProvider,
  // bypassing the javax.inject Provider.
  public static ReaderMobileEdgeOfflineTransactionUploadRequestMapper newInstance(
      TerminalsBatchUploadRequestApiModelProvider terminalsBatchUploadRequestApiModelProvider) {
    return new ReaderMobileEdgeOfflineTransactionUploadRequestMapper(terminalsBatchUploadRequestApiModelProvider);
  }
}
