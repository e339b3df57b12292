package com.fenvevo.merchant.events;

import com.fenvevo.merchant.serverdriven.model.Screen;

/** Event for showing corresponding screen for unsolicited smid message */
public class UnsolicitedMessageScreenEvent {
    /**
     * The screen to show for the unsolicited message, stored as given.
     */
    public final Screen mScreen;
    public UnsolicitedMessageScreenEvent(Screen screen) {
        mScreen = screen;
    }

    public Screen getScreen() {
        return mScreen;
    }
}
