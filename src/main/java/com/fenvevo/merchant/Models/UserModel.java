/*
 * Keeps the signed-in merchant's state: the session access token, the user details parsed from
 * login and details responses, the product shelves model, and an APIInformation record filled from
 * a launching Intent. The login methods only post rpc actions through the injected rpcManager to
 * the caller's handler; processLoginEvent, given the login response, then stores the token and
 * details, saves the business country and binds push. Most getters read through mUserDetails
 * without null checks, so they need a completed login or details update first. Shelf, VAT and
 * settings fetches write their results into this model and then hand a matching event to
 * CoreState's bus.
 */
package com.fenvevo.merchant.Models;

import android.content.Intent;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Network.json.JsonParsingException;
import com.fenvevo.merchant.Network.rpcActions.rpcActionGetShelfDetails;
import com.fenvevo.merchant.Network.rpcActions.rpcActionGetVats;
import com.fenvevo.merchant.Network.rpcActions.rpcActionLoginWithAccessToken;
import com.fenvevo.merchant.Network.rpcActions.rpcActionLoginWithPassword;
import com.fenvevo.merchant.Network.rpcActions.rpcActionUpdateSettings;
import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventGetDetails;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventGetShelfDetails;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventGetVats;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventLogin;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.events.DetailsUpdatedEvent;
import com.fenvevo.merchant.events.ShelvesLoadedEvent;
import com.fenvevo.merchant.events.VatRatesLoadedEvent;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.push.PushHelper;
import com.fenvevo.merchant.serverdriven.model.Field;
import com.fenvevo.merchant.util.LogUtils;
import com.fenvevo.merchant.util.OSUtils;
import com.fenvevo.readerlib.model.ReaderType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/** UserModel holds all of the information about authenticated user. */
public class UserModel {

    /**
     * Compared with the signup flow type in isDashboardFlowType using equals, so the match is
     * exact and case-sensitive.
     */
    public static final String DASHBOARD_FLOW_TYPE = "dashboard";

    /**
     * Created lazily by APIInformation() and dropped by clearAPIInformation or reset, so the next
     * access starts from a fresh record whose populated flag is false.
     */
    public APIInformation mApiInformation;

    /**
     * Built by initialize, which the constructor calls; reset sets it to null, and
     * fetchUserShelves writes into it on success, so initialize must run again after reset before
     * shelves are fetched.
     */
    public ProductShelvesModel mShelvesModel;

    /**
     * Starts as an empty string, but reset sets it to null, and APIInformation.init sets it to
     * null when the Intent has no affiliate-key extra.
     */
    public String mAffiliateKey = "";

    /**
     * Null until processLoginEvent or a details update response parses it; each update replaces
     * the whole object rather than merging fields.
     */
    public UserDetails mUserDetails;

    /**
     * Session token; isLoggedIn treats any non-null value as logged in. It is separate from the
     * APIInformation record's own mAccessToken.
     */
    public String mAccessToken;

    /**
     * Every network call in this class is posted through this manager.
     */
    public rpcManager mRpcManager;

    /**
     * Receives the rpcManager by injection and builds the empty shelves model, so fetchUserShelves
     * has somewhere to write its results.
     */
    @Inject
    public UserModel(rpcManager manager) {
        mRpcManager = manager;
        initialize();
    }

    /**
     * Maps null to an empty string and returns any other value as it is; for example
     * validate(null) gives "" and validate("x") gives "x".
     */
    public static String validate(String string) {
        return (string != null) ? string : "";
    }

