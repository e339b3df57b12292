/*
 * Sends the user to this app's store listing and builds the two update prompts that lead there.
 * Both dialog methods set the given message, wire an update button to goToPlaystore and return the
 * created dialog without showing it, so the caller must show it. The forced variant has only that
 * one button, while the other variant adds a later button that just dismisses.
 */
package com.fenvevo.merchant.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.fenvevo.merchant.R;

import f.b.k.i_2;

public class PlayStoreUtils {

    public static void goToPlaystore(Activity activity) {
        try {
            // Tries the market: scheme first, keyed by this app's package name. If no app handles
            // it, the same listing is opened as a web URL through UrlUtils.openUrl, which shows a
            // message dialog if no browser exists either.
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName())));
        } catch (ActivityNotFoundException ignored) {
            UrlUtils.openUrl(activity, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName()));
        }
    }

    public static i_2 showForcedUpdateDialog(Activity activity, String updateMessage) {
        i_2.a builder = new i_2.a(activity);
        // dialog message
        builder.P.h = updateMessage;
        // A single neutral button means the update path is the only action this dialog offers.
        builder.setNeutralButton(R.string.sumup_update_now, (dialog, which) -> goToPlaystore(activity));
        return builder.create();
    }

    public static i_2 showUpdateDialog(Activity activity, String updateMessage) {
        i_2.a builder = new i_2.a(activity);
        // dialog message
        builder.P.h = updateMessage;
        builder.setPositiveButton(R.string.sumup_update_now,
                (dialog, which) -> goToPlaystore(activity));
        builder.setNegativeButton(R.string.sumup_btn_later, (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }
}
