/*
 * Reassembles framed reader messages from byte chunks that can be split at any point. Each
 * addChunk appends to one growing cache and then repeatedly parses the header at its front. Once
 * the cache holds a whole frame, that frame is cut off and passed to the MessageListener, and the
 * loop retries on the leftover bytes, so one chunk can yield several messages. The cache starts
 * empty in the constructor and is emptied whenever a header cannot be parsed.
 */
package com.fenvevo.readerlib.pinplus;

import com.fenvevo.readerlib.pinplus.model.PinPlusParseErrorException;
import com.fenvevo.readerlib.pinplus.util.Utils;
import com.fenvevo.readerlib.utils.HexUtils;

import java.util.Arrays;

public class AirInputCacheManager implements CacheManager {

    /**
     * Bytes received but not yet delivered; always starts at a frame boundary, because delivered
     * frames are cut from the front.
     */
    public byte[] mResponseCache;

    public MessageListener mMessageListener;

    public AirInputCacheManager(MessageListener messageListener) {
        mMessageListener = messageListener;
        // The cache must be non-null before the first addChunk concatenates onto it.
        reset();
    }

    private void checkCacheForMessages() {
        while (true) {
            final String message = "Bytes in Cache: (" + mResponseCache.length + ")" + HexUtils.bsToString(mResponseCache);
            int messageExpectedPayloadLength;
            if (mResponseCache.length == 0) {
                return;
            }
            try {
                messageExpectedPayloadLength = Utils.getPayloadLengthForFramedMessageFromHeader(mResponseCache);
            } catch (PinPlusParseErrorException e) {
                new StringBuilder("Could not determine message length - ").append(e.getMessage());
                // A header that cannot be parsed will never become valid, so the cached bytes are
                // discarded and the next chunk starts a fresh message.
                reset();
                return;
            }
            // A non-positive payload length delivers nothing; the bytes stay cached until the next
            // chunk arrives.
            if (messageExpectedPayloadLength <= 0)
                return;

            // Frame size is the payload plus 3 plus the header length reported by Utils, plus 4
            // for protected frames. With a payload of 10 and a header length of 5 this is 18, or
            // 22 when protected.
            int entireMessageLength = messageExpectedPayloadLength + 3 + Utils.getExpectedCommandHeaderPlusProtocolHeaderLength(mResponseCache);
            if (Utils.isProtected(mResponseCache, true))
                entireMessageLength +=4;

            String.format("Message length parsed, expecting %s bytes", entireMessageLength);

            if (entireMessageLength <= 0)
                return;

            // Fewer cached bytes than the frame size means the frame is still incomplete.
            // Otherwise any surplus after the frame is kept as the start of the next one.
            if (mResponseCache.length >= entireMessageLength) {
                byte[] completeMessage = Arrays.copyOf(mResponseCache, entireMessageLength);

                byte[] newByteCache = Arrays.copyOfRange(mResponseCache, entireMessageLength, mResponseCache.length);
                mResponseCache = newByteCache;
                String.format("Message complete, sending: %s Remaining bytes: %s", HexUtils.bsToString(completeMessage), HexUtils.bsToString(mResponseCache));
                mMessageListener.onMessageComplete(completeMessage);

            } else {
                return;
            }
        }
    }

    /**
     * Synchronized so that concurrent chunks are appended and parsed one at a time against the
     * same cache.
     */
    @Override
    public synchronized void addChunk(byte[] chunk) {
        mResponseCache = Utils.concatByteArrays(mResponseCache, chunk);
        checkCacheForMessages();
    }

    public interface MessageListener {
        void onMessageComplete(byte[] message);
    }

    @Override
    public void reset() {
        mResponseCache = new byte[0];
    }
}
