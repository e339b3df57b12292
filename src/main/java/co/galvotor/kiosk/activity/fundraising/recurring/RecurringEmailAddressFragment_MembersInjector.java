/*
 * Fills the injected fields of a RecurringEmailAddressFragment: the analytics and language manager
 * fields inherited from its base fragment, then its own terminal field. The component builds it
 * through create with one provider per field, and injectMembers pulls a value from each provider
 * at the moment of injection.
 */
package co.galvotor.kiosk.activity.fundraising.recurring;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
import co.galvotor.kiosk.terminal.Terminal;
import co.galvotor.kiosk.util.LanguageManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RecurringEmailAddressFragment_MembersInjector implements MembersInjector<RecurringEmailAddressFragment> {
  /**
   * Each provider is read again on every injectMembers call, so repeated injection may receive new
   * objects unless the binding is scoped.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Terminal> terminalProvider;

  public RecurringEmailAddressFragment_MembersInjector(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Terminal> terminalProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.terminalProvider = terminalProvider;
  }

  public static MembersInjector<RecurringEmailAddressFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Terminal> terminalProvider) {
    return new RecurringEmailAddressFragment_MembersInjector(analyticsProvider, languageManagerProvider, terminalProvider);
  }

  @Override
  public void injectMembers(RecurringEmailAddressFragment instance) {
    // Base-class fields are set first through the base fragment's own injector, so the superclass
    // rules for those fields stay in one place.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    // Only after the inherited fields are in place is the subclass's own terminal field set.
    injectTerminal(instance, terminalProvider.get());
  }

  /**
   * The annotation records which field this method writes, naming the fragment's terminal field.
   */
  @InjectedFieldSignature("co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressFragment.terminal")
  public static void injectTerminal(RecurringEmailAddressFragment instance, Terminal terminal) {
    // Direct assignment requires the terminal field to be visible from this package, so it cannot
    // be made private without breaking injection.
    instance.terminal = terminal;
  }
}
