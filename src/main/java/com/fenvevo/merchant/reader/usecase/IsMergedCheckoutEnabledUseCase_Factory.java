/*
 * Supplies IsMergedCheckoutEnabledUseCase to Dagger by resolving a CardReaderHelper from its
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
public final class IsMergedCheckoutEnabledUseCase_Factory implements Factory<IsMergedCheckoutEnabledUseCase> {
  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  public IsMergedCheckoutEnabledUseCase_Factory(Provider<CardReaderHelper> cardReaderHelperProvider) {
    this.cardReaderHelperProvider = cardReaderHelperProvider;
  }

  /**
   * Resolves the helper at call time and constructs a fresh use case on every call, so this
   * factory holds no use case between calls.
   */
  @Override
  public IsMergedCheckoutEnabledUseCase get() {
    return newInstance(cardReaderHelperProvider.get());
  }

  public static IsMergedCheckoutEnabledUseCase_Factory create(
      Provider<CardReaderHelper> cardReaderHelperProvider) {
    return new IsMergedCheckoutEnabledUseCase_Factory(cardReaderHelperProvider);
  }

  /**
   * Static entry for callers that already hold a CardReaderHelper.
   */
  public static IsMergedCheckoutEnabledUseCase newInstance(CardReaderHelper cardReaderHelper) {
    return new IsMergedCheckoutEnabledUseCase(cardReaderHelper);
  }
}
