/*
 * Links a validation result to one form field by its reference, with a message and an optional
 * Notification for showing it to the user.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;

public class FieldValidation implements Serializable {

    public String mFieldRef;
    public Notification mNotification;
    public String mMessage;

    public String getFieldRef() {
        return mFieldRef;
    }

    public String getMessage() {
        return mMessage;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public void setFieldRef(String fieldRef) {
        this.mFieldRef = fieldRef;
    }

    public void setMessage(final String message) {
        this.mMessage = message;
    }

    public void setNotification(final Notification notification) {
        this.mNotification = notification;
    }

    @Override
    public String toString() {
        // Prints all three fields, with the notification shown through Notification.toString.
        final StringBuffer sb = new StringBuffer("FieldValidation{");
        sb.append("fieldRef='").append(mFieldRef).append('\'');
        sb.append(", notification=").append(mNotification);
        sb.append(", message='").append(mMessage).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
