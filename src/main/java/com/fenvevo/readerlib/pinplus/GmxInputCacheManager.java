/*
 * Splits a byte stream into messages that end with two consecutive 0x0E bytes. Bytes are buffered
 * across chunks, and each finished message, including both terminator bytes, goes to the
 * MessageCompleteListener.
 */
package com.fenvevo.readerlib.pinplus;

import java.io.ByteArrayOutputStream;

public class GmxInputCacheManager implements CacheManager {

    public MessageCompleteListener mOnCompleteListener;

    public ByteArrayOutputStream mByteOut;

    /**
     * Static, so whether a first 0x0E was just seen is shared by all instances and kept between
     * addChunk calls. This lets a terminator pair split across two chunks still be detected.
     */
    public static boolean sFirstHalfofEOMRead = false;

    public GmxInputCacheManager(MessageCompleteListener onCompleteListener) {
        mOnCompleteListener = onCompleteListener;
        mByteOut = new ByteArrayOutputStream();
    }

    @Override
    public void addChunk(byte[] chunk) {

        for (int i = 0; i < chunk.length; i++) {
            mByteOut.write(chunk[i]);

            if (chunk[i] == 0x0E) {

                // The bytes 41 0E 0E emit 41 0E 0E. With 0E 0E 0E, the second byte ends a message
                // and the third starts a new pair.
                if (sFirstHalfofEOMRead) {
                    sFirstHalfofEOMRead = false;

                    byte[] message = mByteOut.toByteArray();
                    mByteOut.reset();

                    // notify message completion
                    mOnCompleteListener.onMessageComplete(message);
                } else {
                    sFirstHalfofEOMRead = true;
                }
            } else {
                sFirstHalfofEOMRead = false;
            }
        }
    }

    @Override
    public void reset() {
        if (mByteOut != null) {
            mByteOut.reset();
        }
    }

}
