/*
 * Hilt entry point in the fragment component; the component implements its single method, which
 * fills the injected fields of a LanguageSelectorDialogFragment.
 */
package co.galvotor.kiosk.activity.fundraising;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LanguageSelectorDialogFragment.class
)
public interface LanguageSelectorDialogFragment_GeneratedInjector {
  void injectLanguageSelectorDialogFragment(LanguageSelectorDialogFragment languageSelectorDialogFragment);
}
