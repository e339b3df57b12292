/*
 * Result of one reader command: the raw response bytes plus an optional error. It offers hex and
 * Base64 views of the bytes.
 */
package com.fenvevo.readerlib.model;

import android.util.Base64;

import com.fenvevo.readerlib.utils.HexUtils;

public class ReaderResponse {

    public final byte[] mResponse;
    public final ReaderError mReaderError;

    /**
     * Builds a success result, because the error is null.
     */
    public ReaderResponse(byte[] response) {
        this(response, null);
    }

    public ReaderResponse(byte[] response, ReaderError readerError) {
        mResponse = response;
        mReaderError = readerError;
    }

    public ReaderError getReaderError() {
        return mReaderError;
    }

    /**
     * Success depends only on the error being null; the response bytes may still be null or empty.
     */
    public boolean isSuccessful() {
        return mReaderError == null;
    }

    public byte[] getBytes() {
        return mResponse;
    }

    public String getHexString() {
        return HexUtils.bsToString(mResponse);
    }

    public String getBase64String() {
        // Null or empty bytes give null rather than an empty string, so callers must handle a null
        // result.
        if (mResponse == null || mResponse.length == 0) {
            return null;
        }
        // An AssertionError thrown while encoding is also turned into null, the same outcome as
        // empty input.
        try {
            return Base64.encodeToString(mResponse, Base64.NO_WRAP);
        } catch (AssertionError e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "ReaderResponse{" +
            ", mResponse='" + mResponse + '\'' +
            ", mReaderError='" + mReaderError + '\'' +
            '}';
    }
}
