/*
 * Binds an injector factory for CampaignListActivity. The nested subcomponent's Builder, typed to
 * that activity, is returned as an Activity-bound a.b.
 */
package co.galvotor.kiosk.activity.campaign;

import android.app.Activity;

import h.b.a;

public abstract class CampaignModule_CampaignListActivity$app_payazRelease {
  public abstract a.b<? extends Activity> bindAndroidInjectorFactory(CampaignListActivitySubcomponent.Builder builder);

  public interface CampaignListActivitySubcomponent extends a {
    /**
     * Takes any Object; the Builder's type argument ties it to CampaignListActivity.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a.a_2<CampaignListActivity> {}
  }
}
