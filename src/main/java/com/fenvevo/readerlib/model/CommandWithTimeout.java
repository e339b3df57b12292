/*
 * Pairs one command's bytes with a timeout. The bytes come either from a Base64 string or from a
 * raw array.
 */
package com.fenvevo.readerlib.model;

import android.util.Base64;

import com.fenvevo.readerlib.utils.HexUtils;

public class CommandWithTimeout {
    public final byte[] mCommandBytes;
    public final int mTimeout;

    public CommandWithTimeout(String commandBase64, int timeout) {
        this.mTimeout = timeout;
        // Uses android.util.Base64 with NO_WRAP. Input with bad Base64 makes this throw
        // IllegalArgumentException, so construction fails.
        mCommandBytes = Base64.decode(commandBase64, Base64.NO_WRAP);
    }

    /**
     * The array is kept by reference, so later changes to it by the caller show through
     * mCommandBytes.
     */
    public CommandWithTimeout(byte[] rawCommand, int timeout) {
        mCommandBytes = rawCommand;
        this.mTimeout = timeout;
    }

    public byte[] getCommandBytes() {
        return mCommandBytes;
    }

    public int getTimeout() {
        return mTimeout;
    }

    @Override
    public String toString() {
        return "CommandWithTimeout{" +
            "mCommandBytes=" + HexUtils.bsToString(mCommandBytes) +
            ", mTimeout=" + mTimeout +
            '}';
    }
}
