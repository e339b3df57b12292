/*
 * Thread base that holds a card reader listener and forwards errors to it. The two-argument
 * overload passes null responses, and nothing happens when no listener was given.
 */
package com.fenvevo.readerlib.Devices;

import com.fenvevo.readerlib.model.ReaderError;
import com.fenvevo.readerlib.model.ReaderResponse;

import java.util.List;

/**
 * All the device threads can use this to send errors to the listeners
 */
public class BaseReaderThread extends Thread {
    public final CardReaderDevice.OnCardReaderListener mCardReaderListener;

    public BaseReaderThread(CardReaderDevice.OnCardReaderListener listener) {
        mCardReaderListener = listener;
    }

    public void sendError(CardReaderDevice device, ReaderError error) {
        sendError(device, error, null);
    }

    public void sendError(CardReaderDevice device, ReaderError error, List<ReaderResponse> responses) {
        if (mCardReaderListener != null) {
            mCardReaderListener.onError(device, responses, error);
        }
    }
}
