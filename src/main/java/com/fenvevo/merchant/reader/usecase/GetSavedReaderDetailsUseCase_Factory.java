/*
 * Supplies GetSavedReaderDetailsUseCase to Dagger by resolving a CardReaderHelper from its
 * provider and passing it to the use case's constructor.
 */
package com.fenvevo.merchant.reader.usecase;

import com.fenvevo.merchant.reader.helpers.CardReaderHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetSavedReaderDetailsUseCase_Factory implements Factory<GetSavedReaderDetailsUseCase> {
  /**
   * Stored unresolved, so the helper is looked up only when a use case is requested.
   */
  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  public GetSavedReaderDetailsUseCase_Factory(
      Provider<CardReaderHelper> cardReaderHelperProvider) {
    this.cardReaderHelperProvider = cardReaderHelperProvider;
  }

  /**
   * Each call queries the provider again and returns a new use case. This factory caches neither
   * the helper nor the use case.
   */
  @Override
  public GetSavedReaderDetailsUseCase get() {
    return newInstance(this.cardReaderHelperProvider.get());
  }

  public static GetSavedReaderDetailsUseCase_Factory create(
      Provider<CardReaderHelper> cardReaderHelperProvider) {
    return new GetSavedReaderDetailsUseCase_Factory(cardReaderHelperProvider);
  }

  public static GetSavedReaderDetailsUseCase newInstance(CardReaderHelper cardReaderHelper) {
    return new GetSavedReaderDetailsUseCase(cardReaderHelper);
  }
}
