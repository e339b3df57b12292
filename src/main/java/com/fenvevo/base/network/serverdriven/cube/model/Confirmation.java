/*
 * Holds a confirmation prompt: a notification, a show flag, and the texts for the OK and cancel
 * choices. ButtonData.hasValidConfirmation treats one as usable only when the notification is
 * non-null and isShow returns true.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import java.io.Serializable;

public class Confirmation implements Serializable {

    private Notification mNotification;
    /**
     * A primitive that defaults to false, so a confirmation whose flag is never set is not treated
     * as valid by ButtonData.
     */
    private boolean mShow;
    private String mOkText;
    private String mCancelText;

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

    public void setCancelText(String cancelText) {
        this.mCancelText = cancelText;
    }

    public void setNotification(Notification notification) {
        this.mNotification = notification;
    }

    public void setOkText(String okText) {
        this.mOkText = okText;
    }

    public void setShow(boolean show) {
        this.mShow = show;
    }

    @Override
    public String toString() {
        return "Confirmation{"
                + "notification=" + mNotification
                + ", show=" + mShow
                + ", okText=" + "'" + mOkText + "'"
                + ", cancelText=" + "'" + mCancelText + "'"
                + '}';
    }
}
