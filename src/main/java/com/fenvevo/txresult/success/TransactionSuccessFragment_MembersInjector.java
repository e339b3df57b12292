/*
 * Fills four injectable fields of a TransactionSuccessFragment from Providers held by this
 * injector. The constructor or create stores one Provider per field. injectMembers then calls
 * get() on each Provider in a fixed order: loyalty widget factory, view model factory, sound
 * player Optional, config provider. Each result goes to a static setter that assigns the fragment
 * field directly. Those static setters can also be called on their own to set one field without
 * touching the other three.
 */
package com.fenvevo.txresult.success;

import com.fenvevo.core.system.config.ConfigProvider;
import com.fenvevo.loyalty.ui.LoyaltyWidgetFactory;
import com.fenvevo.txresult.api.AndroidTerminalTransactionSoundPlayer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Optional;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransactionSuccessFragment_MembersInjector implements MembersInjector<TransactionSuccessFragment> {
  /**
   * Each Provider is asked for a value on every injectMembers call, so whether two fragments share
   * one instance depends on the Provider, not on this class.
   */
  private final Provider<LoyaltyWidgetFactory> loyaltyWidgetFactoryProvider;

  private final Provider<TransactionSuccessViewModel.TransactionSuccessViewModelFactory> viewModelFactoryProvider;

  /**
   * The Optional wrapper lets the fragment be injected whether or not a sound player is bound; an
   * empty Optional is assigned to the field unchanged.
   */
  private final Provider<Optional<AndroidTerminalTransactionSoundPlayer>> soundPlayerOptionalProvider;

  private final Provider<ConfigProvider> configProvider;

  public TransactionSuccessFragment_MembersInjector(
      Provider<LoyaltyWidgetFactory> loyaltyWidgetFactoryProvider,
      Provider<TransactionSuccessViewModel.TransactionSuccessViewModelFactory> viewModelFactoryProvider,
      Provider<Optional<AndroidTerminalTransactionSoundPlayer>> soundPlayerOptionalProvider,
      Provider<ConfigProvider> configProvider) {
    this.loyaltyWidgetFactoryProvider = loyaltyWidgetFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.soundPlayerOptionalProvider = soundPlayerOptionalProvider;
    this.configProvider = configProvider;
  }

  /**
   * Works the same as the constructor and does not check its arguments, so a null Provider only
   * surfaces later as a NullPointerException inside injectMembers.
   */
  public static MembersInjector<TransactionSuccessFragment> create(
      Provider<LoyaltyWidgetFactory> loyaltyWidgetFactoryProvider,
      Provider<TransactionSuccessViewModel.TransactionSuccessViewModelFactory> viewModelFactoryProvider,
      Provider<Optional<AndroidTerminalTransactionSoundPlayer>> soundPlayerOptionalProvider,
      Provider<ConfigProvider> configProvider) {
    return new TransactionSuccessFragment_MembersInjector(loyaltyWidgetFactoryProvider, viewModelFactoryProvider, soundPlayerOptionalProvider, configProvider);
  }

  @Override
  public void injectMembers(TransactionSuccessFragment instance) {
    // Steps run in this order, and a throwing Provider stops the rest; for example, a failure in
    // viewModelFactoryProvider leaves loyaltyWidgetFactory set and the other three fields
    // untouched.
    injectLoyaltyWidgetFactory(instance, loyaltyWidgetFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSoundPlayerOptional(instance, soundPlayerOptionalProvider.get());
    injectConfigProvider(instance, configProvider.get());
  }

  /**
   * The annotation string names the fragment field this setter writes; because the field is
   * assigned directly rather than through a method, it must be visible from this package.
   */
  @InjectedFieldSignature("com.fenvevo.txresult.success.TransactionSuccessFragment.loyaltyWidgetFactory")
  public static void injectLoyaltyWidgetFactory(TransactionSuccessFragment instance,
      LoyaltyWidgetFactory loyaltyWidgetFactory) {
    instance.loyaltyWidgetFactory = loyaltyWidgetFactory;
  }

  @InjectedFieldSignature("com.fenvevo.txresult.success.TransactionSuccessFragment.viewModelFactory")
  public static void injectViewModelFactory(TransactionSuccessFragment instance,
      TransactionSuccessViewModel.TransactionSuccessViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.fenvevo.txresult.success.TransactionSuccessFragment.soundPlayerOptional")
  public static void injectSoundPlayerOptional(TransactionSuccessFragment instance,
      Optional<AndroidTerminalTransactionSoundPlayer> soundPlayerOptional) {
    instance.soundPlayerOptional = soundPlayerOptional;
  }

  @InjectedFieldSignature("com.fenvevo.txresult.success.TransactionSuccessFragment.configProvider")
  public static void injectConfigProvider(TransactionSuccessFragment instance,
      ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
