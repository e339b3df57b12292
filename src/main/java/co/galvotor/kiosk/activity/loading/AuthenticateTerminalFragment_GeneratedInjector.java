/*
 * Declares the fragment-component entry point through which the Hilt fragment component fills the
 * injected fields of an AuthenticateTerminalFragment with a single method call.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthenticateTerminalFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AuthenticateTerminalFragment_GeneratedInjector {
  void injectAuthenticateTerminalFragment(AuthenticateTerminalFragment authenticateTerminalFragment);
}
