/*
 * Wraps the SharedPreferences instance taken from CoreState and stores app settings, login data,
 * card reader pairing details and UI flags under fixed string keys. Most values go through typed
 * getters and setters. The setKV overloads write with commit(), while many other setters use
 * apply(). Keys for migrated terminal data and referral flags get the current merchant code
 * appended by convertToPerMerchantKey, so their values depend on which UserModel CoreState holds
 * at call time. getPinPlusAirConnectionMode is computed from CoreState and the injected
 * BluetoothHelper instead of from stored data.
 */
package com.fenvevo.merchant.managers;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.ManchesterPreferences;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.jsonRpcUtilities.jsonUtil;
import com.fenvevo.merchant.util.Utils;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderType;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Wrapper for Shared Preferences to easy for Shared Preferences storing and retrieving data.
 */
public class PreferencesManager {
    public static final String PREFERENCE_PIN_PLUS_BATTERY_LEVEL_LOW_COUNTER = "battery_low_counter";
    public static final String KEY_ENVIRONMENT_NAME = "environment_name";


    /**
     * Assigned by PreferencesManager$$MemberInjector from the toothpick scope; it is read only by
     * getPinPlusAirConnectionMode.
     */
    @Inject
    public BluetoothHelper mBluetoothHelper;

    /**
     * Backing store for every key in this class; clear() empties all of it.
     */
    public final SharedPreferences mPreferences;
    public final Utils.DeviceUuidFactory mDeviceUUID;

    public static final String PREFERENCE_IS_THREE_G = "is_three_g";
    public static final String PREFERENCE_USER_NAME = "user.name";
    public static final String PREFERENCE_PASSWORD = "user.password";
    public static final String PREFERENCE_COUNTRY = "user.country";

    public static final String PREFERENCE_SALES_FORCE_ID = "sales_force.id";
    public static final String PREFERENCE_MIGRATED_STONE_MERCHANT_FIRST_SESSION = "migrated_stone_merchant.first_session";

    public static final String PREFERENCE_PIN_PLUS_AIR_BT_SMART_ADDRESS = "pp.air_smart_address";
    public static final String PREFERENCE_PIN_PLUS_AIR_BT_SMART_NAME = "pp.air_smart_name";
    public static final String PREFERENCE_PIN_PLUS_AIR_HAS_PIN_PAD = "pp.air_has_pinpad";

    public static final String PREFERENCE_PIN_PLUS_GMX_BT_SMART_ADDRESS = "pp.bt_address";
    public static final String PREFERENCE_PIN_PLUS_GMX_BT_SMART_NAME = "pp.bt_name";

    public static final String PREFERENCE_PIN_PLUS_WUBLE = "pp.is_wuble";
    public static final String PREFERENCE_PIN_PLUS_CONNECTION_MODE = "pp.connection_mode";
    public static final String PREFERENCE_PIN_LITE = "pp.is_pinlite";
    public static final String PREFERENCE_PIN_CSR = "pp.is_pincsr";
    public static final String PREFERENCE_LEAVE_PROTECTED_MODE_COMMAND = "pp.protected_cmd";
    public static final String PREFERENCE_PIN_PLUS_AUDIO_MANCHESTER = "pp.audio_manchester";

    public static final String PREFERENCE_PAX_STONE_MAC_ADDRESS = "pax_stone.mac_address";
    public static final String PREFERENCE_PAX_STONE_NAME = "pax_stone.name";
    public static final String PREFERENCE_PAX_STONE_SERIAL = "pax_stone.serial";

    public static final String PREFERENCE_MANCHESTER_RX = "manchester.rx";
    public static final String PREFERENCE_MANCHESTER_TX = "manchester.tx";
    public static final String PREFERENCE_MANCHESTER_VOICE_REC = "manchester.voice_rec";

