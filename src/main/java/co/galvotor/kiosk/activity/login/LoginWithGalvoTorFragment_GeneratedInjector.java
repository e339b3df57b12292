package co.galvotor.kiosk.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent through which LoginWithGalvoTorFragment has its injected
 * fields filled.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LoginWithGalvoTorFragment.class
)
public interface LoginWithGalvoTorFragment_GeneratedInjector {
  void injectLoginWithGalvoTorFragment(
      LoginWithGalvoTorFragment loginWithGalvoTorFragment);
}
