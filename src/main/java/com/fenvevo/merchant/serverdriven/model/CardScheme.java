/*
 * Describes how the app treats one card scheme: a regex string, the API directive to use, a
 * disclaimer icon map, the signature screen type, a notification and a blocked flag. getIconUrl
 * resolves the icon map to one URL for the given context.
 */
package com.fenvevo.merchant.serverdriven.model;

import android.content.Context;

import com.fenvevo.merchant.util.BitmapUtils;

import java.io.Serializable;
import java.util.Map;

public class CardScheme implements Serializable {

    public String mRegex;

    public Directive.Api mApi;

    public Map<String, String> mDisclaimerIcon;

    public SignatureData.Type mSignatureScreenType;

    public Notification mNotification;

    public boolean mBlocked;

    public Directive.Api getApi() {
        return mApi;
    }

    public Map<String, String> getDisclaimerIcon() {
        return mDisclaimerIcon;
    }

    /**
     * BitmapUtils decides which entry of mDisclaimerIcon fits the context's screen configuration.
     */
    public String getIconUrl(Context context) {
        return BitmapUtils.getImageUrlForScreenConfiguration(context, mDisclaimerIcon);
    }

    public Notification getNotification() {
        return mNotification;
    }

    public String getRegex() {
        return mRegex;
    }

    public SignatureData.Type getSignatureScreenType() {
        return mSignatureScreenType;
    }

    public boolean isBlocked() {
        return mBlocked;
    }

    @SuppressWarnings("unused")
    public void setRegex(String regex) {
        mRegex = regex;
    }

    @Override
    public String toString() {
        // Prints every field, including the blocked flag and the notification.
        return "CardScheme{" +
                "regex=" + mRegex + '\'' +
                ", api=" + mApi + '\''+
                ", disclaimerIcon=" + mDisclaimerIcon +
                ", signatureScreenType=" + mSignatureScreenType +
                ", notification=" + mNotification +
                ", blocked=" + mBlocked +
                '}';
    }
}
