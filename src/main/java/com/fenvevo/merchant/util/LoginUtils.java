package com.fenvevo.merchant.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.managers.PreferencesManager;

import f.b.k.i_2;

import java.util.TreeSet;

/**
 * Utilities for login
 */
public class LoginUtils {

    /**
     * Stored email with a hashed password is enough. For SDK builds only, an existing access token
     * also counts.
     */
    public static boolean canLogInImmediately() {
        boolean result = false;
        PreferencesManager prefs = CoreState.Instance().getUserPreferences();
        UserModel user = CoreState.Instance().get(UserModel.class);

        if (prefs.getEmailAddress() != null && prefs.getHashedPassword() != null) {
            result = true;
        } else if (CoreState.isSDK() && user.APIInformation().getAccessToken() != null) {
            result = true;
        }
        return result;
    }

    /**
     * Get accounts from account manager and use them to create a drop down
     * adapter for the email address field
     */
    public static ArrayAdapter<String> getEmailAddressAdapter(Context context) {

        // use a tree set to get unique entries in alphabetical order
        TreeSet<String> accountNames = new TreeSet<>();

        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccounts();

        for (Account account : accounts) {
            String name = account.name;
            // Accounts whose names are not valid emails, such as phone-number accounts, are
            // skipped.
            if (Utils.isEmailValid(name)) {
                accountNames.add(name);
            }
        }

        final int layout = R.layout.login_email_row;
        // An empty array is allowed, which gives an adapter with no suggestions.
        String[] names = accountNames.toArray(new String[accountNames.size()]);
        return new ArrayAdapter<>(context, layout, names);

    }

    /**
     * Check if the user has an email address saved in the app
     */
    public static boolean isEmailAddressStored() {
        return CoreState.Instance()
                .getUserPreferences()
                .getEmailAddress() != null;
    }

    /**
     * Informs the user that they failed to login
     * @param activity The activity launching the dialog
     * @param listener The dialog click listener.
     */
    public static void showLoginFailedDialog(final Activity activity,
                                             final DialogInterface.OnClickListener listener) {

        // The dialog title, message and cancelable flag are set directly on the builder's params
        // fields.
        i_2.a builder = new i_2.a(activity);
        // title
        builder.P.f = Utils.getString(R.string.sumup_login_failed_title);
        // message
        builder.P.h = Utils.getString(R.string.sumup_login_failed_message);
        builder.setPositiveButton(R.string.sumup_btn_ok, listener);
        // not cancelable
        builder.P.o = false;
        builder.create().show();
    }

}
