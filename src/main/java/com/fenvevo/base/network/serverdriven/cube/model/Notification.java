/*
 * Holds a title and message pair, left unset by the no-argument constructor or filled by the
 * two-argument one.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import java.io.Serializable;

public class Notification implements Serializable {

    /**
     * A shared instance with an empty title and message. Its setters are public, so changing it
     * alters every use of EMPTY.
     */
    public static final Notification EMPTY = new Notification("", "");

    private String mMessage;
    private String mTitle;

    public Notification() {
        //Default constructor for gson
    }

    /**
     * The arguments are title then message, the reverse of the order in which toString prints
     * them.
     */
    public Notification(String title, String message) {
        this.mTitle = title;
        this.mMessage = message;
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
        return "Notification{"
                + "message=" + "'" + mMessage + "'"
                + ", title=" + "'" + mTitle + "'"
                + '}';
    }
}
