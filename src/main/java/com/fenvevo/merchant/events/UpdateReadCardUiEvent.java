/*
 * Carries an optional JSON string describing screens for the card-reading UI.
 */
package com.fenvevo.merchant.events;

import android.text.TextUtils;

public class UpdateReadCardUiEvent {

    public String mScreensJson;

    public UpdateReadCardUiEvent() {
    }

    public UpdateReadCardUiEvent(String screensJson) {
        mScreensJson = screensJson;
    }

    public String getScreensJson() {
        return mScreensJson;
    }

    /**
     * TextUtils.isEmpty is true for both null and the empty string, so an event from the
     * no-argument constructor reports false.
     */
    public boolean hasScreens() {
        return !TextUtils.isEmpty(mScreensJson);
    }
}
