package com.fenvevo.merchant.events;

/**
 * Event to show firmware version update button
 */
public class ShowFirmwareUpdateButtonEvent {
    /**
     * The value true asks for the button to be shown.
     */
    public final boolean mShowButton;

    public ShowFirmwareUpdateButtonEvent(boolean showButton) {
        mShowButton = showButton;
    }

    public boolean isShowButton() {
        return mShowButton;
    }
}
