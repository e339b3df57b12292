/*
 * Declares the entry point installed in FragmentComponent. Casting that component to this
 * interface and calling its method fills the injected fields of a LoginWithSumUpFragment.
 */
package co.galvotor.kiosk.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LoginWithSumUpFragment.class
)
public interface LoginWithSumUpFragment_GeneratedInjector {
  void injectLoginWithSumUpFragment(LoginWithSumUpFragment loginWithSumUpFragment);
}