    public static final String PREFERENCE_LAST_LOGGED_IN_MID = "user.lastMid";
    public static final String PREFERENCE_REFERRAL_BANNER_SEEN = "referral.banner_seen";
    public static final String PREFERENCE_REFERRAL_BANNER_TAPPED = "referral.banner_tapped";
    public static final String PREFERENCE_REFERRAL_BUTTON_TAPPED = "referral.button_tapped";
    public static final String PREFERENCE_REFERRAL_BANNER_DISMISSED = "referral.banner_dismissed";
    public static final String KEY_STONE_ENVIRONMENT = "stone_environment_name";
    public static final String KEY_PYTHIA_ENVIRONMENT = "pythia_environment_name";
    /**
     * Prefix for per-permission flags: permission "X" is stored under the key "can_ask_X".
     */
    public static final String PREFERENCE_CAN_ASK_PERMISSION_PREFIX = "can_ask_";

    /**
     * Runs CoreState injection on this object first, then takes the SharedPreferences from
     * CoreState. When the object is built through the factory, its member injector also assigns
     * mBluetoothHelper after this constructor returns.
     */
    public PreferencesManager() {
        CoreState.Instance().inject(this);

        mPreferences = CoreState.Instance().get(SharedPreferences.class);
        mDeviceUUID = new Utils.DeviceUuidFactory();
    }

    /**
     * Only PINPLUS_GMX and PINPLUS_AIR have a name key. Any other reader type throws
     * IllegalStateException, and a null type throws NullPointerException from the enum switch.
     */
    public static String getKeyForPinPlusBluetoothDeviceName(final ReaderType readerType) {
        switch (readerType) {
            case PINPLUS_GMX:
                return PREFERENCE_PIN_PLUS_GMX_BT_SMART_NAME;
            case PINPLUS_AIR:
                return PREFERENCE_PIN_PLUS_AIR_BT_SMART_NAME;
            default:
                throw new IllegalStateException("Not such key for reader type: " + readerType);
        }
    }

    /**
     * Appends "#" and the merchant code of the UserModel in CoreState; for example
     * "pax_stone.serial" with merchant code M1 becomes "pax_stone.serial#M1". With no user the
     * bare name is used, so a value written before login is not seen by the same getter after
     * login, and the reverse also holds.
     */
    private String convertToPerMerchantKey(final String name) {
        final UserModel user = CoreState.Instance().get(UserModel.class);
        if (user == null) {
            return name;
        }
        return String.format("%s#%s", name, user.getMerchantCode());
    }

    /**
     * Written with commit() through setKV; reads as false when never set.
     */
    public void setIsThreeG(boolean threeG) {
        setKV(PREFERENCE_IS_THREE_G, threeG);
    }

    public boolean isThreeG() {
        return getBoolean(PREFERENCE_IS_THREE_G, false);
    }

    /**
     * The flag name is used as the key as is, so it shares the key space with every other key
     * here; an unset flag reads as false.
     */
    public void setFeatureFlag(final String flag, final boolean enabled) {
        mPreferences.edit().putBoolean(flag, enabled).apply();
    }

    public boolean getFeatureFlag(final String featureFlag) {
        return mPreferences.getBoolean(featureFlag, false);
    }

    /**
     * Null or empty input stores null, which SharedPreferences treats as removing the key, so
     * getHashedPassword then returns null. Otherwise the result of jsonUtil.sha256 is stored.
     */
    public void setPassword(final String value) {
        setKV(PREFERENCE_PASSWORD, !TextUtils.isEmpty(value) ? jsonUtil.sha256(value) : null);
    }

    /**
     * Stores the given string unchanged and uses the same key as setPassword.
     */
    public void setHashedPassword(final String sha256) {
        setKV(PREFERENCE_PASSWORD, sha256);
    }

    public String getHashedPassword() {
        return getString(PREFERENCE_PASSWORD, null);
    }

    public void setSalesForceId(final String id) {
        mPreferences.edit().putString(PREFERENCE_SALES_FORCE_ID, id).apply();
    }

    public String getSalesForceId() {
        return mPreferences.getString(PREFERENCE_SALES_FORCE_ID, null);
    }

    public void setIsMigratedStoneMerchantFirstSession(final boolean isFirstSession) {
        mPreferences.edit().putBoolean(PREFERENCE_MIGRATED_STONE_MERCHANT_FIRST_SESSION, isFirstSession).apply();
    }

