/*
 * Fills the five dependency fields of a BtResetHomeFragment. The preferences manager,
 * troubleshooting presenter and observability adapter are assigned through the static setters of
 * BtTroubleshootingFragment_MembersInjector. The configuration model and OS utilities use this
 * class's own setters. injectMembers resolves each provider once per fragment and runs those three
 * shared setters before the two local ones.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi;
import com.fenvevo.merchant.reader.troubleshooting.BtTroubleshootingContract;
import com.fenvevo.merchant.reader.util.ReaderOSUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BtResetHomeFragment_MembersInjector implements MembersInjector<BtResetHomeFragment> {
  /**
   * Provider names follow the fragment fields they fill, m prefix included. The first three feed
   * fields that this class never assigns itself.
   */
  private final Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider;

  private final Provider<BtTroubleshootingContract.Presenter> mBtTroubleshootingPresenterProvider;

  private final Provider<ReaderObservabilityAdapterApi> mObservabilityAdapterProvider;

  private final Provider<ReaderConfigurationModel> mReaderConfigurationModelProvider;

  /**
   * The provider name reverses the order of the words in the field it feeds, mOSUtilsReader. The
   * setter further down uses the field's spelling.
   */
  private final Provider<ReaderOSUtils> mOSUtilsReaderProvider;

  public BtResetHomeFragment_MembersInjector(
      Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      Provider<BtTroubleshootingContract.Presenter> mBtTroubleshootingPresenterProvider,
      Provider<ReaderObservabilityAdapterApi> mObservabilityAdapterProvider,
      Provider<ReaderConfigurationModel> mReaderConfigurationModelProvider,
      Provider<ReaderOSUtils> mOSUtilsReaderProvider) {
    this.mReaderPreferencesManagerProvider = mReaderPreferencesManagerProvider;
    this.mBtTroubleshootingPresenterProvider = mBtTroubleshootingPresenterProvider;
    this.mObservabilityAdapterProvider = mObservabilityAdapterProvider;
    this.mReaderConfigurationModelProvider = mReaderConfigurationModelProvider;
    this.mOSUtilsReaderProvider = mOSUtilsReaderProvider;
  }

  public static MembersInjector<BtResetHomeFragment> create(
      Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      Provider<BtTroubleshootingContract.Presenter> mBtTroubleshootingPresenterProvider,
      Provider<ReaderObservabilityAdapterApi> mObservabilityAdapterProvider,
      Provider<ReaderConfigurationModel> mReaderConfigurationModelProvider,
      Provider<ReaderOSUtils> mOSUtilsReaderProvider) {
    return new BtResetHomeFragment_MembersInjector(mReaderPreferencesManagerProvider, mBtTroubleshootingPresenterProvider, mObservabilityAdapterProvider, mReaderConfigurationModelProvider, mOSUtilsReaderProvider);
  }

  @Override
  public void injectMembers(BtResetHomeFragment instance) {
    BtTroubleshootingFragment_MembersInjector.injectMReaderPreferencesManager(instance, mReaderPreferencesManagerProvider.get());
    BtTroubleshootingFragment_MembersInjector.injectMBtTroubleshootingPresenter(instance, mBtTroubleshootingPresenterProvider.get());
    BtTroubleshootingFragment_MembersInjector.injectMObservabilityAdapter(instance, mObservabilityAdapterProvider.get());
    // The two local setters run last, after the three fields handled by
    // BtTroubleshootingFragment_MembersInjector are already in place.
    injectMReaderConfigurationModel(instance, mReaderConfigurationModelProvider.get());
    injectMOSUtilsReader(instance, mOSUtilsReaderProvider.get());
  }

  /**
   * This class has setters only for the two fields that injectMembers does not route through
   * BtTroubleshootingFragment_MembersInjector.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtResetHomeFragment.mOSUtilsReader")
  public static void injectMOSUtilsReader(BtResetHomeFragment instance,
      ReaderOSUtils mOSUtilsReader) {
    instance.mOSUtilsReader = mOSUtilsReader;
  }

  /**
   * Writes the field directly and overwrites any earlier value. A null argument is stored
   * unchanged.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtResetHomeFragment.mReaderConfigurationModel")
  public static void injectMReaderConfigurationModel(BtResetHomeFragment instance,
      ReaderConfigurationModel mReaderConfigurationModel) {
    instance.mReaderConfigurationModel = mReaderConfigurationModel;
  }
}
