/*
 * Fills the injectable fields of an existing ReceiptPresenter from six Dagger providers, for a
 * presenter that is constructed elsewhere rather than by the graph. The instance create or the
 * constructor builds holds one Provider per field. injectMembers resolves each provider and passes
 * the value to a matching static inject method, which writes one field directly. Because those
 * writes are plain field assignments from this package, the presenter's target fields cannot be
 * private. Fields are empty until injectMembers has run.
 */
package com.fenvevo.merchant.reader.presenter;

import com.fenvevo.analyticskit.Analytics;
import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptFeatureFlag;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReceiptPresenter_MembersInjector implements MembersInjector<ReceiptPresenter> {
  // One provider per injected presenter field, kept unresolved until injectMembers is called.
  private final Provider<AffiliateModel> mAffiliateModelProvider;

  private final Provider<IdentityModel> mIdentityModelProvider;

  private final Provider<CrashTracker> mCrashTrackerProvider;

  private final Provider<AutoReceiptFeatureFlag> mAutoReceiptFeatureFlagProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ConfigProvider> mConfigProvider;

  public ReceiptPresenter_MembersInjector(Provider<AffiliateModel> mAffiliateModelProvider,
      Provider<IdentityModel> mIdentityModelProvider, Provider<CrashTracker> mCrashTrackerProvider,
      Provider<AutoReceiptFeatureFlag> mAutoReceiptFeatureFlagProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ConfigProvider> mConfigProvider) {
    this.mAffiliateModelProvider = mAffiliateModelProvider;
    this.mIdentityModelProvider = mIdentityModelProvider;
    this.mCrashTrackerProvider = mCrashTrackerProvider;
    this.mAutoReceiptFeatureFlagProvider = mAutoReceiptFeatureFlagProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mConfigProvider = mConfigProvider;
  }

  // Returns the injector typed as MembersInjector. Nothing is resolved until injectMembers is
  // invoked.
  public static MembersInjector<ReceiptPresenter> create(
      Provider<AffiliateModel> mAffiliateModelProvider,
      Provider<IdentityModel> mIdentityModelProvider, Provider<CrashTracker> mCrashTrackerProvider,
      Provider<AutoReceiptFeatureFlag> mAutoReceiptFeatureFlagProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ConfigProvider> mConfigProvider) {
    return new ReceiptPresenter_MembersInjector(mAffiliateModelProvider, mIdentityModelProvider, mCrashTrackerProvider, mAutoReceiptFeatureFlagProvider, mAnalyticsProvider, mConfigProvider);
  }

  @Override
  public void injectMembers(ReceiptPresenter instance) {
    // Each provider's get is called at injection time and in this fixed order, so a provider that
    // fails leaves the later fields unset.
    injectMAffiliateModel(instance, mAffiliateModelProvider.get());
    injectMIdentityModel(instance, mIdentityModelProvider.get());
    injectMCrashTracker(instance, mCrashTrackerProvider.get());
    injectMAutoReceiptFeatureFlag(instance, mAutoReceiptFeatureFlagProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMConfigProvider(instance, mConfigProvider.get());
  }

  // The annotation names the presenter field that this method writes; the method itself is a
  // single direct assignment.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.presenter.ReceiptPresenter.mAffiliateModel")
  public static void injectMAffiliateModel(ReceiptPresenter instance,
      AffiliateModel mAffiliateModel) {
    // Overwrites any value already present, so calling injectMembers twice replaces all six fields
    // with newly resolved values.
    instance.mAffiliateModel = mAffiliateModel;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.presenter.ReceiptPresenter.mIdentityModel")
  public static void injectMIdentityModel(ReceiptPresenter instance,
      IdentityModel mIdentityModel) {
    instance.mIdentityModel = mIdentityModel;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.presenter.ReceiptPresenter.mCrashTracker")
  public static void injectMCrashTracker(ReceiptPresenter instance, CrashTracker mCrashTracker) {
    instance.mCrashTracker = mCrashTracker;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.presenter.ReceiptPresenter.mAutoReceiptFeatureFlag")
  public static void injectMAutoReceiptFeatureFlag(ReceiptPresenter instance,
      AutoReceiptFeatureFlag mAutoReceiptFeatureFlag) {
    instance.mAutoReceiptFeatureFlag = mAutoReceiptFeatureFlag;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.presenter.ReceiptPresenter.mAnalytics")
  public static void injectMAnalytics(ReceiptPresenter instance, Analytics mAnalytics) {
    // Same direct-assignment pattern as the other inject methods; no null check is made on the
    // value.
    instance.mAnalytics = mAnalytics;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.presenter.ReceiptPresenter.mConfigProvider")
  public static void injectMConfigProvider(ReceiptPresenter instance,
      ConfigProvider mConfigProvider) {
    instance.mConfigProvider = mConfigProvider;
  }
}
