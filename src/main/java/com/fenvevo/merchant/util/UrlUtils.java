/*
 * Validates environment URLs and opens a URL in an external app, showing a dismissable message
 * dialog when nothing can handle it.
 */
package com.fenvevo.merchant.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.R;

import f.b.k.i_2;

import java.util.regex.Pattern;

public class UrlUtils {
    public static boolean isEnvironmentUrlValid(String url) {
        if (url == null) {
            return false;
        }

        // The top-level alternation splits the pattern in two: a scheme, "://" and a path ending
        // in a slash, or any run of allowed URL characters. With matches(), the second branch
        // accepts plain strings such as "abc" with no scheme.
        Pattern urlPattern = Pattern.compile("^(https?|http?|\\w)://([-a-zA-Z0-9+&@#/%?=~_|!:,.;]" +
                "*[-a-zA-Z0-9+&@#/%=~_|]/)|[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");

        return urlPattern.matcher(url).matches();
    }

    public static void openUrl(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The handler check comes first because startActivity would throw
        // ActivityNotFoundException when no app can open the intent.
        if (OSUtils.isIntentTypeSupported(activity, intent)) {
            activity.startActivity(intent);
            return;
        }

        Log.w("No web browser detected to open the url");
        i_2.a builder = new i_2.a(activity);
        // dialog message
        builder.P.h = Utils.getString(R.string.sumup_no_web_browser);
        builder.setPositiveButton(R.string.sumup_btn_ok, null);
        // cancelable
        builder.P.o = true;
        builder.create().show();
    }
}