    public boolean isMigratedStoneMerchantFirstSession() {
        return mPreferences.getBoolean(PREFERENCE_MIGRATED_STONE_MERCHANT_FIRST_SESSION, false);
    }

    /**
     * Per-merchant key; see convertToPerMerchantKey for how the merchant code is appended.
     */
    public void setMigratedPaxStoneSerial(final String serial) {
        mPreferences.edit().putString(convertToPerMerchantKey(PREFERENCE_PAX_STONE_SERIAL), serial).apply();
    }

    public String getMigratedPaxStoneSerial() {
        return mPreferences.getString(convertToPerMerchantKey(PREFERENCE_PAX_STONE_SERIAL), null);
    }

    public void setLeaveProtectedModeCommand(final String command) {
        mPreferences.edit().putString(PREFERENCE_LEAVE_PROTECTED_MODE_COMMAND, command).apply();
    }

    public String getLeaveProtectedModeCommand() {
        return mPreferences.getString(PREFERENCE_LEAVE_PROTECTED_MODE_COMMAND, null);
    }

    public void setMigratedPaxStoneName(final String name) {
        mPreferences.edit().putString(convertToPerMerchantKey(PREFERENCE_PAX_STONE_NAME), name).apply();
    }

    public String getMigratedPaxStoneName() {
        return mPreferences.getString(convertToPerMerchantKey(PREFERENCE_PAX_STONE_NAME), null);
    }

    public void setPaxStoneDefaultMacAddress(final String macAddress) {
        mPreferences.edit().putString(convertToPerMerchantKey(PREFERENCE_PAX_STONE_MAC_ADDRESS), macAddress).apply();
    }

    public String getPaxStoneDefaultMacAddress() {
        return mPreferences.getString(convertToPerMerchantKey(PREFERENCE_PAX_STONE_MAC_ADDRESS), null);
    }

    /**
     * True when either the serial or the MAC address is stored under the current merchant's key;
     * the stored name is not checked.
     */
    public boolean hasTerminalMigrationData() {
        return getMigratedPaxStoneSerial() != null || getPaxStoneDefaultMacAddress() != null;
    }

    /**
     * Unlike the migrated terminal keys, this key is shared by all merchants.
     */
    public void setPinPlusAirBtSmartAddress(final String address) {
        setKV(PREFERENCE_PIN_PLUS_AIR_BT_SMART_ADDRESS, address);
    }

    public String getPinPlusAirBtSmartAddress() {
        return mPreferences.getString(PREFERENCE_PIN_PLUS_AIR_BT_SMART_ADDRESS, null);
    }

    public void setPinPlusAirHasPinPad(final boolean hasPinPad) {
        setKV(PREFERENCE_PIN_PLUS_AIR_HAS_PIN_PAD, hasPinPad);
    }

    public boolean getPinPlusAirHasPinPad() {
        return mPreferences.getBoolean(PREFERENCE_PIN_PLUS_AIR_HAS_PIN_PAD, false);
    }

    /**
     * Throws for any reader type other than PINPLUS_GMX and PINPLUS_AIR, through
     * getKeyForPinPlusBluetoothDeviceName.
     */
    public void setPinPlusBluetoothDeviceName(final ReaderType readerType, final String name) {
        setKV(getKeyForPinPlusBluetoothDeviceName(readerType), name);
    }

    public String getPinPlusBluetoothDeviceName(final ReaderType readerType) {
        return mPreferences.getString(getKeyForPinPlusBluetoothDeviceName(readerType), null);
    }

    public void setPinPlusGmxBtSmartAddress(final String address) {
        setKV(PREFERENCE_PIN_PLUS_GMX_BT_SMART_ADDRESS, address);
    }

    public String getPinPlusGmxBtSmartAddress() {
        return mPreferences.getString(PREFERENCE_PIN_PLUS_GMX_BT_SMART_ADDRESS, null);
    }

    public void setPinPlusIsWubleReader(final boolean isWuble) {
        setKV(PREFERENCE_PIN_PLUS_WUBLE, isWuble);
    }