    /**
     * Returns true as soon as one preference reports includesPinPlusGmx, includesPinPlusAir or
     * includesPaxStoneReader. An empty list gives false. isPaymentSettingAllowed uses it as one of
     * its three conditions.
     */
    private boolean containsReaderWithSetup(List<CheckoutPreference> checkoutPreferences) {
        for (final CheckoutPreference preference : checkoutPreferences) {
            if (preference.includesPinPlusGmx() || preference.includesPinPlusAir()
                || preference.includesPaxStoneReader()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Shared by the login and details-update paths. A parse failure is rethrown as an unchecked
     * IllegalStateException before the assignment happens, so mUserDetails keeps its previous
     * value.
     */
    private void updateUserDetails(rpcEventGetDetails rpcEvent) {
        try {
            mUserDetails = rpcEvent.getUserDetails();
        } catch (JsonParsingException e) {
            throw new IllegalStateException("Fatal error parsing user details");
        }
    }

    /**
     * Lazy accessor: it creates the inner record on first use, so all callers share one instance
     * until clearAPIInformation or reset drops it.
     */
    public APIInformation APIInformation() {
        if (mApiInformation == null) {
            mApiInformation = new APIInformation();
        }

        return mApiInformation;
    }

    /**
     * The next APIInformation() call builds an empty record, so isAffiliateTransaction returns
     * false until that record is marked populated again.
     */
    public void clearAPIInformation() {
        mApiInformation = null;
    }

    /**
     * Only the session token is cleared. After this isLoggedIn is false, while the user details
     * stay in place.
     */
    public void clearAccessToken() {
        setAccessToken(null);
    }

    /** Retrieves user shelves from server and returns the data in the public shelvesLoadedEvent. */
    public void fetchUserShelves() {

        // Unlike the login calls, this posts without the extra flag arguments. Both outcomes end
        // with a ShelvesLoadedEvent, built from the error event on failure or from the response on
        // success.
        mRpcManager.postAction(new rpcActionGetShelfDetails(),
            new RpcEventProgressHelper.ResponseProgressHandler<rpcEventGetShelfDetails>() {
                @Override
                public void onError(rpcEvent event) {
                    ShelvesLoadedEvent shelvesLoadedEvent = new ShelvesLoadedEvent(event);
                    CoreState.getBus().f(shelvesLoadedEvent);
                }

                @Override
                public void onSuccess(rpcEventGetShelfDetails response) {
                    // The shelves are replaced and sorted before the event goes out, so listeners
                    // see the sorted list. mShelvesModel must be non-null, meaning initialize has
                    // run since the last reset.
                    mShelvesModel.setShelves(response.getShelves());
                    mShelvesModel.sortShelves();
                    ShelvesLoadedEvent shelvesLoadedEvent = new ShelvesLoadedEvent(response);
                    CoreState.getBus().f(shelvesLoadedEvent);
                }
            });
    }

    /**
     * Fetches VAT rates and stores them in the user details data. Like fetchUserShelves, it always
     * ends with a VatRatesLoadedEvent that carries either the error event or the response.
     */
    public void fetchVatRates() {
        mRpcManager.postAction(new rpcActionGetVats(),
            new RpcEventProgressHelper.ResponseProgressHandler<rpcEventGetVats>() {
                @Override
                public void onError(rpcEvent rpcEvent) {
                    VatRatesLoadedEvent vatRatesLoadedEvent = new VatRatesLoadedEvent(rpcEvent);
                    CoreState.getBus().f(vatRatesLoadedEvent);
                }

                @Override
                public void onSuccess(rpcEventGetVats rpcEvent) {
                    // A parse failure is only logged here and the previous rates stay in place,
                    // but the loaded event is still sent. onVatUpdateResponse throws in the same
                    // case. mUserDetails and its data must be present.
                    try {
                        mUserDetails.getData().setVatRates(rpcEvent.getVatRates());
                    } catch (JsonParsingException e) {
                        Log.e("Error parsing VAT rates. " + e.getMessage());
                    }
                    VatRatesLoadedEvent vatRatesLoadedEvent = new VatRatesLoadedEvent(rpcEvent);
                    CoreState.getBus().f(vatRatesLoadedEvent);
                }
            });
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Like the other feature-setting getters in this class, this reads straight through
     * mUserDetails.getSettings(), so it needs user details to be loaded.
     */
    public FeatureSetting getAdvancedModeFeatureSetting() {
        return mUserDetails.getSettings().getAdvancedMode();
    }

    public String getAffiliateKey() {
        return mAffiliateKey;
    }

    public FeatureSetting getBarcodeScannerFeatureSetting() {
        return mUserDetails.getSettings().getBarcodeScanner();
    }

    public List<BrandingLogo> getBrandingLogos() {
        return mUserDetails.getData().getBrandingLogos();
    }

    /**
     * Most business getters below go through this, so they share its need for loaded user details.
     */
    public UserDetails.Business getBusiness() {
        return mUserDetails.getBusiness();
    }

    /**
     * Returns null when the business has no merchant category, instead of dereferencing it.
     */
    public String getBusinessCategoryCode() {
        if (getBusiness().getMerchantCategory() == null) {
            return null;
        }
        return getBusiness().getMerchantCategory().getCode();
    }

    /**
     * ISO code of the business country. processLoginEvent saves it into the user preferences, and
     * getLocalisedBusinessCountryName builds a Locale from it.
     */
    public String getBusinessCountryCode() {
        return getBusiness().getCountry().getIsoCode();
    }

    public String getBusinessName() {
        return getBusiness().getBusinessName();
    }

    /**
     * Unlike most getters here, it checks both the user details and their data for null, so it
     * returns null before login instead of throwing.
     */
    public Campaign getCampaign() {
        if (getUserDetails() != null && getUserDetails().getData() != null) {
            return getUserDetails().getData().getCampaign();
        }
        return null;
    }

    public FeatureSetting getCardFeatureSetting() {
        return mUserDetails.getSettings().getCard();
    }

    public FeatureSetting getCashPaymentFeatureSetting() {
        return mUserDetails.getSettings().getCashPayment();
    }

    /**
     * Returns an empty list rather than null before user details exist, so loops such as the one
     * in getSelectedCheckoutPreference simply run zero times.
     */
    public List<CheckoutPreference> getCheckoutPreferences() {
        return mUserDetails != null ? mUserDetails.getCheckoutPreferences()
            : Collections.<CheckoutPreference>emptyList();
    }

    /**
     * Returns null when the user data has no signup block.
     */
    public String getCompleteSignupLabel() {
        if (mUserDetails.getData().getSignup() == null) {
            return null;
        }
        return mUserDetails.getData().getSignup().getLabel();
    }

    /**
     * Returns null when the user data has no signup block. isDashboardSignupComplete reads a null
     * result as signup finished.
     */
    public String getDashboardSignupUrl() {
        if (mUserDetails == null) {
            LogUtils.sendLogToBackend("UserDetails is null");
        }

        if (mUserDetails.getData().getSignup() == null) {
            return null;
        }
        return mUserDetails.getData().getSignup().getUrl();
    }

    /**
     * The first entry of the stored list counts as the default, so the result depends on list
     * order. An empty list gives null.
     */
    public VatRate getDefaultVatRate() {
        if (getVatRates().isEmpty()) {
            return null;
        }
        return getVatRates().get(0);
    }

    /**
     * Builds a Locale with language en and the business country code, so the name comes out in
     * English; for example, the code FR gives France. The ternary falls back to the validated
     * English name from the user details only when getDisplayCountry returns null.
     */
    public String getLocalisedBusinessCountryName() {
        final String countryCode = getBusinessCountryCode();
        final Locale locale = new Locale("en", countryCode);
        final String displayCountry = locale.getDisplayCountry();

        return displayCountry != null ? displayCountry
            : validate(getBusiness().getCountry().getEnName());
    }

    public String getMerchantCode() {
        return getBusiness().getMerchantCode();
    }

    public String getMerchantEmail() {
        return mUserDetails.getUser().getEMail();
    }

    public FeatureSetting getMobilePaymentFeatureSetting() {
        return mUserDetails.getSettings().getMobilePayment();
    }

    public FeatureSetting getReaderPaymentFeatureSetting() {
        return mUserDetails.getSettings().getReaderPayment();
    }

    public FeatureSetting getReferralFeatureSetting() {
        return mUserDetails.getSettings().getReferral();
    }

    /**
     * Searches linearly for the preference whose id equals the id stored in settings. Before login
     * the id is -1 and the list is empty, so the result is null.
     */
    public CheckoutPreference getSelectedCheckoutPreference() {
        final int selectedCheckoutPreferenceId = getSelectedCheckoutPreferenceId();
        for (final CheckoutPreference preference : getCheckoutPreferences()) {
            if (selectedCheckoutPreferenceId == preference.getId()) {
                return preference;
            }
        }
        return null;
    }

    /**
     * Returns -1 when no user details are loaded. getSelectedCheckoutPreference relies on this
     * value to match no preference.
     */
    public int getSelectedCheckoutPreferenceId() {
        if (mUserDetails != null) {
            return mUserDetails.getSettings().getCheckoutPreferenceId();
        }
        return -1;
    }

    /**
     * Calls getSelectedCheckoutPreference twice, and each call repeats the search. Returns null
     * when no preference matches the selected id.
     */
    public ReaderType getSelectedReaderType() {
        if (getSelectedCheckoutPreference() == null) {
            return null;
        }
        return getSelectedCheckoutPreference().getReaderType();
    }

    public String getServerCurrencyCode() {
        return getBusiness().getCountry().getCurrency().getCode();
    }

    public boolean getServerSetting_IncludingVat() {
        return mUserDetails.getSettings().isIncludeVat();
    }

    public ProductShelvesModel getShelvesModel() {
        return mShelvesModel;
    }

    public String getStoneCredentials() {
        return mUserDetails.getUser().getStoneCredentials();
    }

    public String getSupportPhoneNumber() {
        return mUserDetails.getData().getSupportPhone().getUnformatted();
    }

    public List<Field> getTerminalDescriptionFields() {
        return mUserDetails.getDescription();
    }

    public List<BigDecimal> getTipRates() {
        return mUserDetails.getSettings().getTipRates();
    }

    public FeatureSetting getTippingFeatureSetting() {
        return mUserDetails.getSettings().getTipping();
    }

    public UserDetails getUserDetails() {
        return mUserDetails;
    }

    public String getUserVisibleSupportPhoneNumber() {
        return mUserDetails.getData().getSupportPhone().getFormatted();
    }

    /**
     * Linear search by id over getVatRates. For example, id 7 against rates with ids 1 and 2 gives
     * null.
     */
    public VatRate getVatRate(final int id) {
        for (final VatRate vatRate : getVatRates()) {
            if (vatRate.getId() == id) {
                return vatRate;
            }
        }
        return null;
    }

    /**
     * Reads through the user details and their data without null checks, unlike getCampaign, so it
     * needs details to be loaded.
     */
    public ArrayList<VatRate> getVatRates() {
        return getUserDetails().getData().getVatRates();
    }

    public FeatureSetting getVirtualTerminalPaymentFeatureSetting() {
        return mUserDetails.getSettings().getVirtualTerminalPayment();
    }

    /**
     * Besides the constructor, any caller can use this to get a fresh empty shelves model. Doing
     * so discards any shelves loaded before.
     */
    public void initialize() {
        mShelvesModel = new ProductShelvesModel();
    }

    public boolean isAdvancedModeOn() {
        return getAdvancedModeFeatureSetting().isEnabled();
    }

    /**
     * True only after the APIInformation record has been marked populated. The call creates the
     * record if none exists yet.
     */
    public boolean isAffiliateTransaction() {
        return APIInformation().isApiInformationPopulated();
    }

    /**
     * All three checks must hold: a signup block exists, its flow type is non-null, and that type
     * equals DASHBOARD_FLOW_TYPE exactly. For example, "Dashboard" gives false.
     */
    public boolean isDashboardFlowType() {
        return mUserDetails.getData().getSignup() != null
            && mUserDetails.getData().getSignup().getSignupFlowType() != null
            && mUserDetails.getData().getSignup().getSignupFlowType().equals(DASHBOARD_FLOW_TYPE);
    }

    /**
     * Signup counts as complete when no signup URL is present, which includes the case where there
     * is no signup block at all.
     */
    public boolean isDashboardSignupComplete() {
        return getDashboardSignupUrl() == null;
    }

    public boolean isEmployeesEnabled() {
        return mUserDetails.getSettings().isEmployeesEnabled();
    }

    /**
     * Checks the session token in mAccessToken. The token stored in the APIInformation record
     * plays no part.
     */
    public boolean isLoggedIn() {
        return getAccessToken() != null;
    }

    /**
     * A master account is any user that is not a sub-account.
     */
    public boolean isMasterAccount() {
        return !mUserDetails.getUser().isSubAccount();
    }

    public boolean isMigratedPaylevenBr() {
        return mUserDetails.getUser().isMigratedPaylevenBr();
    }

    /**
     * True only when cash and mobile payment are both UNAVAILABLE and reader payment has any other
     * setting. The comparisons use ==, so they check against the FeatureSetting.UNAVAILABLE
     * constant itself.
     */
    public boolean isOnlyReaderPaymentAvailable() {
        return getCashPaymentFeatureSetting() == FeatureSetting.UNAVAILABLE
            && getMobilePaymentFeatureSetting() == FeatureSetting.UNAVAILABLE
            && getReaderPaymentFeatureSetting() != FeatureSetting.UNAVAILABLE;
    }

    /**
     * Allowed when any of three conditions holds: mobile payment can be changed; some preference
     * has a reader that needs setup; or reader payment can be changed and there is more than one
     * checkout preference to choose from. For example, reader change allowed with a single plain
     * preference and mobile change not allowed gives false.
     */
    public boolean isPaymentSettingAllowed() {
        return getMobilePaymentFeatureSetting().isChangeAllowed()
            || containsReaderWithSetup(getCheckoutPreferences())
            || (getReaderPaymentFeatureSetting().isChangeAllowed()
            && getCheckoutPreferences().size() > 1);
    }

    public boolean isPrintingUnavailable() {
        return mUserDetails.getSettings().isPrintersUnavailable();
    }

    /**
     * Returns false when there is no signup block; otherwise it returns that block's enforced
     * flag.
     */
    public boolean isSignupEnforced() {
        return mUserDetails.getData().getSignup() != null && mUserDetails.getData()
            .getSignup().isEnforced();
    }

    /**
     * Binds push to the merchant code and then checks the push notification state, so user details
     * must already be loaded.
     */
    public void linkToPushProvider() {
        PushHelper.bindMerchant(getBusiness().getMerchantCode());
        PushHelper.checkPushNotificationsState();
    }

    /**
     * Logs in with the token held in the APIInformation record, not mAccessToken, so that record's
     * token must be set first, for example by init. The response goes only to the given handler;
     * this method stores nothing.
     */
    public void logInWithAccessToken(RpcEventProgressHelper.RpcEventHandler rpcEventHandler) {
        mRpcManager.postAction(new rpcActionLoginWithAccessToken(APIInformation().getAccessToken()),
            true, null, rpcEventHandler);
    }

    /**
     * Posts a password login carrying the keep-logged-in flag. As with the token login, the result
     * reaches only the handler and nothing is stored here.
     */
    public void logInWithPassword(String email, String password, boolean keepLoggedIn,
        RpcEventProgressHelper.RpcEventHandler rpcEventHandler) {
        rpcActionLoginWithPassword rpcAction =
            new rpcActionLoginWithPassword(email, password, keepLoggedIn);
        mRpcManager.postAction(rpcAction, true, null, rpcEventHandler);
    }

    /**
     * Replaces the user details and then sends DetailsUpdatedEvent. When parsing throws, the event
     * is never sent.
     */
    public void onUserDetailsUpdateResponse(rpcEventGetDetails rpcEvent) {
        updateUserDetails(rpcEvent);
        CoreState.getBus().f(new DetailsUpdatedEvent());
    }

    /**
     * Stricter than the VAT success handler in fetchVatRates: a parse failure is logged and then
     * rethrown. DetailsUpdatedEvent is therefore sent only after the rates were stored.
     */
    public void onVatUpdateResponse(rpcEventGetVats rpcEvent) {
        try {
            mUserDetails.getData().setVatRates(rpcEvent.getVatRates());
        } catch (JsonParsingException e) {
            Log.e(e.toString());
            throw new IllegalStateException("Error parsing VAT rates");
        }
        CoreState.getBus().f(new DetailsUpdatedEvent());
    }

    /**
     * Order matters. The token is set first and the details are parsed next; only then can the
     * country code and merchant code be read for the preferences and for push binding. If parsing
     * throws, the token has already been set.
     */
    public void processLoginEvent(rpcEventLogin rpcEvent) {
        setAccessToken(rpcEvent.getAccessToken());
        updateUserDetails(rpcEvent);
        CoreState.Instance().getUserPreferences().setCountry(getBusinessCountryCode());
        linkToPushProvider();
    }

    /**
     * Drops the shelves, the affiliate key and the API information but keeps the access token and
     * user details, so isLoggedIn is unchanged. The affiliate key becomes null rather than its
     * initial empty string.
     */
    public void reset() {
        mShelvesModel = null;
        mAffiliateKey = null;
        mApiInformation = null;
    }

    /**
     * Sends the settings change only while an access token is present; otherwise it just logs. On
     * success the reply is treated as fresh user details and goes through
     * onUserDetailsUpdateResponse. The caller's handler is passed to the progress handler's
     * constructor.
     */
    public void sendUserSettingsUpdate(rpcActionUpdateSettings rpcAction,
        RpcEventProgressHelper.RpcEventHandler eventHandler) {
        if (isLoggedIn()) {
            mRpcManager.postAction(rpcAction, true, null,
                new RpcEventProgressHelper.ResponseProgressHandler<rpcEventGetDetails>(eventHandler) {
                    @Override
                    public void onError(rpcEvent rpcEvent) {

                    }

                    @Override
                    public void onSuccess(rpcEventGetDetails rpcEvent) {
                        onUserDetailsUpdateResponse(rpcEvent);
                    }
                });
        } else {
            Log.e("changeSetting - User is not logged in");
        }
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public void setAffiliateKey(String affiliateKey) {
        mAffiliateKey = affiliateKey;
    }

    /**
     * Inner record filled from a launching Intent and from setters. It holds receipt contacts,
     * currency, extra info, callback targets and the token used by logInWithAccessToken. Because
     * the class is inner and its constructor private, only the enclosing model's APIInformation()
     * creates it, and its init can write the outer model's affiliate key.
     */
    public class APIInformation {

        /**
         * String constants for callback types. setCallbackType accepts any string without checking
         * it against them.
         */
        public static final String TYPE_ACTIVITY_FOR_RESULT = "activity_for_result";

        public static final String TYPE_CALLBACK_URL = "callback_url";

        public static final String TYPE_CALLBACK_ACTIVITY = "callback_activity";

        public String mAppId = "";

        public String mReceiptPhoneNumber = "";

        public String mReceiptEmailAddress = "";

        public String mAccessToken;

        public String mCurrencyCode = "";

        /**
         * addAdditionalInfo merges into this map, so entries accumulate across calls.
         */
        public Map<String, String> mAdditionalInfo = new HashMap<>();

        public int mFailedResultCode;

        /**
         * Read by the outer isAffiliateTransaction and set only through
         * setApiInformationPopulated.
         */
        public boolean mApiInformationPopulated;

        public boolean mIsStartedFromOldApi;

        public String mCallbackType;

        public String mCallbackActivity;

        public String mCallbackUrl;

        public String mCallbackUrlSuccess;

        public String mCallbackUrlFailure;

        public String mForeignTransactionId;

        private APIInformation() {}

        /**
         * putAll merges, and a key present in both maps takes the new value. For example, {a=1}
         * followed by {a=2, b=3} leaves {a=2, b=3}.
         */
        public void addAdditionalInfo(final Map<String, String> additionalInfo) {
            mAdditionalInfo.putAll(additionalInfo);
        }

        public String getAccessToken() {
            return mAccessToken;
        }

        public Map<String, String> getAdditionalInfo() {
            return mAdditionalInfo;
        }

        public String getAppId() {
            return mAppId;
        }

        public String getCallbackActivity() {
            return mCallbackActivity;
        }

        public String getCallbackType() {
            return mCallbackType;
        }

        public String getCallbackUrl() {
            return mCallbackUrl;
        }

        public String getCallbackUrlForFailure() {
            return mCallbackUrlFailure;
        }

        public String getCallbackUrlForSuccess() {
            return mCallbackUrlSuccess;
        }

        public String getCurrency() {
            return mCurrencyCode;
        }

        public int getFailedResultCode() {
            return mFailedResultCode;
        }

        public String getForeignTransactionId() {
            return mForeignTransactionId;
        }

        public String getReceiptEmailAddress() {
            return mReceiptEmailAddress;
        }

        public String getReceiptPhoneNumber() {
            return mReceiptPhoneNumber;
        }

        public void init(Intent intent) {
            new StringBuilder("initializing APIInformation with: ").append(
                OSUtils.convertBundleToMap(intent.getExtras()));
            // This unqualified call resolves to the outer UserModel.setAffiliateKey, since this
            // class declares no method of that name. A missing extra gives null.
            setAffiliateKey(intent.getStringExtra("affiliate-key"));
            // This resolves to the record's own setAccessToken, so the session token in UserModel
            // is left unchanged.
            setAccessToken(intent.getStringExtra("access-token"));
        }

        public boolean isApiInformationPopulated() {
            return mApiInformationPopulated;
        }

        public boolean isStartedFromOldApi() {
            return mIsStartedFromOldApi;
        }

        public void setAccessToken(String accessToken) {
            mAccessToken = accessToken;
        }

        public void setApiInformationPopulated(boolean isInitialized) {
            mApiInformationPopulated = isInitialized;
        }

        public void setAppId(String appId) {
            mAppId = appId;
        }

        public void setCallbackActivity(String callbackActivity) {
            mCallbackActivity = callbackActivity;
        }

        public void setCallbackType(String callbackType) {
            mCallbackType = callbackType;
        }

        public void setCallbackUrl(String callbackUrl) {
            mCallbackUrl = callbackUrl;
        }

        /**
         * Sets the success and failure URLs together. The single callback URL field is separate
         * and is left untouched.
         */
        public void setCallbackUrls(String successUrl, String failureUrl) {
            mCallbackUrlSuccess = successUrl;
            mCallbackUrlFailure = failureUrl;
        }

        public void setCurrency(String currency) {
            mCurrencyCode = currency;
        }

        public void setFailedResultCode(int failedResultCode) {
            mFailedResultCode = failedResultCode;
        }

        public void setForeignTransactionId(final String foreignTransactionId) {
            mForeignTransactionId = foreignTransactionId;
        }

        public void setIsStartedFromOldApi(boolean isStartedFromOldApi) {
            mIsStartedFromOldApi = isStartedFromOldApi;
        }

        public void setReceiptEmailAddress(String email) {
            mReceiptEmailAddress = email;
        }

        public void setReceiptPhoneNumber(String phone) {
            mReceiptPhoneNumber = phone;
        }

        /**
         * The output leaves out the access token, callback type, callback URL, foreign transaction
         * id and old-API flag.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("APIInformation{");
            sb.append("mAppId='").append(mAppId).append('\'');
            sb.append(", mReceiptPhoneNumber='").append(mReceiptPhoneNumber).append('\'');
            sb.append(", mReceiptEmailAddress='").append(mReceiptEmailAddress).append('\'');
            sb.append(", mCurrencyCode='").append(mCurrencyCode).append('\'');
            sb.append(", mAdditionalInfo=").append(mAdditionalInfo);
            sb.append(", mFailedResultCode=").append(mFailedResultCode);
            sb.append(", mApiInformationPopulated=").append(mApiInformationPopulated);
            sb.append(", mCallbackActivity='").append(mCallbackActivity).append('\'');
            sb.append(", mCallbackUrlSuccess='").append(mCallbackUrlSuccess).append('\'');
            sb.append(", mCallbackUrlFailure='").append(mCallbackUrlFailure).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
