/*
 * Hilt entry point installed in the fragment component; the component implements its single
 * method, and calling it fills an AmountInputDialogFragment's injected fields from that
 * component's bindings.
 */
package co.galvotor.kiosk.activity.fundraising;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AmountInputDialogFragment.class
)
public interface AmountInputDialogFragment_GeneratedInjector {
  void injectAmountInputDialogFragment(AmountInputDialogFragment amountInputDialogFragment);
}