    public boolean getPinPlusIsWubleReader() {
        return mPreferences.getBoolean(PREFERENCE_PIN_PLUS_WUBLE, false);
    }

    /**
     * Stores the enum ordinal, not the name, so reordering or inserting ConnectionMode constants
     * changes what saved values mean. connectionMode must be non-null because ordinal() is called
     * on it.
     */
    public void setPinPlusGmxConnectionMode(ConnectionMode connectionMode) {
        setKV(PREFERENCE_PIN_PLUS_CONNECTION_MODE, connectionMode.ordinal());
    }

    public ConnectionMode getPinPlusGmxConnectionMode() {
        // Mode index 2 is used both as default and as fallback for out-of-range values
        int type = mPreferences.getInt(PREFERENCE_PIN_PLUS_CONNECTION_MODE, 2);
        // Catches ordinals saved by a longer enum; for example, a stored 5 with fewer than six
        // constants becomes 2. Index 2 itself must exist in ConnectionMode.
        if (type >= ConnectionMode.values().length) {
            type = 2;
        }
        return ConnectionMode.values()[type];
    }

    /**
     * Computed on each call and never read from preferences: the result is CABLE only when
     * CoreState reports isDhlApp and the helper reports no BTLE support, and BLUETOOTH_SMART
     * otherwise. Because of the &&, the helper is consulted only in the first case.
     */
    public ConnectionMode getPinPlusAirConnectionMode() {
        if (CoreState.Instance().isDhlApp() &&
                !mBluetoothHelper.isBTLECapable()) {
            return ConnectionMode.CABLE;
        } else {
            return ConnectionMode.BLUETOOTH_SMART;
        }
    }

    public void setPinPlusIsPinLiteReader(final boolean isPinLite) {
        setKV(PREFERENCE_PIN_LITE, isPinLite);
    }

    public boolean getPinPlusIsPinLiteReader() {
        return mPreferences.getBoolean(PREFERENCE_PIN_LITE, false);
    }

    public void setPinPlusIsPinCSRReader(final boolean isCsr) {
        setKV(PREFERENCE_PIN_CSR, isCsr);
    }

    public boolean getPinPlusIsPinCSRReader() {
        return mPreferences.getBoolean(PREFERENCE_PIN_CSR, false);
    }

    public void setUserName(final String userName) {
        setKV(PREFERENCE_USER_NAME, userName);
    }

    /**
     * Reads the value written by setUserName; both use the user.name key.
     */
    public String getEmailAddress() {
        return mPreferences.getString(PREFERENCE_USER_NAME, null);
    }

    public void setCountry(final String value) {
        mPreferences.edit().putString(PREFERENCE_COUNTRY, value).apply();
    }

    public String getCountry() {
        return mPreferences.getString(PREFERENCE_COUNTRY, null);
    }

