/*
 * Holds the texts and notification for a confirmation prompt, plus a flag saying whether to show
 * it.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;

public class Confirmation implements Serializable {

    public String mCancelText;

    public Notification mNotification;

    public String mOkText;

    /**
     * ButtonData.hasValidConfirmation treats the confirmation as usable only when this is true and
     * mNotification is non-null.
     */
    public boolean mShow;

    public String getCancelText() {
        return mCancelText;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public String getOkText() {
        return mOkText;
    }

    public boolean isShow() {
        return mShow;
    }

    @SuppressWarnings("SameParameterValue")
    public void setCancelText(String cancelText) {
        mCancelText = cancelText;
    }

    public void setNotification(Notification notification) {
        mNotification = notification;
    }

    @SuppressWarnings("SameParameterValue")
    public void setOkText(String okText) {
        mOkText = okText;
    }

    public void setShow(boolean show) {
        mShow = show;
    }

    @Override
    public String toString() {
        // Prints the notification and show flag before the two button texts.
        final StringBuffer sb = new StringBuffer("Confirmation{");
        sb.append("notification=").append(mNotification);
        sb.append(", show=").append(mShow);
        sb.append(", okText='").append(mOkText).append('\'');
        sb.append(", cancelText='").append(mCancelText).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
