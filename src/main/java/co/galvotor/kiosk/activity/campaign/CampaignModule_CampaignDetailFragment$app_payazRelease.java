/*
 * Binds an injector factory for CampaignDetailFragment. The nested subcomponent's Builder, typed
 * to that fragment, is returned from bindAndroidInjectorFactory as a Fragment-bound a.b.
 */
package co.galvotor.kiosk.activity.campaign;

import androidx.fragment.app.Fragment;

import h.b.a;

public abstract class CampaignModule_CampaignDetailFragment$app_payazRelease {
  public abstract a.b<? extends Fragment> bindAndroidInjectorFactory(CampaignDetailFragmentSubcomponent.Builder builder);

  public interface CampaignDetailFragmentSubcomponent extends a {
    /**
     * Accepts any Object; only the Builder's type argument narrows it to CampaignDetailFragment.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a.a_2<CampaignDetailFragment> {}
  }
}