    /**
     * The setKV overloads write with commit(), which persists synchronously on the calling thread,
     * unlike the apply() used by most other setters.
     */
    public void setKV(final String key, final boolean value) {
        mPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * A null value removes the key; resetManchesterPreferences depends on this.
     */
    public void setKV(final String key, final String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    public void setKV(final String key, final int value) {
        mPreferences.edit().putInt(key, value).commit();
    }

    public UUID getDeviceUUID() {
        return mDeviceUUID.getDeviceUuid();
    }

    /**
     * Writes the rx divider, the tx divider and the voice flag as three separate commits.
     */
    public void setManchesterPreferences(ManchesterPreferences preferences) {
        setKV(PREFERENCE_MANCHESTER_RX, preferences.getRxDivider());
        setKV(PREFERENCE_MANCHESTER_TX, preferences.getTxDivider());
        setKV(PREFERENCE_MANCHESTER_VOICE_REC, preferences.isUseVoiceRec());
    }

    /**
     * Missing entries fall back to rx 20, tx 20 and voice true.
     */
    public ManchesterPreferences getManchesterPreferences() {
        int rx = mPreferences.getInt(PREFERENCE_MANCHESTER_RX, 20);
        int tx = mPreferences.getInt(PREFERENCE_MANCHESTER_TX, 20);
        boolean voice = mPreferences.getBoolean(PREFERENCE_MANCHESTER_VOICE_REC, true);
        return new ManchesterPreferences(rx, tx, voice);
    }

    /**
     * The null literal selects the String overload of setKV, whose null value removes the rx and
     * tx keys, so the next getManchesterPreferences returns 20 and 20. Voice recognition is
     * written as true, matching its read default.
     */
    public void resetManchesterPreferences() {
        setKV(PREFERENCE_MANCHESTER_RX, null);
        setKV(PREFERENCE_MANCHESTER_TX, null);
        setKV(PREFERENCE_MANCHESTER_VOICE_REC, true);
    }

    public void setLastLoggedInMerchantCode(final String merchantCode) {
        setKV(PREFERENCE_LAST_LOGGED_IN_MID, merchantCode);
    }

    public String getLastLoggedInMerchantCode() {
        return mPreferences.getString(PREFERENCE_LAST_LOGGED_IN_MID, null);
    }

    /**
     * Generic accessors for callers that supply their own key; the default is returned when the
     * key is absent.
     */
    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Writes with apply(), unlike setKV(String, boolean), which commits.
     */
    public void setBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void setPinPlusBatteryLevelLowCounter(int value) {
        setKV(PREFERENCE_PIN_PLUS_BATTERY_LEVEL_LOW_COUNTER, value);
    }

    /**
     * Zero until a counter has been stored.
     */
    public int getPinPlusBatteryLevelLowCounter() {
        return getInt(PREFERENCE_PIN_PLUS_BATTERY_LEVEL_LOW_COUNTER, 0);
    }

    /**
     * Stored under the literal key "dl", which has no constant in this class.
     */
    public void setDeepLinkString(String deepLink) {
        mPreferences.edit().putString("dl", deepLink).apply();
    }

    public String getDeepLinkString() {
        return mPreferences.getString("dl", null);
    }

    /**
     * Referral flags are per merchant, so each merchant code keeps its own seen, tapped and
     * dismissed state; each reads false until set.
     */
    public boolean wasReferralBannerSeen() {
        return mPreferences.getBoolean(convertToPerMerchantKey(PREFERENCE_REFERRAL_BANNER_SEEN), false);
    }

    public boolean wasReferralButtonTapped() {
        return mPreferences.getBoolean(convertToPerMerchantKey(PREFERENCE_REFERRAL_BUTTON_TAPPED), false);
    }

    public boolean wasReferralBannerDismissed() {
        return mPreferences.getBoolean(convertToPerMerchantKey(PREFERENCE_REFERRAL_BANNER_DISMISSED), false);
    }

    public void setWasReferralBannerSeen(final boolean wasReferralBannerSeen) {
        mPreferences.edit().putBoolean(convertToPerMerchantKey(PREFERENCE_REFERRAL_BANNER_SEEN), wasReferralBannerSeen).apply();
    }

    public void setWasReferralButtonTapped(final boolean wasReferralButtonTapped) {
        mPreferences.edit().putBoolean(convertToPerMerchantKey(PREFERENCE_REFERRAL_BUTTON_TAPPED), wasReferralButtonTapped).apply();
    }

    public void setWasReferralBannerDismissed(final boolean wasReferralBannerDismissed) {
        mPreferences.edit().putBoolean(convertToPerMerchantKey(PREFERENCE_REFERRAL_BANNER_DISMISSED), wasReferralBannerDismissed).apply();
    }

    /**
     * Defaults to true, so a permission counts as askable until setCanAskPermission stores false
     * for it.
     */
    public boolean canAskPermission(final String permission) {

        final String key = PREFERENCE_CAN_ASK_PERMISSION_PREFIX + permission;
        return mPreferences.getBoolean(key, true);
    }

    public void setCanAskPermission(final String permission, boolean value) {
        final String key = PREFERENCE_CAN_ASK_PERMISSION_PREFIX + permission;
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key in this SharedPreferences, including login data, reader pairing, feature
     * flags, permission flags and every merchant's per-merchant values, and writes synchronously
     * with commit().
     */
    public void clear() {
        mPreferences.edit().clear().commit();
    }
}
