package com.fenvevo.merchant.events;

import android.os.Bundle;

import com.fenvevo.merchant.serverdriven.FlowState;

/** represents checkout screen, which is not come from server driven content */
public class ShowCheckoutStaticScreenEvent {
    public final String mScreenName;
    /**
     * The bundle is stored as given, without a copy.
     */
    public final Bundle mExtras;

    /**
     * @param screen represents screen, which should be shown
     */
    public ShowCheckoutStaticScreenEvent(FlowState.StaticScreen screen) {
        // Leaves the extras null, so receivers must handle a missing bundle.
        this(screen, null);
    }

    /**
     * @param screen represents screen, which should be shown
     * @param extras fragment arguments, which will be attached to the fragment
     */
    public ShowCheckoutStaticScreenEvent(FlowState.StaticScreen screen, Bundle extras) {
        // Stores the screen's name rather than the enum value; a null screen throws here.
        mScreenName = screen.toString();
        mExtras = extras;
    }

    public String getScreenName() {
        return mScreenName;
    }

    public Bundle getExtras() {
        return mExtras;
    }
}
