/*
 * Lists the injection targets of the loading flow, LoadingActivity and eight fragments, one
 * abstract method each. For each method Dagger builds a subcomponent and registers a factory under
 * the returned class, as the LoadingModule_ modules in this package show.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LoadingModule {

    @ContributesAndroidInjector
    public abstract LoadingActivity loadingActivity$app_payazRelease();


    @ContributesAndroidInjector
    public abstract CheckUpdateFragment checkUpdateFragment$app_payazRelease();

    @ContributesAndroidInjector
    public abstract CheckLockedFragment checkLockedFragment$app_payazRelease();

    @ContributesAndroidInjector
    public abstract PremiumOnlyFragment premiumOnlyFragment$app_payazRelease();

    @ContributesAndroidInjector
    public abstract ConnectTerminalFragment connectTerminalFragment$app_payazRelease();

    @ContributesAndroidInjector
    public abstract RegisterDeviceFragment registerDeviceFragment$app_payazRelease();

    @ContributesAndroidInjector
    public abstract SetupNotificationsFragment setupNotificationsFragment$app_payazRelease();

    @ContributesAndroidInjector
    public abstract MarketingConsentFragment marketingConsentFragment$app_payazRelease();

    /**
     * The module for this entry takes its name from the method, not the class, so UpsellFragment
     * is handled by LoadingModule_CampaignUpsell$app_payazRelease.
     */
    @ContributesAndroidInjector
    public abstract UpsellFragment campaignUpsell$app_payazRelease();
}
