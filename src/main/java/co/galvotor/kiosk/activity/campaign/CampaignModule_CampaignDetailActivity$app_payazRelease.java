/*
 * Binds an injector factory for CampaignDetailActivity. bindAndroidInjectorFactory turns the
 * nested subcomponent's Builder, typed to that activity, into an Activity-bound a.b.
 */
package co.galvotor.kiosk.activity.campaign;

import android.app.Activity;

import h.b.a;

public abstract class CampaignModule_CampaignDetailActivity$app_payazRelease {
  public abstract a.b<? extends Activity> bindAndroidInjectorFactory(CampaignDetailActivitySubcomponent.Builder builder);

  public interface CampaignDetailActivitySubcomponent extends a {
    /**
     * Accepts any Object; only the Builder's type argument narrows it to CampaignDetailActivity.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a.a_2<CampaignDetailActivity> {}
  }
}
