/*
 * Fills the injectable fields of a WaitForMdmFragment from three Dagger providers. The analytics
 * and language manager fields, which belong to its base fragment, are set through
 * BaseFragment_MembersInjector, and the MDM manager field is set by a static helper here. Every
 * injectMembers call asks each provider for a value, so whether fragments share one object depends
 * on how each provider is scoped.
 */
package co.galvotor.kiosk.activity.loading;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
import co.galvotor.kiosk.service.mdm.MdmManager;
import co.galvotor.kiosk.util.LanguageManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WaitForMdmFragment_MembersInjector implements MembersInjector<WaitForMdmFragment> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<MdmManager> mdmManagerProvider;

  public WaitForMdmFragment_MembersInjector(Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<MdmManager> mdmManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.mdmManagerProvider = mdmManagerProvider;
  }

  public static MembersInjector<WaitForMdmFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<MdmManager> mdmManagerProvider) {
    return new WaitForMdmFragment_MembersInjector(analyticsProvider, languageManagerProvider, mdmManagerProvider);
  }

  @Override
  public void injectMembers(WaitForMdmFragment instance) {
    // Base-class fields are set before the fragment's own field; if a provider throws, the fields
    // after it stay unset.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectMdmManager(instance, mdmManagerProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.WaitForMdmFragment.mdmManager")
  public static void injectMdmManager(WaitForMdmFragment instance, MdmManager mdmManager) {
    // Plain field assignment, so mdmManager cannot be private in WaitForMdmFragment. Being static,
    // the helper can also set this one field without the other two.
    instance.mdmManager = mdmManager;
  }
}
