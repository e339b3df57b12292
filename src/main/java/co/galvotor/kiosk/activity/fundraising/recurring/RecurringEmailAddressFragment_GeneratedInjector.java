/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects the dependencies of a RecurringEmailAddressFragment instance.
 */
package co.galvotor.kiosk.activity.fundraising.recurring;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecurringEmailAddressFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecurringEmailAddressFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, which fills the fragment's injected fields.
   */
  void injectRecurringEmailAddressFragment(RecurringEmailAddressFragment recurringEmailAddressFragment);
}
