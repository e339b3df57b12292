/*
 * Provides SumUpTapToPaySupport to Dagger from a Context. The qualifier metadata names the
 * application-context qualifier, so the provider supplies the application's Context rather than an
 * activity's. get resolves it on each call, and the singleton scope metadata asks the component to
 * keep one instance.
 */
package co.galvotor.kiosk.terminal.sumup.ttp;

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
    "rawtypes"
})
public final class SumUpTapToPaySupport_Factory implements Factory<SumUpTapToPaySupport> {
  private final Provider<Context> contextProvider;

  public SumUpTapToPaySupport_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SumUpTapToPaySupport get() {
    return newInstance(contextProvider.get());
  }

  public static SumUpTapToPaySupport_Factory create(Provider<Context> contextProvider) {
    return new SumUpTapToPaySupport_Factory(contextProvider);
  }

  public static SumUpTapToPaySupport newInstance(Context context) {
    return new SumUpTapToPaySupport(context);
  }
}
