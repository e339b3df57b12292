/*
 * Declares the Hilt entry point in the fragment component whose single method injects dependencies
 * into the given BtConnectionFailureFragment. The component implements this method.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BtConnectionFailureFragment.class
)
@GeneratedEntryPoint
public interface BtConnectionFailureFragment_GeneratedInjector {
  void injectBtConnectionFailureFragment(BtConnectionFailureFragment btConnectionFailureFragment);
}
