/*
 * Fills the prefs field of a LoginWithSumUpFragment. injectMembers reads the stored provider once
 * per call and assigns the value through the static injectPrefs.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginWithSumUpFragment_MembersInjector implements MembersInjector<LoginWithSumUpFragment> {
  private final Provider<Prefs> prefsProvider;

  public LoginWithSumUpFragment_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LoginWithSumUpFragment> create(Provider<Prefs> prefsProvider) {
    return new LoginWithSumUpFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(LoginWithSumUpFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  // This is a direct field write, so prefs in LoginWithSumUpFragment must stay visible to this
  // package, which means not private.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.LoginWithSumUpFragment.prefs")
  public static void injectPrefs(LoginWithSumUpFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
