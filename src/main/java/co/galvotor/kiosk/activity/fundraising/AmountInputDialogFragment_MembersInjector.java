/*
 * Sets the languageManager field of an AmountInputDialogFragment. The constructor or create()
 * stores one provider. injectMembers takes a value from it on each call and hands it to the static
 * injectLanguageManager, which can also be called directly to set the field on a given instance.
 */
package co.galvotor.kiosk.activity.fundraising;

import co.galvotor.kiosk.util.LanguageManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AmountInputDialogFragment_MembersInjector implements MembersInjector<AmountInputDialogFragment> {
  private final Provider<LanguageManager> languageManagerProvider;

  public AmountInputDialogFragment_MembersInjector(
      Provider<LanguageManager> languageManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
  }

  public static MembersInjector<AmountInputDialogFragment> create(
      Provider<LanguageManager> languageManagerProvider) {
    return new AmountInputDialogFragment_MembersInjector(languageManagerProvider);
  }

  @Override
  public void injectMembers(AmountInputDialogFragment instance) {
    // The provider is asked on every call, so whether fragments share one LanguageManager depends
    // on that binding's scope, not on this class.
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.fundraising.AmountInputDialogFragment.languageManager")
  public static void injectLanguageManager(AmountInputDialogFragment instance,
      LanguageManager languageManager) {
    // A direct field write from this package, so the fragment's field cannot be private and must
    // keep this name.
    instance.languageManager = languageManager;
  }
}
