/*
 * Declares the Hilt entry point in the fragment component whose only method performs member
 * injection on a LoginWithTorlatroFragment passed to it.
 */
package co.galvotor.kiosk.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginWithTorlatroFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginWithTorlatroFragment_GeneratedInjector {
  void injectLoginWithTorlatroFragment(LoginWithTorlatroFragment loginWithTorlatroFragment);
}
