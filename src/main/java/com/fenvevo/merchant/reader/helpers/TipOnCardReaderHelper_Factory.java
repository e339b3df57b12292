/*
 * Wires a TipOnCardReaderHelper from five dependencies: a ReaderPreferencesManager, an
 * IdentityModel, an OrderModel, a TippingContract and a CardReaderHelper. The factory keeps one
 * provider per dependency; get() resolves them in that order and passes them to newInstance, which
 * calls the constructor in the same order. @ScopeMetadata records javax.inject.Singleton, yet this
 * class itself builds a new helper on every get(); keeping a single instance is left to the Dagger
 * component, which wraps a scoped factory in a caching provider.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.contract.contracts.TippingContract;
import com.fenvevo.identity.login.models.IdentityModel;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TipOnCardReaderHelper_Factory implements Factory<TipOnCardReaderHelper> {
  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  private final Provider<IdentityModel> identityModelProvider;

  private final Provider<OrderModel> orderModelProvider;

  private final Provider<TippingContract> tippingContractProvider;

  // CardReaderHelper lives in the same package, so no import is needed for it.
  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  public TipOnCardReaderHelper_Factory(
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<IdentityModel> identityModelProvider, Provider<OrderModel> orderModelProvider,
      Provider<TippingContract> tippingContractProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider) {
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
    this.identityModelProvider = identityModelProvider;
    this.orderModelProvider = orderModelProvider;
    this.tippingContractProvider = tippingContractProvider;
    this.cardReaderHelperProvider = cardReaderHelperProvider;
  }

  @Override
  public TipOnCardReaderHelper get() {
    // The five provider calls run left to right; if one throws, the later ones are never made and
    // no helper is built.
    return newInstance(readerPreferencesManagerProvider.get(), identityModelProvider.get(), orderModelProvider.get(), tippingContractProvider.get(), cardReaderHelperProvider.get());
  }

  public static TipOnCardReaderHelper_Factory create(
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<IdentityModel> identityModelProvider, Provider<OrderModel> orderModelProvider,
      Provider<TippingContract> tippingContractProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider) {
    return new TipOnCardReaderHelper_Factory(readerPreferencesManagerProvider, identityModelProvider, orderModelProvider, tippingContractProvider, cardReaderHelperProvider);
  }

  // Calling this directly bypasses any singleton caching and yields a separate helper.
  public static TipOnCardReaderHelper newInstance(
      ReaderPreferencesManager readerPreferencesManager, IdentityModel identityModel,
      OrderModel orderModel, TippingContract tippingContract, CardReaderHelper cardReaderHelper) {
    return new TipOnCardReaderHelper(readerPreferencesManager, identityModel, orderModel, tippingContract, cardReaderHelper);
  }
}
