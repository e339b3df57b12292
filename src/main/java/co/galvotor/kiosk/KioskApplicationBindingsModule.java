/*
 * Declares one abstract, no-argument method for each of twelve Android types: activities,
 * fragments, two job services and a broadcast receiver. The class holds no state and no method has
 * a body. Each method name matches a KioskApplicationBindingsModule_<Name>$app_payazRelease class
 * in this package, which declares the subcomponent and builder for that same type.
 */
package co.galvotor.kiosk;

import co.galvotor.kiosk.activity.BaseFragment;
import co.galvotor.kiosk.activity.LoginActivity;
import co.galvotor.kiosk.activity.WebActivity;
import co.galvotor.kiosk.activity.fundraising.DonationFailedFragment;
import co.galvotor.kiosk.activity.fundraising.FundraisingActivity;
import co.galvotor.kiosk.activity.fundraising.GiftAidDeclarationFragment;
import co.galvotor.kiosk.activity.fundraising.GiftAidDetailsFragment;
import co.galvotor.kiosk.activity.fundraising.ThankYouFragment;
import co.galvotor.kiosk.activity.unattended.UnattendedModeActivity;
import co.galvotor.kiosk.service.PersistDonorJobService;
import co.galvotor.kiosk.service.PersistTransactionJobService;
import co.galvotor.kiosk.service.notification.PushReceiver;

/**
 * Adding an Android type to this list means adding both a method here and its matching per-type
 * class below, following the same pattern.
 */
public abstract class KioskApplicationBindingsModule {
    public abstract FundraisingActivity fundraisingActivity$app_payazRelease();

    public abstract UnattendedModeActivity unattendedModeActivity$app_payazRelease();

    public abstract LoginActivity loginActivity$app_payazRelease();

    public abstract GiftAidDeclarationFragment giftAidDeclarationFragment$app_payazRelease();

    public abstract GiftAidDetailsFragment giftAidDetailsFragment$app_payazRelease();

    public abstract ThankYouFragment thankYouFragment$app_payazRelease();

    public abstract DonationFailedFragment donationFailedFragment$app_payazRelease();

    /**
     * BaseFragment is listed beside the concrete fundraising fragments, so it gets its own
     * subcomponent declaration as well.
     */
    public abstract BaseFragment baseFragment$app_payazRelease();

    public abstract PersistTransactionJobService persistTransactionJobService$app_payazRelease();

    public abstract PersistDonorJobService persistDonorJobService$app_payazRelease();

    public abstract WebActivity webActivity$app_payazRelease();

    public abstract PushReceiver pushReceiver$app_payazRelease();
}
