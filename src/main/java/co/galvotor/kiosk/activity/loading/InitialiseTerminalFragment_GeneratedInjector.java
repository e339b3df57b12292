/*
 * Declares a Hilt entry point installed in the fragment component, whose single method lets that
 * component fill the injectable fields of an InitialiseTerminalFragment.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InitialiseTerminalFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface InitialiseTerminalFragment_GeneratedInjector {
  void injectInitialiseTerminalFragment(InitialiseTerminalFragment initialiseTerminalFragment);
}
