/*
 * Runs the kiosk's donation flow and publishes its state as LiveData for the fundraising screens:
 * the active and selected campaign, the current donation, card reader prompts and the outcome of
 * each follow-up action. initiateDonation asks the donation or recurring-instruction service for
 * an id and stores it in currentDonationId, then reads the donation. If no id comes back, or a
 * one-off donation hits a temporary network error, it builds an offline donation locally instead.
 * Follow-up actions read currentDonationId, mark flags on the current donation object and enqueue
 * a named background task; each posts loading, then success or error, on its own SingleLiveEvent.
 * Campaign totals arrive through amountRaisedChanged once registerListeners has run, are cached
 * per campaign and are formatted in the merchant's currency, while reset clears per-donor state
 * before the next donor.
 */
package co.galvotor.kiosk.activity.fundraising

import android.content.Context
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.R
import co.galvotor.kiosk.getCurrencyFormat
import co.galvotor.kiosk.domain.PaymentInputMethod
import co.galvotor.kiosk.domain.PaymentState
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.Item
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.domain.donation.Status
import co.galvotor.kiosk.domain.recurringinstruction.RecurringInstruction
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.service.campaign.CampaignAmountRaisedListener
import co.galvotor.kiosk.service.campaign.CampaignService
import co.galvotor.kiosk.service.donation.DonationService
import co.galvotor.kiosk.service.donation.GiveMarketingConsentData
import co.galvotor.kiosk.service.donation.JoinTaxSchemeData
import co.galvotor.kiosk.service.donation.JoinTaxSchemeLaterData
import co.galvotor.kiosk.service.donation.RecordOfflineDonationData
import co.galvotor.kiosk.service.donation.RegisterEmailAddressData
import co.galvotor.kiosk.service.donation.RequestReceiptData
import co.galvotor.kiosk.service.donation.SubmitDataRequestsData
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.service.recurringinstruction.RecurringInstructionService
import co.galvotor.kiosk.service.task.BackgroundTasks
import co.galvotor.kiosk.terminal.PendingDonations
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.util.CurrencyFormatWrapper
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.handleAuthenticationException
import co.galvotor.kiosk.util.isTemporaryNetworkError
import co.galvotor.kiosk.util.remoteLog
import co.galvotor.kiosk.util.retry
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.SingleLiveEvent

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.UUID

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt builds this with the application context, which is used for reader prompt strings and for
 * the authentication retry; terminalSettings, prefs and pendingDonations are only used to build
 * the LiveData fields below.
 */
