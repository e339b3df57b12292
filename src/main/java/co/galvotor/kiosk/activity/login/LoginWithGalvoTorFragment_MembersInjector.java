/*
 * Fills the one prefs field of a LoginWithGalvoTorFragment from a provider stored at construction.
 * injectMembers reads the provider once per call and passes the value to the static injectPrefs.
 */
package co.galvotor.kiosk.activity.login;

import co.galvotor.kiosk.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects only prefs into LoginWithGalvoTorFragment; no inherited fields are set here.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginWithGalvoTorFragment_MembersInjector implements MembersInjector<LoginWithGalvoTorFragment> {
  private final Provider<Prefs> prefsProvider;

  public LoginWithGalvoTorFragment_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  // The factory only stores the provider without calling it, so Prefs is resolved when
  // injectMembers runs, not when the injector is created.
  public static MembersInjector<LoginWithGalvoTorFragment> create(
      Provider<Prefs> prefsProvider) {
    return new LoginWithGalvoTorFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(LoginWithGalvoTorFragment instance) {
    // Each call takes a value from the provider. Whether two fragments share one Prefs depends on
    // how Prefs is bound.
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.LoginWithGalvoTorFragment.prefs")
  public static void injectPrefs(LoginWithGalvoTorFragment instance, Prefs prefs) {
    // Plain field assignment, so prefs must stay non-private in LoginWithGalvoTorFragment.
    instance.prefs = prefs;
  }
}
