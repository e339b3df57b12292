/*
 * Fills the injected fields of an ApplicationSelectionFragment from five providers. The first four
 * values go through the static setters of CardReaderPaymentFragment_MembersInjector, and the fifth
 * is written straight into the field this fragment declares itself. Each injectMembers call asks
 * every provider for a value again, so whether instances are shared depends on the bindings. The
 * fragment must be injected before any of these fields are read, or they are still null.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.core.system.config.ConfigProvider;
import com.fenvevo.eventbus.integration.EventBusWrapper;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ApplicationSelectionFragment_MembersInjector implements MembersInjector<ApplicationSelectionFragment> {
  private final Provider<AffiliateModel> mAffiliateModelProvider;

  private final Provider<OrderModel> mOrderModelProvider;

  private final Provider<ConfigProvider> mConfigProvider;

  private final Provider<EventBusWrapper> mEventBusWrapperProvider;

  /**
   * A separate EventBusWrapper provider, because two fields named mEventBusWrapper are filled: one
   * through the CardReaderPaymentFragment setter, and one declared on ApplicationSelectionFragment
   * itself, as the signature below records.
   */
  private final Provider<EventBusWrapper> mEventBusWrapperProvider2;

  public ApplicationSelectionFragment_MembersInjector(Provider<AffiliateModel> mAffiliateModelProvider, Provider<OrderModel> mOrderModelProvider, Provider<ConfigProvider> mConfigProvider, Provider<EventBusWrapper> mEventBusWrapperProvider, Provider<EventBusWrapper> mEventBusWrapperProvider2) {
    this.mAffiliateModelProvider = mAffiliateModelProvider;
    this.mOrderModelProvider = mOrderModelProvider;
    this.mConfigProvider = mConfigProvider;
    this.mEventBusWrapperProvider = mEventBusWrapperProvider;
    this.mEventBusWrapperProvider2 = mEventBusWrapperProvider2;
  }

  public static MembersInjector<ApplicationSelectionFragment> create(Provider<AffiliateModel> mAffiliateModelProvider, Provider<OrderModel> mOrderModelProvider, Provider<ConfigProvider> mConfigProvider, Provider<EventBusWrapper> mEventBusWrapperProvider, Provider<EventBusWrapper> mEventBusWrapperProvider2) {
    return new ApplicationSelectionFragment_MembersInjector(mAffiliateModelProvider, mOrderModelProvider, mConfigProvider, mEventBusWrapperProvider, mEventBusWrapperProvider2);
  }

  @Override
  public void injectMembers(ApplicationSelectionFragment instance) {
    // The fields set through the CardReaderPaymentFragment setters come first, and the fragment's
    // own field comes last.
    CardReaderPaymentFragment_MembersInjector.injectMAffiliateModel(instance, mAffiliateModelProvider.get());
    CardReaderPaymentFragment_MembersInjector.injectMOrderModel(instance, mOrderModelProvider.get());
    CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(instance, mConfigProvider.get());
    CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(instance, mEventBusWrapperProvider.get());
    // Assigns the field directly rather than through injectMEventBusWrapper below; both write the
    // same field.
    instance.mEventBusWrapper = mEventBusWrapperProvider2.get();
  }

  /**
   * Static setter for the fragment's own mEventBusWrapper, for a caller that fills only this field
   * from a value it already holds.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.ui.fragments.ApplicationSelectionFragment.mEventBusWrapper")
  public static void injectMEventBusWrapper(ApplicationSelectionFragment instance, EventBusWrapper mEventBusWrapper) {
    instance.mEventBusWrapper = mEventBusWrapper;
  }
}
