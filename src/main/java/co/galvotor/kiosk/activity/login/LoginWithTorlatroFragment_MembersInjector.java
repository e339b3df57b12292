/*
 * Sets the prefs field of a LoginWithTorlatroFragment from a Prefs provider. injectMembers asks
 * the provider for a value on every call, while the static injectPrefs assigns a given value
 * directly.
 */
package co.galvotor.kiosk.activity.login;

import co.galvotor.kiosk.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginWithTorlatroFragment_MembersInjector implements MembersInjector<LoginWithTorlatroFragment> {
  private final Provider<Prefs> prefsProvider;

  public LoginWithTorlatroFragment_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LoginWithTorlatroFragment> create(Provider<Prefs> prefsProvider) {
    return new LoginWithTorlatroFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(LoginWithTorlatroFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.LoginWithTorlatroFragment.prefs")
  public static void injectPrefs(LoginWithTorlatroFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
