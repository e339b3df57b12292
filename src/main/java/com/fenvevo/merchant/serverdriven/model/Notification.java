/*
 * Holds a title and message pair to show to the user, with a shared empty instance for when there
 * is no content.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;

public class Notification implements Serializable {
    /**
     * One shared instance: calling setTitle or setMessage on it changes the text for every place
     * that uses EMPTY.
     */
    public static final Notification EMPTY = new Notification("", "");

    public String mMessage;
    public String mTitle;

    public Notification() {
    }

    public Notification(final String title, final String message) {
        mTitle = title;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Notification{");
        sb.append("message='").append(mMessage).append('\'');
        sb.append(", title='").append(mTitle).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
