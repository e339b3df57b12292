/*
 * Value holder that pairs a command Type with Base64-encoded command data and an application
 * timeout. Equality and hashing cover all three fields. toString decodes the data and prints it as
 * hex.
 */
package com.fenvevo.readerlib.pinplus.model;

import android.util.Base64;

import com.fenvevo.readerlib.utils.HexUtils;

/**
 * Unprotected command bean
 */

public class UnprotectedCommand {

    public Type mType;

    public String mCommandData;

    public int mAppTimeout;

    public UnprotectedCommand(Type type,
                              String commandData,
                              int appTimeout) {
        mType = type;
        mCommandData = commandData;
        mAppTimeout = appTimeout;
    }

    public int getAppTimeout() {
        return mAppTimeout;
    }

    public String getCommandData() {
        return mCommandData;
    }

    public Type getType() {
        return mType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UnprotectedCommand.class != o.getClass()) return false;

        UnprotectedCommand that = (UnprotectedCommand) o;

        if (mAppTimeout != that.mAppTimeout) return false;
        // equals and hashCode call methods on mCommandData, and hashCode calls mType.hashCode(),
        // so a null in either field throws NullPointerException.
        if (!mCommandData.equals(that.mCommandData)) return false;
        if (mType != that.mType) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = mType.hashCode();
        result = 31 * result + mCommandData.hashCode();
        result = 31 * result + mAppTimeout;
        return result;
    }

    @Override
    public String toString() {
        return "UnprotectedCommand{" +
                "mType='" + mType + '\'' +
                ", mCommandData='" + HexUtils.bsToString(Base64.decode(mCommandData, Base64.DEFAULT), false) + '\'' +
                ", mAppTimeout='" + mAppTimeout + '\'' +
                '}';
    }

    /**
     * Each constant carries a lowercase text key, which getText returns; for example,
     * InitTransaction gives "init".
     */
    public enum Type {
        CardStatus("card_status"),
        CardWait("card_wait"),
        DisplayInsertCard("display_text_insert_card"),
        DisplayPleaseWait("display_text_please_wait"),
        DisplayTxAborted("display_text_tx_aborted"),
        EnterProtectedSession("enter_protected_session"),
        InitTransaction("init");

        public final String mText;
        Type(String text) {
            mText = text;
        }

        public final String getText() {
            return mText;
        }
    }
}
