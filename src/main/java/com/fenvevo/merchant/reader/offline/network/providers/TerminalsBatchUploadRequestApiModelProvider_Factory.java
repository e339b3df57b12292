/*
 * Supplies TerminalsBatchUploadRequestApiModelProvider, whose only dependency is the batch-upload
 * request data provider. That data provider is in turn assembled by
 * TerminalsBatchUploadRequestDataApiModelProvider_Factory, so a dagger.internal.Factory of that
 * type can serve as the Provider here. get() resolves it and constructs a new object on each call.
 */
package com.fenvevo.merchant.reader.offline.network.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminalsBatchUploadRequestApiModelProvider_Factory implements Factory<TerminalsBatchUploadRequestApiModelProvider> {
  /**
   * Resolving this handle can trigger construction of the whole data-provider chain, up to seven
   * further dependencies.
   */
  private final Provider<TerminalsBatchUploadRequestDataApiModelProvider> terminalsBatchUploadRequestDataApiModelProvider;

  public TerminalsBatchUploadRequestApiModelProvider_Factory(
      Provider<TerminalsBatchUploadRequestDataApiModelProvider> terminalsBatchUploadRequestDataApiModelProvider) {
    this.terminalsBatchUploadRequestDataApiModelProvider = terminalsBatchUploadRequestDataApiModelProvider;
  }

  @Override
  public TerminalsBatchUploadRequestApiModelProvider get() {
    return newInstance(terminalsBatchUploadRequestDataApiModelProvider.get());
  }

  public static TerminalsBatchUploadRequestApiModelProvider_Factory create(
      Provider<TerminalsBatchUploadRequestDataApiModelProvider> terminalsBatchUploadRequestDataApiModelProvider) {
    return new TerminalsBatchUploadRequestApiModelProvider_Factory(terminalsBatchUploadRequestDataApiModelProvider);
  }

  /**
   * Lets a caller that already holds a data provider build the request provider without Dagger
   * handles.
   */
  public static TerminalsBatchUploadRequestApiModelProvider newInstance(
      TerminalsBatchUploadRequestDataApiModelProvider terminalsBatchUploadRequestDataApiModelProvider) {
    return new TerminalsBatchUploadRequestApiModelProvider(terminalsBatchUploadRequestDataApiModelProvider);
  }
}
