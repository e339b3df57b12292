/*
 * Builds the name-to-handler map that the job service injects, with one entry per task type. Each
 * @Binds @IntoMap method adds its handler under its @StringKey. That key must equal, character for
 * character, the name given to BackgroundTasks.add; a name with no entry is logged and its task
 * deleted without running. Installing in ServiceComponent makes the map available to the Hilt
 * service.
 */
package co.galvotor.kiosk.service.task

import co.galvotor.kiosk.service.device.SetActiveCampaignTaskHandler
import co.galvotor.kiosk.service.device.SetTapAndGoModeTaskHandler
import co.galvotor.kiosk.service.donation.GiveMarketingConsentTaskHandler
import co.galvotor.kiosk.service.donation.JoinTaxSchemeLaterTaskHandler
import co.galvotor.kiosk.service.donation.JoinTaxSchemeTaskHandler
import co.galvotor.kiosk.service.donation.RecordOfflineDonationTaskHandler
import co.galvotor.kiosk.service.donation.RegisterEmailAddressTaskHandler
import co.galvotor.kiosk.service.donation.RequestReceiptTaskHandler
import co.galvotor.kiosk.service.donation.SubmitDataRequestsTaskHandler
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

@Module
@InstallIn(ServiceComponent::class)
internal abstract class TaskHandlerModule {
    /**
     * Dagger rejects duplicate map keys at build time, so each key string here must be unique.
     */
    @Binds
    @IntoMap
    @StringKey("giveMarketingConsent")
    internal abstract fun provideGiveMarketingConsentTaskHandler(
        handler: GiveMarketingConsentTaskHandler
    ): TaskHandler

    @Binds
    @IntoMap
    @StringKey("joinTaxSchemeLater")
    internal abstract fun provideJoinTaxSchemeLaterTaskHandler(
        handler: JoinTaxSchemeLaterTaskHandler
    ): TaskHandler

    /**
     * joinTaxScheme and joinTaxSchemeLater are separate keys, and lookup is exact, so neither
     * matches the other.
     */
    @Binds
    @IntoMap
    @StringKey("joinTaxScheme")
    internal abstract fun provideJoinTaxSchemeTaskHandler(
        handler: JoinTaxSchemeTaskHandler
    ): TaskHandler

    @Binds
    @IntoMap
    @StringKey("recordOfflineDonation")
    internal abstract fun provideRecordOfflineDonationTaskHandler(
        handler: RecordOfflineDonationTaskHandler
    ): TaskHandler

    @Binds
    @IntoMap
    @StringKey("registerEmailAddress")
    internal abstract fun provideRegisterEmailAddressTaskHandler(
        handler: RegisterEmailAddressTaskHandler
    ): TaskHandler

    @Binds
    @IntoMap
    @StringKey("requestReceipt")
    internal abstract fun provideRequestReceiptTaskHandler(
        handler: RequestReceiptTaskHandler
    ): TaskHandler

    @Binds
    @IntoMap
    @StringKey("setActiveCampaign")
    internal abstract fun provideSetActiveCampaignTaskHandler(
        handler: SetActiveCampaignTaskHandler
    ): TaskHandler

    @Binds
    @IntoMap
    @StringKey("setTapAndGoMode")
    internal abstract fun provideSetTapAndGoModeTaskHandler(
        handler: SetTapAndGoModeTaskHandler
    ): TaskHandler

    /**
     * A new task type needs a similar binding here, and its handler class must implement
     * TaskHandler and be constructible by Dagger.
     */
    @Binds
    @IntoMap
    @StringKey("submitDataRequests")
    internal abstract fun provideSubmitDataRequestsTaskHandler(
        handler: SubmitDataRequestsTaskHandler
    ): TaskHandler
}
