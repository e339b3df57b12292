/*
 * Fills the single languageManager field of a LocalizedActivity. injectMembers asks the stored
 * provider for a value and hands it to the static setter, which assigns it directly.
 */
package co.galvotor.kiosk.activity;

import co.galvotor.kiosk.util.LanguageManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocalizedActivity_MembersInjector implements MembersInjector<LocalizedActivity> {
  private final Provider<LanguageManager> languageManagerProvider;

  /**
   * Keeps the provider. It is queried once per injectMembers call, not here.
   */
  public LocalizedActivity_MembersInjector(Provider<LanguageManager> languageManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
  }

  public static MembersInjector<LocalizedActivity> create(
      Provider<LanguageManager> languageManagerProvider) {
    return new LocalizedActivity_MembersInjector(languageManagerProvider);
  }

  @Override
  public void injectMembers(LocalizedActivity instance) {
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  /**
   * Assigns without a null check, so whatever the provider returns is stored.
   */
  @InjectedFieldSignature("co.galvotor.kiosk.activity.LocalizedActivity.languageManager")
  public static void injectLanguageManager(LocalizedActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
