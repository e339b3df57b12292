/*
 * Declares the Hilt entry point in the fragment component whose single method fills the injected
 * members of a given ReaderConnectionHelpFragment. The component implements this method.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReaderConnectionHelpFragment.class
)
@GeneratedEntryPoint
public interface ReaderConnectionHelpFragment_GeneratedInjector {
  void injectReaderConnectionHelpFragment(ReaderConnectionHelpFragment readerConnectionHelpFragment);
}
