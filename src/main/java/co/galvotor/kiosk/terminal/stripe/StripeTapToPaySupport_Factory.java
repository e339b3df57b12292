/*
 * Builds StripeTapToPaySupport objects for Dagger: the constructor stores two providers, and each
 * get() call pulls a Context and a StripeTerminal from them and passes both to the constructor
 * through newInstance. The scope metadata marks the binding as Singleton, but this class keeps no
 * instance itself, so every get() makes a new object. The qualifier metadata marks the Context as
 * the Hilt application context.
 */
package co.galvotor.kiosk.terminal.stripe;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StripeTapToPaySupport_Factory implements Factory<StripeTapToPaySupport> {
  // Source of the application-qualified Context, read again on every get().
  private final Provider<Context> contextProvider;

  private final Provider<StripeTerminal> stripeTerminalProvider;

  public StripeTapToPaySupport_Factory(Provider<Context> contextProvider,
      Provider<StripeTerminal> stripeTerminalProvider) {
    this.contextProvider = contextProvider;
    this.stripeTerminalProvider = stripeTerminalProvider;
  }

  @Override
  public StripeTapToPaySupport get() {
    // Resolves the context provider before the terminal provider, then constructs a new
    // StripeTapToPaySupport; if either provider throws, no object is built.
    return newInstance(contextProvider.get(), stripeTerminalProvider.get());
  }

  public static StripeTapToPaySupport_Factory create(Provider<Context> contextProvider,
      Provider<StripeTerminal> stripeTerminalProvider) {
    return new StripeTapToPaySupport_Factory(contextProvider, stripeTerminalProvider);
  }

  // Lets code that already holds a Context and a StripeTerminal build the object directly, without
  // going through providers.
  public static StripeTapToPaySupport newInstance(Context context,
      StripeTerminal stripeTerminal) {
    return new StripeTapToPaySupport(context, stripeTerminal);
  }
}
