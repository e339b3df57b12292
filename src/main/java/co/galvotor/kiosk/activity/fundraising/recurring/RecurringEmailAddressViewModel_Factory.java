/*
 * Dagger factory for RecurringEmailAddressViewModel, which takes no dependencies. Because the
 * factory holds no state, create returns one shared instance, while get still builds a fresh view
 * model through newInstance on every call.
 */
package co.galvotor.kiosk.activity.fundraising.recurring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecurringEmailAddressViewModel_Factory implements Factory<RecurringEmailAddressViewModel> {
  @Override
  public RecurringEmailAddressViewModel get() {
    // Each call constructs a new view model; nothing is cached at this level.
    return newInstance();
  }

  public static RecurringEmailAddressViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecurringEmailAddressViewModel newInstance() {
    return new RecurringEmailAddressViewModel();
  }

  /**
   * Loaded only on first access to INSTANCE, giving a lazily built single factory.
   */
  public static final class InstanceHolder {
    private static final RecurringEmailAddressViewModel_Factory INSTANCE = new RecurringEmailAddressViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
