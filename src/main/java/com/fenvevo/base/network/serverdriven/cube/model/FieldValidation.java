/*
 * Carries one validation result: the reference of the affected field, a message, and a
 * notification. It is a plain holder with getters and setters, and Error.Data keeps a list of
 * these.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import java.io.Serializable;

public class FieldValidation implements Serializable {

    private Notification mNotification;
    /**
     * Null until set; nothing in this class ties it to an existing field.
     */
    private String mFieldRef;
    private String mMessage;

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
        mFieldRef = fieldRef;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setNotification(Notification notification) {
        mNotification = notification;
    }

    @Override
    public String toString() {
        return "FieldValidation{"
                + "fieldRef=" + "'" + mFieldRef + "'"
                + ", notification=" + mNotification
                + ", message=" + "'" + mMessage + "'"
                + '}';
    }
}