@HiltViewModel
class FundraisingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val accountService: AccountService,
    private val connectivityMonitor: ConnectivityMonitor,
    internal val donationService: DonationService,
    internal val recurringInstructionService: RecurringInstructionService,
    private val backgroundTasks: BackgroundTasks,
    private val terminal: Terminal,
    terminalSettings: TerminalSettings,
    prefs: Prefs,
    pendingDonations: PendingDonations,
) : ViewModel(), CampaignAmountRaisedListener {

    /**
     * All three flows are collected in viewModelScope's context, so collection ends when the view
     * model is cleared; until a flow has emitted while observed, its value is null.
     */
    val userPreferences = prefs.userPreferencesFlow.asLiveData(viewModelScope.coroutineContext)
    /**
     * Read by selectedPaymentMethod and by takeDonationOffline, which needs terminalProvider to
     * enqueue the offline recording task.
     */
    private val terminalPreferences = terminalSettings.terminalPreferencesFlow.asLiveData(viewModelScope.coroutineContext)
    val pendingDonationsCount = pendingDonations.count().asLiveData(viewModelScope.coroutineContext)

    /**
     * Mirrors preferences.user, so it is null whenever no user is stored.
     */
    val user = MediatorLiveData<User?>().apply {
        addSource(userPreferences) { preferences -> value = preferences.user }
    }
    /**
     * Starts at false and then follows the stored tap-and-go flag each time the preferences emit.
     */
    val tapAndGoModeEnabled = MediatorLiveData(false).apply {
        addSource(userPreferences) { preferences -> value = preferences.tapAndGoMode }
    }
    val menuLocked = MediatorLiveData(false).apply {
        addSource(userPreferences) { preferences -> value = preferences.menuLocked }
    }

    /// Fundraising campaign state
    val campaign = MediatorLiveData<Campaign?>().apply {
        // Mirrors the stored active campaign; reset copies this value into the selected campaign
        // before each new donor.
        addSource(userPreferences) { preferences -> value = preferences.activeCampaign }
    }
    /**
     * Campaign currently shown to donors, kept apart from the stored active campaign;
     * setSelectedCampaign also refreshes the raised total and target for it.
     */
    private val _selectedCampaign = MutableLiveData<Campaign?>()
    /**
     * Returns the backing MutableLiveData itself, so writing through it changes the campaign
     * without refreshing totalAmountRaised or fundraisingTarget.
     */
    val selectedCampaign: MutableLiveData<Campaign?>
        get() = _selectedCampaign

    /// Payment state
    val selectedPaymentMethod = terminalPreferences.map { preferences -> preferences.selectedPaymentMethod }
    /**
     * Cleared at the start of initiateDonation, then set to the service id or a locally generated
     * UUID. Every follow-up action reads it: some post an error when it is null, while
     * giveMarketingConsent, registerEmailAddress, requestReceipt and submitDataRequests use !!, so
     * it must be set before they are called.
     */
    var currentDonationId: String? = null
    /**
     * Holds loading during initiation and status checks, success with the donation (success with
     * null after reset), or an error whose message may be one of the companion codes.
     */
    val donation = MutableLiveData<Resource<Donation>>()
    /**
     * Written by removeGiftAid: false once the service confirms the tax scheme was excluded, true
     * if it refused; reset sets it back to false.
     */
    val existingTaxSchemeApplied = MutableLiveData(false)
    /**
     * Shared by joinTaxScheme and makeTaxSchemeDeclaration, so an observer cannot tell which of
     * the two produced a result.
     */
    val joinTaxSchemeSuccess = SingleLiveEvent<Resource<Boolean>>()
    val giveMarketingConsentSuccess = SingleLiveEvent<Resource<Boolean>>()
    val requestReceiptSuccess = SingleLiveEvent<Resource<Boolean>>()
    val submitDataSuccess = SingleLiveEvent<Resource<Boolean>>()
    val removeGiftAidSuccess = SingleLiveEvent<Resource<Boolean>>()
    val registerEmailAddressSuccess = SingleLiveEvent<Resource<Boolean>>()
    val setRecurringOptionsSuccess = SingleLiveEvent<Resource<Boolean>>()
    val joinTaxSchemeLaterSuccess = SingleLiveEvent<Resource<Boolean>>()
    
    // Donation failure state
    val donationFailureMessage = MutableLiveData<String?>()
    /**
     * Paired with donationFailureMessage; both are written together by setDonationFailureData and
     * cleared by reset.
     */
    val donationFailedItem = MutableLiveData<Item?>()

    /// Merchant reader state when processing payment
    val state = MutableLiveData(PaymentState.LOADING)
    /**
     * Emptied before every read attempt of a foreground donation and filled by onPaymentReady once
     * the reader reports the amount.
     */
    val formattedAmount = MutableLiveData("")
    /**
     * Holds a drawable resource id; onRequestInput swaps it between the insert and tap animations.
     */
    val readerInputIcon = MutableLiveData(R.drawable.tap_reader_animation)
    val readerInputMessage = MutableLiveData("")
    /**
     * Has no initial value, so observers get nothing until onDisplayMessage posts the first reader
     * message.
     */
    val readerInputFeedback = MutableLiveData<String>()

    /// Fundraising amount raised, updated by the campaign listener
    private val totalAmountsRaised = LinkedHashMap<String, BigDecimal>()
    /**
     * Whole currency units: BigDecimal.toInt drops the fraction, so a raised total of 1234.99
     * shows as 1234.
     */
    val totalAmountRaised = MutableLiveData(0)
    val fundraisingTarget = MutableLiveData(0)

    /// Donation steps
    var taxSchemeOptionSelected = MutableLiveData(false)
    /**
     * These are vars, but the mediators below hold the instances created here, so the UI must set
     * their values rather than assign new objects.
     */
    var marketingOptionSelected = MutableLiveData(false)
    var receiptOptionSelected = MutableLiveData(false)
    /**
     * True when at least one of the three options is selected; all three start false, so the first
     * value it posts is false.
     */
    val hasSelectedOptions = MediatorLiveData<Boolean>().apply {
        addSource(taxSchemeOptionSelected) { updateHasSelectedOptions(this) }
        addSource(marketingOptionSelected) { updateHasSelectedOptions(this) }
        addSource(receiptOptionSelected) { updateHasSelectedOptions(this) }
    }
    /**
     * Also computed once at construction, so it holds [donation] before any option changes or any
     * observer attaches.
     */
    val donationSteps = MediatorLiveData<List<DonationStep>?>().apply {
        addSource(taxSchemeOptionSelected) { updateDonationSteps(this) }
        addSource(marketingOptionSelected) { updateDonationSteps(this) }
        addSource(receiptOptionSelected) { updateDonationSteps(this) }
        updateDonationSteps(this)
    }

    /// Formatted values
    val formattedTotalAmountRaised = MediatorLiveData<String>().apply {
        // Formats only while a campaign is selected, and then expects a stored user whose merchant
        // has a currency; any of the three !! throws if that is missing.
        addSource(totalAmountRaised) { amount ->
            if (_selectedCampaign.value != null) {
                updateFormattedAmount(this, amount, userPreferences.value!!.user!!.merchant.currency!!)
            }
        }
        // Reformats the current total when the preferences change, for example a different
        // merchant currency, whether or not a campaign is selected.
        addSource(userPreferences) { preferences ->
            val amount = totalAmountRaised.value
            val currentUser = preferences.user
            if (amount != null && currentUser != null) {
                updateFormattedAmount(this, amount, currentUser.merchant.currency!!)
            }
        }
    }
    val formattedFundraisingTarget = MediatorLiveData<String>().apply {
        // Skips formatting until a user is stored; the userPreferences source below fills the gap
        // once one arrives.
        addSource(fundraisingTarget) { target ->
            val currentUser: User? = userPreferences.value?.user
            if (currentUser != null) {
                updateFormattedAmount(this, target, currentUser.merchant.currency!!)
            }
        }
        addSource(userPreferences) { preferences ->
            val target = fundraisingTarget.value
            val currentUser = preferences.user
            if (target != null && currentUser != null) {
                updateFormattedAmount(this, target, currentUser.merchant.currency!!)
            }
        }
    }

    private fun updateDonationSteps(data: MediatorLiveData<List<DonationStep>?>) {
        // Order is fixed: donation first, then gift aid, marketing and receipt as selected. For
        // example, tax scheme and receipt selected gives [donation, giftAid, receipt].
        val steps = listOfNotNull(
            DonationStep.donation,
            if (taxSchemeOptionSelected.value == true) DonationStep.giftAid else null,
            if (marketingOptionSelected.value == true) DonationStep.marketing else null,
            if (receiptOptionSelected.value == true) DonationStep.receipt else null
        )
        data.value = steps
    }

    private fun updateFormattedAmount(data: MediatorLiveData<String>, amount: Int, currency: String) {
        // The amount is already a whole number; it is widened to Double only because that is what
        // the currency formatter takes.
        data.value = getCurrencyFormat(currency).format(amount.toDouble())
    }

    private fun updateHasSelectedOptions(data: MediatorLiveData<Boolean>) {
        data.value = (taxSchemeOptionSelected.value == true) || (marketingOptionSelected.value == true) || (receiptOptionSelected.value == true)
    }

    private fun isRecurring(donationData: MutableLiveData<Resource<Donation>>): Boolean {
        // False when there is no data, including while a loading or error Resource is held, so
        // callers must check before posting loading.
        return donationData.value?.data is RecurringInstruction
    }

    /**
     * Sets up donor details for a recurring donation.
     */
    fun setRecurringOptions(
        emailAddress: String,
        inflationaryGivingEnabled: Boolean,
        donorName: String? = null,
    ) {
        // The email is written onto the local donation before the id check, so it stays even when
        // the call below is never made.
        donation.value?.data?.donorEmailAddress = emailAddress
        setRecurringOptionsSuccess.postValue(Resource.loading())

        val donationId = currentDonationId
        if (donationId == null) {
            setRecurringOptionsSuccess.postValue(Resource.error("No donation ID available"))
            return
        }

        // Unlike the other follow-up actions, this calls the service directly on the IO dispatcher
        // instead of enqueueing a background task, so it needs the network at that moment.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = recurringInstructionService.setOptions(
                    donationId,
                    emailAddress,
                    inflationaryGivingEnabled,
                    donorName
                )
                // Posts whatever the service returns as the Resource's data.
                setRecurringOptionsSuccess.postValue(Resource.success(result))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                setRecurringOptionsSuccess.postValue(Resource.error("Error setting recurring options", e))
            }
        }
    }

    /**
     * Attempts to take a donation in offline mode.
     *
     * Builds a [Donation] locally in [Status.AWAITING_PAYMENT] so the UI (including the later
     * [checkDonationStatus] call) treats it like any other donation, and enqueues a background task
     * to record the offline donation.
     *
     * Returns true if the donation has been taken offline, false if offline sessions are not supported
     * by this terminal.
     */
    private suspend fun takeDonationOffline(
        campaignId: String,
        currency: String,
        amount: BigDecimal,
        background: Boolean
    ): Boolean {
        // A null flow, or one whose value is null, counts as unsupported.
        val offlineSupported = terminal.offlineSupportedFlow()?.value ?: false
        if (!offlineSupported) {
            remoteLog("fundraising", "Cannot take this donation offline, terminal has no offline session", LogLevel.WARN)
            return false
        }

        // Generate a donation id ourselves so the local Donation (used in the UI) and the later
        // RecordOfflineDonation payload share the same identifier.
        val offlineDonationId = UUID.randomUUID().toString()
        // The id is stored before the donation is posted, so follow-up actions running after this
        // point can find it.
        currentDonationId = offlineDonationId
        val offlineDonation = Donation(
            offlineDonationId,
            currency,
            amount,
            Status.AWAITING_PAYMENT
        )
        offlineDonation.background = background
        // Posted with postValue because this runs on the IO dispatcher from initiateDonation.
        donation.postValue(Resource.success(offlineDonation))

        // Enqueue a recordOfflineDonation background task. The task needs the device and user
        // ids and the terminal provider, which we already have via the user preferences
        // and terminal preferences flows.
        val preferences = userPreferences.value
        val terminalPrefs = terminalPreferences.value
        val deviceId = preferences?.device?.id
        val userId = preferences?.user?.id
        val providerUid = terminalPrefs?.terminalProvider

        // Returns true even here: the donor still sees the donation taken, but no recording task
        // is queued.
        if (deviceId == null || userId == null || providerUid == null) {
            Log.w(TAG, "Missing device, user, or terminal provider - cannot enqueue offline donation recording")
            return true
        }

        // The provider id is upper-cased for the task payload; the timestamp is taken at enqueue
        // time.
        val taskData = RecordOfflineDonationData(
            currentDonationId!!,
            campaignId,
            deviceId,
            userId,
            providerUid.uppercase(),
            currency,
            amount,
            Date()
        )
        try {
            backgroundTasks.add("recordOfflineDonation", taskData)
            Log.d(TAG, "Enqueued offline donation recording task for $currentDonationId")
        } catch (e: Exception) {
            // A failure to enqueue is logged and reported but still ends with true, because the
            // local donation was already posted.
            Log.w(TAG, "Failed to enqueue offline donation recording task", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return true
    }

    /**
     * Called by CampaignService for every campaign; all totals are cached, but only the selected
     * campaign's total is published, using postValue so the call may arrive on any thread.
     */
    override fun amountRaisedChanged(campaignId: String, amountRaised: BigDecimal) {
        totalAmountsRaised[campaignId] = amountRaised
        if (selectedCampaign.value?.id == campaignId) {
            totalAmountRaised.postValue(amountRaised.toInt())
        }
    }

    /**
     * Called after payment to learn the final status; the result arrives on donation.
     */
    fun checkDonationStatus() {
        // Computed before loading is posted, because after that donation.value may no longer hold
        // the donation that isRecurring inspects.
        val donationRecurring = isRecurring(donation)
        if (donation.value?.data?.isOffline == true) {
            // Donations taken offline are considered verified
            val offlineDonation = donation.value!!.data!!
            // An offline donation is switched to VERIFIED locally with no service call, and the
            // same object is posted again.
            offlineDonation.status = Status.VERIFIED
            donation.postValue(Resource.success(offlineDonation))
        } else {
            // Shared by every poll attempt so that each one can see the donation read by the one
            // before it.
            val latestDonation = Ref.ObjectRef<Donation>()
            donation.postValue(Resource.loading())
            val donationId = currentDonationId
            // Loading has already been posted, so observers see loading followed by this error.
            if (donationId == null) {
                donation.postValue(Resource.error("No donation ID available"))
                return
            }
            
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Polls up to 20 times until the donation is verified (or, for a one-off
                    // donation, has failed); see pollDonationStatus.
                    val result = retry(20) { attempt ->
                        pollDonationStatus(attempt, donationId, donationRecurring, latestDonation)
                    }
                    // Post the donation to the LiveData observers on the main thread
                    donation.postValue(Resource.success(result))
                } catch (e: Exception) {
                    // Reached when polling throws or retry gives up; observers receive a fixed
                    // message rather than the exception.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.w(TAG, "Error loading donation information", e)
                    donation.postValue(Resource.error("Unable to refresh donation"))
                }
            }
        }
    }

    /**
     * Sets newMarketingConsentGiven on the local donation before the task is queued, so the UI
     * shows consent as given even if queueing fails.
     */
    fun giveMarketingConsent(
        email: Boolean,
        post: Boolean,
        phone: Boolean,
        sms: Boolean,
        emailAddress: String?,
        phoneNumber: String?
    ) {
        donation.value?.data?.newMarketingConsentGiven = true
        giveMarketingConsentSuccess.postValue(Resource.loading())
        val taskData = GiveMarketingConsentData(
            currentDonationId!!,
            isRecurring(donation),
            email,
            post,
            phone,
            sms,
            emailAddress,
            phoneNumber
        )
        viewModelScope.launch {
            try {
                backgroundTasks.add("giveMarketingConsent", taskData)
                giveMarketingConsentSuccess.postValue(Resource.success(true))
            } catch (e: Exception) {
                giveMarketingConsentSuccess.postValue(Resource.error("Error giving marketing consent"))
            }
        }
    }

    /**
     * Starts a donation for one campaign; background donations skip the loading post so the
     * visible donation state is not disturbed.
     */
    fun initiateDonation(campaignId: String,
                         currency: String,
                         amount: BigDecimal,
                         background: Boolean,
                         recurring: Boolean) {
        state.postValue(PaymentState.LOADING)
        if (!background) {
            donation.postValue(Resource.loading())
        }
        // Cleared up front so that actions arriving during initiation do not act on the previous
        // donor's id.
        currentDonationId = null
        viewModelScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            // Connectivity is sampled once before the call; recurring instructions ignore it and
            // always call the service.
            val preflightConnected = connectivityMonitor.isConnectedNow()
            try {
                // One-off while offline gives null; null goes to the offline path below.
                currentDonationId = if (recurring) {
                    recurringInstructionService.initiateRecurringInstruction(campaignId, amount)
                } else if (!preflightConnected) {
                    // We're already sure we can't reach the remote API, so skip the call.
                    null
                } else {
                    donationService.initiateDonation(campaignId, amount)
                }
                val initiated = System.currentTimeMillis()
                // For example, a one-off while disconnected on a terminal with no offline session
                // posts OFFLINE_DONATIONS_UNSUPPORTED; if the service returned no id while
                // connected, the error is UNABLE_TO_INITIATE_DONATION.
                if (currentDonationId == null) {
                    // No id was returned, so try to take the donation offline.
                    val offlineScheduled = takeDonationOffline(campaignId, currency, amount, background)
                    if (!offlineScheduled) {
                        donation.postValue(Resource.error(if (preflightConnected) UNABLE_TO_INITIATE_DONATION else OFFLINE_DONATIONS_UNSUPPORTED))
                    }
                    return@launch
                }
                // Handed to every attempt and reported in the timing log as the number of read
                // attempts.
                val readAttempts = Ref.IntRef()
                val result = retry(10) {
                    // LiveData.setValue must run on the main thread, so this switches off the IO
                    // dispatcher to reset the reader display before each attempt.
                    withContext(Dispatchers.Main) {
                        if (!background) {
                            state.value = PaymentState.LOADING
                            formattedAmount.value = ""
                        }
                    }
                    initiateDonationAttempt(readAttempts, recurring, background)
                }
                // Logs the total time split into initiation and read phases, in milliseconds.
                remoteLog("payment-timing", "Donation ready in ${System.currentTimeMillis() - start}ms: initiate=${initiated - start}ms, read=${System.currentTimeMillis() - initiated}ms over ${readAttempts.element} attempt(s)", LogLevel.INFO)
                donation.postValue(Resource.success(result))
            } catch (e: Exception) {
                // Every failure is reported, including ones that are then handled by going
                // offline.
                FirebaseCrashlytics.getInstance().recordException(e)
                // One-off donations that fail with a temporary network error can be taken offline.
                // Recurring instructions are not supported offline.
                if (!recurring && isTemporaryNetworkError(e)) {
                    val offlineScheduled = takeDonationOffline(campaignId, currency, amount, background)
                    if (offlineScheduled) {
                        remoteLog("fundraising", "Initiating donation failed with a network error, taking it offline instead", LogLevel.WARN)
                        return@launch
                    }
                }
                // If re-authentication succeeds, the whole initiation starts again from the top,
                // including a new connectivity check.
                handleAuthenticationException(context, accountService, e) { success ->
                    if (success) {
                        Log.d(TAG, "Error initiating donation, retrying")
                        initiateDonation(campaignId, currency, amount, background, recurring)
                    } else {
                        Log.w(TAG, "Unable to initiate donation", e)
                        // Records the current connectivity and offline support alongside the error
                        // for diagnosis.
                        remoteLog("fundraising", "Unable to initiate donation: ${e.message}, recurring=$recurring, connectivity=${connectivityMonitor.isNetworkConnectedFlow.value}, offlineSupported=${terminal.offlineSupportedFlow()?.value}", LogLevel.WARN)
                        donation.postValue(Resource.error("Unable to initiate donation", e))
                    }
                }
            }
        }
    }

    fun joinTaxScheme(
        firstName: String,
        lastName: String,
        firstLineOfAddress: String,
        postcode: String,
        declarationText: String,
        applyToPast: Boolean,
        applyToFuture: Boolean
    ) {
        // Checked before any local flags are set, so a missing id leaves the donation unchanged.
        val donationId = currentDonationId
        if (donationId == null) {
            joinTaxSchemeSuccess.postValue(Resource.error("Error saving details"))
            return
        }
        
        donation.value?.data?.newTaxSchemeApplied = true
        // Marked because this path collects a postal address, which makeTaxSchemeDeclaration does
        // not.
        donation.value?.data?.hasDonorPostalAddress = true
        joinTaxSchemeSuccess.postValue(Resource.loading())
        // Uses the full constructor with name and address; the null argument is passed through as
        // given.
        val taskData = JoinTaxSchemeData(
            donationId,
            isRecurring(donation),
            firstName,
            lastName,
            firstLineOfAddress,
            postcode,
            declarationText,
            null,
            applyToPast,
            applyToFuture
        )
        viewModelScope.launch {
            try {
                backgroundTasks.add("joinTaxScheme", taskData)
                joinTaxSchemeSuccess.postValue(Resource.success(true))
            } catch (e: Exception) {
                joinTaxSchemeSuccess.postValue(Resource.error("Error scheduling task to join tax scheme"))
            }
        }
    }

    /**
     * Records that the donor will join the tax scheme later; the email is optional.
     */
    fun joinTaxSchemeLater(emailAddress: String?) {
        val donationId = currentDonationId
        if (donationId == null) {
            joinTaxSchemeLaterSuccess.postValue(Resource.error("No donation ID available"))
            return
        }
        
        // A null email leaves any email already stored on the donation as it was.
        emailAddress?.let { donation.value?.data?.donorEmailAddress = it }
        donation.value?.data?.taxSchemeDetailsRequested = true
        joinTaxSchemeLaterSuccess.postValue(Resource.loading())
        val taskData = JoinTaxSchemeLaterData(donationId, isRecurring(donation), emailAddress)
        viewModelScope.launch {
            try {
                backgroundTasks.add("joinTaxSchemeLater", taskData)
                joinTaxSchemeLaterSuccess.postValue(Resource.success(true))
            } catch (e: Exception) {
                joinTaxSchemeLaterSuccess.postValue(Resource.error("Error scheduling task to join tax scheme later"))
            }
        }
    }

    /**
     * For donors whose details are already held: sends only the declaration text and scope,
     * through the same task name as joinTaxScheme.
     */
    fun makeTaxSchemeDeclaration(
        declarationText: String,
        applyToPast: Boolean,
        applyToFuture: Boolean
    ) {
        val donationId = currentDonationId
        if (donationId == null) {
            joinTaxSchemeSuccess.postValue(Resource.error("Error saving details"))
            return
        }
        
        donation.value?.data?.newTaxSchemeApplied = true
        joinTaxSchemeSuccess.postValue(Resource.loading())
        // The shorter constructor carries no name or address, so hasDonorPostalAddress is not set
        // here.
        val taskData = JoinTaxSchemeData(
            donationId,
            isRecurring(donation),
            declarationText,
            applyToPast,
            applyToFuture
        )
        viewModelScope.launch {
            try {
                backgroundTasks.add("joinTaxScheme", taskData)
                joinTaxSchemeSuccess.postValue(Resource.success(true))
            } catch (e: Exception) {
                joinTaxSchemeSuccess.postValue(Resource.error("Error scheduling task to join tax scheme"))
            }
        }
    }

    fun onDisplayMessage(message: String) {
        // Posted without change for the reader screen to show.
        readerInputFeedback.postValue(message)
    }

    fun onPaymentProcessing() {
        state.postValue(PaymentState.PROCESSING)
    }

    fun onPaymentReady(currency: String, amount: BigDecimal) {
        val currencyFormat = NumberFormat.getCurrencyInstance()
        // Currency.getInstance needs an ISO 4217 code, so "gbp" is upper-cased to "GBP"; an
        // unknown code throws IllegalArgumentException. The format follows the device's default
        // locale.
        currencyFormat.currency = Currency.getInstance(currency.uppercase())
        formattedAmount.postValue(
            CurrencyFormatWrapper(currencyFormat).format(amount.toDouble())
        )
    }

    /**
     * Selects the prompt animation and instruction for the input the reader asks for; UNKNOWN uses
     * the tap animation with its own message.
     */
    fun onRequestInput(inputMethod: PaymentInputMethod) {
        when (inputMethod) {
            PaymentInputMethod.INSERT -> {
                readerInputIcon.postValue(R.drawable.insert_card_animation)
                readerInputMessage.postValue(context.getString(R.string.always_on_instruction_insert))
            }
            PaymentInputMethod.TAP -> {
                readerInputIcon.postValue(R.drawable.tap_reader_animation)
                readerInputMessage.postValue(context.getString(R.string.always_on_instruction_tap))
            }
            PaymentInputMethod.UNKNOWN -> {
                readerInputIcon.postValue(R.drawable.tap_reader_animation)
                readerInputMessage.postValue(context.getString(R.string.always_on_instruction_unknown))
            }
        }
        // Posted after the prompt values, so the capture screen appears with them already set.
        state.postValue(PaymentState.CAPTURE_PAYMENT_METHOD)
    }

    fun registerEmailAddress(emailAddress: String?) {
        // A null email means nothing to register, so success is posted straight away with no task
        // and no loading.
        if (emailAddress == null) {
            registerEmailAddressSuccess.postValue(Resource.success(true))
            return
        }
        
        donation.value?.data?.donorEmailAddress = emailAddress
        registerEmailAddressSuccess.postValue(Resource.loading())
        val taskData = RegisterEmailAddressData(currentDonationId!!, emailAddress)
        viewModelScope.launch {
            try {
                backgroundTasks.add("registerEmailAddress", taskData)
                registerEmailAddressSuccess.postValue(Resource.success(true))
            } catch (e: Exception) {
                registerEmailAddressSuccess.postValue(Resource.error("Error scheduling task to register email address"))
            }
        }
    }

    fun registerListeners() {
        // Sets a static listener on CampaignService, replacing any listener registered earlier;
        // amountRaisedChanged is called only after this.
        CampaignService.amountRaisedListener = this
    }

    fun removeGiftAid() {
        // Loading is posted before the id check, so a missing id shows loading followed by an
        // error.
        removeGiftAidSuccess.postValue(Resource.loading())
        val donationId = currentDonationId
        if (donationId == null) {
            removeGiftAidSuccess.postValue(Resource.error("No donation ID available"))
            return
        }
        
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Calls the service directly, so this needs the network, unlike the queued
                // actions.
                val taxSchemeRemoved = donationService.excludeTaxScheme(donationId)
                if (taxSchemeRemoved) {
                    existingTaxSchemeApplied.postValue(false)
                } else {
                    existingTaxSchemeApplied.postValue(true)
                }
                removeGiftAidSuccess.postValue(Resource.success(taxSchemeRemoved))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                removeGiftAidSuccess.postValue(Resource.error("Error removing Gift Aid", e))
            }
        }
    }

    fun requestReceipt(emailAddress: String, retainForFutureDonations: Boolean) {
        // Receipts apply only to one-off donations; the check throws to the caller instead of
        // posting an error.
        if (isRecurring(donation)) {
            throw Exception("Cannot request receipt for recurring donation")
        }
        donation.value?.data?.receiptRequested = true
        donation.value?.data?.donorEmailAddress = emailAddress
        requestReceiptSuccess.postValue(Resource.loading())
        val taskData = RequestReceiptData(currentDonationId!!, retainForFutureDonations, emailAddress)
        viewModelScope.launch {
            try {
                backgroundTasks.add("requestReceipt", taskData)
                requestReceiptSuccess.postValue(Resource.success(true))
            } catch (e: Exception) {
                requestReceiptSuccess.postValue(Resource.error("Error requesting receipt"))
            }
        }
    }

    /**
     * Uses setValue throughout, so it must be called on the main thread; selecting the active
     * campaign again also refreshes its total and target.
     */
    fun reset() {
        setSelectedCampaign(campaign.value)
        // Success with null data, so isRecurring returns false and no donation is shown until the
        // next initiation.
        donation.value = Resource.success(null)
        existingTaxSchemeApplied.value = false
        taxSchemeOptionSelected.value = false
        marketingOptionSelected.value = false
        receiptOptionSelected.value = false
        Log.d(TAG, "reset() - clearing donation failure data")
        donationFailureMessage.value = null
        donationFailedItem.value = null
    }
    
    /**
     * Sets the donation failure data
     */
    fun setDonationFailureData(message: String?, item: Item?) {
        // Uses setValue, so it must be called on the main thread.
        Log.d(TAG, "setDonationFailureData called with message='$message', item=$item")
        donationFailureMessage.value = message
        donationFailedItem.value = item
    }

    /**
     * Sets the selected campaign to present to donors
     */
    fun setSelectedCampaign(campaign: Campaign?) {
        _selectedCampaign.value = campaign
        // A null campaign uses the empty-string key, which then caches zero under that key.
        val campaignId = campaign?.id ?: ""
        // A cached total from amountRaisedChanged wins; otherwise the campaign's own totalRaised,
        // or zero, is cached and used. For example, an uncached campaign with totalRaised 500.75
        // caches 500.75 and posts 500.
        val amountRaised = totalAmountsRaised[campaignId] ?:
            totalAmountsRaised.getOrPut(campaignId) { campaign?.totalRaised ?: BigDecimal.ZERO }
        totalAmountRaised.postValue(amountRaised.toInt())
        // A missing target posts 0, and the target is also truncated to whole units.
        fundraisingTarget.postValue(campaign?.fundraisingTarget?.toInt() ?: 0)
    }

    fun submitDataRequests(values: Map<String, Any>) {
        // Like requestReceipt, this refuses recurring donations by throwing rather than posting an
        // error.
        if (isRecurring(donation)) {
            throw Exception("Cannot submit data requests for recurring donation")
        }
        submitDataSuccess.postValue(Resource.loading())
        val taskData = SubmitDataRequestsData(currentDonationId!!, values)
        viewModelScope.launch {
            try {
                backgroundTasks.add("submitDataRequests", taskData)
                submitDataSuccess.postValue(Resource.success(true))
            } catch (e: Exception) {
                submitDataSuccess.postValue(Resource.error("Error submitting data"))
            }
        }
    }

    companion object {
        val TAG = FundraisingViewModel::class.simpleName
        /**
         * The last two values are codes posted as donation error messages by initiateDonation;
         * this one holds readable text instead.
         */
        const val UNABLE_TO_VERIFY_INITIATED_DONATION: String = "Unable to initiate donation"
        const val UNABLE_TO_INITIATE_DONATION: String = "UNABLE_TO_INITIATE_DONATION"
        const val OFFLINE_DONATIONS_UNSUPPORTED: String = "OFFLINE_DONATIONS_UNSUPPORTED"
    }

}
