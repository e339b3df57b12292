/*
 * Holds the state of a checkout flow that the server describes as JSON screens. createScreens
 * parses a full result and replaces the screen map, formatted order total, readers, transaction
 * messages, unmatched-reader notification and last transaction. addScreens then merges further
 * screens into that map, and getScreen turns a screen ref into a fragment through
 * CheckoutFragmentFactory. Refs naming built-in screens are resolved separately through the static
 * StaticScreen table. The JSON helper is transient and is rebuilt after deserialization.
 * createScreens must run before addScreens, getScreen or getScreenData, because mScreens stays
 * null until then.
 */
package com.fenvevo.merchant.serverdriven;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.Network.json.JsonHelper;
import com.fenvevo.merchant.Network.json.JsonHelperFactory;
import com.fenvevo.merchant.Network.json.JsonParsingException;
import com.fenvevo.merchant.serverdriven.model.LastTransaction;
import com.fenvevo.merchant.serverdriven.model.Notification;
import com.fenvevo.merchant.serverdriven.model.Reader;
import com.fenvevo.merchant.serverdriven.model.RpcResult;
import com.fenvevo.merchant.serverdriven.model.Screen;
import com.fenvevo.merchant.serverdriven.model.StaticScreenEntry;
import com.fenvevo.merchant.ui.Activities.DashboardActivity;
import com.fenvevo.merchant.ui.Activities.MainActivity;
import com.fenvevo.merchant.ui.Activities.PaymentSettingsActivity;
import com.fenvevo.merchant.ui.Fragments.CashCheckoutFragment;
import com.fenvevo.merchant.ui.Fragments.CheckoutFragmentFactory;
import com.fenvevo.merchant.ui.Fragments.SignatureFragment;
import com.fenvevo.merchant.util.BackendMoneyFormatUtils;
import com.fenvevo.merchant.util.LocalMoneyFormatUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FlowState implements Serializable {

    /**
     * Shared by every instance. ACTIVATION_SCREEN has no entry, so its ref resolves to null here.
     */
    public static Map<StaticScreen, StaticScreenEntry> sStaticScreens;

    static {
        sStaticScreens = new HashMap<>();
        sStaticScreens.put(StaticScreen.CASH_PAYMENT_SCREEN, new StaticScreenEntry(CashCheckoutFragment.class, true));
        sStaticScreens.put(StaticScreen.SIGNATURE_SCREEN, new StaticScreenEntry(SignatureFragment.class, true));
        sStaticScreens.put(StaticScreen.CHECKOUT_PREFERENCE_SCREEN, new StaticScreenEntry(PaymentSettingsActivity.class));
        sStaticScreens.put(StaticScreen.DASHBOARD, new StaticScreenEntry(DashboardActivity.class));
        sStaticScreens.put(StaticScreen.VERIFICATION_SCREEN, new StaticScreenEntry(MainActivity.class));
    }

    public enum StaticScreen {
        CASH_PAYMENT_SCREEN,
        ACTIVATION_SCREEN,
        SIGNATURE_SCREEN,
        CHECKOUT_PREFERENCE_SCREEN,
        DASHBOARD,
        VERIFICATION_SCREEN;

        @Override
        public final String toString() {
            // Gives refs such as "cash_payment_screen". getStaticScreenForRef upper-cases them
            // back to find the constant.
            return this.name().toLowerCase();
        }
    }

    /**
     * Not serialized. It is set in the constructor and again in readObject.
     */
    public transient JsonHelper mJsonHelper;
    /**
     * Keyed by screen ref. A later screen with the same ref replaces the earlier one.
     */
    public Map<String, Screen> mScreens;
    public String mOrderTotal;
    public List<Reader> mReaders;
    public Map<String, String> mTransactionMessages;
    public Notification mUnmatchedReaderNotification;
    public LastTransaction mLastTransaction;

    public FlowState() {
        mJsonHelper = JsonHelperFactory.getParser();
    }

    /**
     * Converts the backend integer with BackendMoneyFormatUtils, then formats it in the currency
     * of the current OrderModel instance.
     */
    private String formatTotalAmount(Integer total) {
        double amount = BackendMoneyFormatUtils.toDouble(total);
        return LocalMoneyFormatUtils.formatAmount(amount, OrderModel.Instance().getCurrency());
    }

    /**
     * Uses an explicit show-screen name if there is one. Otherwise it falls back to the first
     * parsed screen, so screens [A, B] with no show-screen give "A". It gives null when both are
     * missing.
     */
    private String getShowScreenName(RpcResult serverResult) {
        String showScreen = serverResult.getShowScreen();
        if (showScreen == null && serverResult.getScreens() != null &&
                !serverResult.getScreens().isEmpty()) {
            showScreen = serverResult.getScreens().get(0).getRef();
        }

        return showScreen;
    }

    /**
     * For example, "signature_screen" yields the SIGNATURE_SCREEN entry. "activation_screen" is a
     * valid constant with no map entry, so it yields null. "foo" logs a warning and yields null,
     * and a null ref yields null.
     */
    public static StaticScreenEntry getStaticScreenForRef(String ref) {
        StaticScreenEntry staticScreenEntry = null;

        if (ref != null) {
            try {
                StaticScreen screenType = StaticScreen.valueOf(ref.toUpperCase(Locale.ROOT));
                staticScreenEntry = sStaticScreens.get(screenType);
            } catch (IllegalArgumentException exc) {
                Log.w(String.format("Unknown static screen type: %s", ref));
            }
        }

        return staticScreenEntry;
    }

    /**
     * Called when Java deserializes FlowState class
     */
    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // Restores the serialized fields first. The transient helper comes back null, so it must
        // be recreated before any parse call.
        inputStream.defaultReadObject();

        mJsonHelper = JsonHelperFactory.getParser();
    }

    /**
     * On a parse failure this logs, returns null and leaves mScreens unchanged. On success it
     * merges the screens rather than replacing the map, and returns the screen to show next.
     */
    public String addScreens(String screenJson) {
        RpcResult serverResult = null;
        try {
            serverResult = mJsonHelper.parseResult(screenJson);
        } catch (JsonParsingException e) {
            Log.e("Unable to parse a screen sorry! :( ", e);
            return null;
        }

        List<Screen> screens = serverResult.getScreens();
        for (Screen screen : screens) {
            String screenRef = screen.getRef();
            String.format("Registering new screen: %s", screenRef);

            mScreens.put(screenRef, screen);
        }

        String nextScreen = getShowScreenName(serverResult);
        String.format("Screen to show is: %s", nextScreen);
        return nextScreen;
    }

    /**
     * Empty or null input throws JsonParsingException before parsing. Unlike addScreens, a
     * successful parse overwrites every piece of flow state, not just the screens.
     */
    public String createScreens(String languageJson) throws JsonParsingException {
        if (TextUtils.isEmpty(languageJson)) {
            String message = "Not creating screens from empty/null JSON.";
            Log.w(message);
            throw new JsonParsingException("Cannot create screens from empty json", null);
        }

        RpcResult result = mJsonHelper.parseResult(languageJson);

        mScreens = result.getScreenMap();
        // The total is formatted once, here, so a later currency change in OrderModel does not
        // affect mOrderTotal.
        mOrderTotal = formatTotalAmount(result.getTotal());
        mReaders = result.getReaders();
        mUnmatchedReaderNotification = result.getNotificationUnmatchedReader();
        mTransactionMessages = result.getEmvErrors();
        mLastTransaction = result.getLastTransaction();

        String nextScreen = getShowScreenName(result);
        String.format("Added screens: %s, next screen to show is: %s", mScreens.keySet(), nextScreen);
        return nextScreen;
    }

    public LastTransaction getLastTransaction() {
        return mLastTransaction;
    }

    public String getOrderTotal() {
        return mOrderTotal;
    }

    public List<Reader> getReaders() {
        return mReaders;
    }

    /**
     * A null or unknown ref gives null. Each hit builds a new fragment that receives this
     * FlowState.
     */
    public Fragment getScreen(String ref) {
        Fragment screenFragment = null;

        if (ref != null) {
            if (mScreens.containsKey(ref)) {
                Screen screen = mScreens.get(ref);

                screenFragment = CheckoutFragmentFactory.createScreenFragment(screen, this);
            }
        }

        return screenFragment;
    }

    /**
     * Unlike getScreen, there is no null check on ref; the result comes straight from the map's
     * get.
     */
    public Screen getScreenData(String ref) {
        return mScreens.get(ref);
    }

    public Map<String, String> getTransactionMessages() {
        return mTransactionMessages;
    }

    public Notification getUnmatchedReaderNotification() {
        return mUnmatchedReaderNotification;
    }
}
