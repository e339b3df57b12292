/*
 * Declares the Hilt entry point in the fragment component whose single method injects dependencies
 * into a given BtResetOptionFragment. The component implements it.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BtResetOptionFragment.class
)
@GeneratedEntryPoint
public interface BtResetOptionFragment_GeneratedInjector {
  void injectBtResetOptionFragment(BtResetOptionFragment btResetOptionFragment);
}
