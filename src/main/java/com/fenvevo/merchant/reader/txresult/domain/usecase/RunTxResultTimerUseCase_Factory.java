/*
 * Builds RunTxResultTimerUseCase objects for Dagger. Each get call resolves a
 * TxResultTimerRepository from the stored provider and hands it to the use case constructor,
 * giving a new use case every time. The repository is requested through its interface type, so the
 * graph binding, not this factory, decides which implementation arrives.
 */
package com.fenvevo.merchant.reader.txresult.domain.usecase;

import com.fenvevo.merchant.reader.txresult.domain.repository.TxResultTimerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RunTxResultTimerUseCase_Factory implements Factory<RunTxResultTimerUseCase> {
  /**
   * Resolved on every get call; the factory keeps no repository of its own between calls.
   */
  private final Provider<TxResultTimerRepository> repositoryProvider;

  public RunTxResultTimerUseCase_Factory(
      Provider<TxResultTimerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RunTxResultTimerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RunTxResultTimerUseCase_Factory create(
      Provider<TxResultTimerRepository> repositoryProvider) {
    return new RunTxResultTimerUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the use case directly, skipping the
   * provider.
   */
  public static RunTxResultTimerUseCase newInstance(TxResultTimerRepository repository) {
    return new RunTxResultTimerUseCase(repository);
  }
}
