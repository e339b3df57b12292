/*
 * Wraps one reader object, created lazily from the factory, and tracks power and protected-mode
 * state in two flags so that powerOn and powerOff can skip calls when the state already matches.
 * Every method that uses the reader is synchronized on the wrapper, so calls from different
 * threads run one at a time; the two flag getters are not synchronized. close resets both flags
 * and drops the reader, so the next call asks the factory again. processMessages turns Base64
 * requests into reader calls and returns one response per request, converting reader failures into
 * error responses.
 */
package com.fenvevo.readerlib.datecs;

import android.util.Base64;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.model.ChipSigReaderError;
import com.fenvevo.readerlib.model.ReaderResponse;
import com.fenvevo.readerlib.utils.HexUtils;

import g.b.a.a;
import g.b.a.b;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Simple wrapper of the AudioReader.
 * It maintains the correct state of the reader, and
 * throws exceptions so we can see the issue.
 */
public class AudioReaderWrapper {

    /**
     * Set only after n() returns without throwing, and cleared by powerOff and close.
     */
    public boolean mPoweredOn = false;
    public boolean mProtectedMode = false;
    public a mAudioReader;
    public AudioReaderFactory mAudioReaderFactory;

    public AudioReaderWrapper(AudioReaderFactory factory) {
        mAudioReaderFactory = factory;
    }

    /**
     * Every reader access goes through here, so even close or a debug getter asks the factory for
     * a reader when none is held.
     */
    private a getAudioReader() {
        if (mAudioReader == null) {
            mAudioReader = mAudioReaderFactory.getReader();
        }
        new StringBuilder("audioReader: ").append(mAudioReader);
        return mAudioReader;
    }

    public synchronized void close() {
        mPoweredOn = false;
        mProtectedMode = false;
        getAudioReader().c();
        mAudioReader = null;
    }

    public synchronized byte[] enterProtectedMode() throws IOException {
        byte[] result = getAudioReader().g();
        // Set only after g() returns; if it throws IOException the flag keeps its previous value.
        mProtectedMode = true;
        return result;
    }

    public synchronized a.b getBattery() throws IOException {
        return getAudioReader().h();
    }

    public synchronized a.g_2 getIdent() throws IOException {
        return getAudioReader().l();
    }

    public synchronized int getLastRetries() {
        return getAudioReader().f;
    } //access last retries

    public synchronized byte[] getLastRevdData() {
        return getAudioReader().k;
    }    // DEBUG (data)

    public synchronized byte[] getLastSendData() {
        return getAudioReader().j;
    }    // DEBUG (data)

    public synchronized String getSerialNumber() throws IOException {
        a audioReader = getAudioReader();
        // Locks the reader object as well as the wrapper while reading and converting the bytes.
        synchronized (audioReader) {
            // Bytes are taken as characters up to the first zero byte: data {0x41, 0x42, 0x00,
            // 0x43} gives "AB", and data with no zero byte is used in full.
            byte[] data = audioReader.r(1, 9);
            StringBuffer serialNumber = new StringBuffer();
            // the serial number ends at the first zero byte
            for (byte character : data) {
                if (character == 0) {
                    break;
                }
                // The cast sign-extends bytes above 0x7F, so 0xE9 becomes U+FFE9, not U+00E9.
                serialNumber.append((char) character);
            }
            return serialNumber.toString();
        }
    }

    public boolean isPoweredOn() {
        new StringBuilder("isPoweredOn: ").append(mPoweredOn);
        return mPoweredOn;
    }

    public boolean isProtectedMode() {
        new StringBuilder("isProtectedMode: ").append(mProtectedMode);
        return mProtectedMode;
    }

    public synchronized void powerOff() throws IOException {
        // Protected mode is cleared even when the reader is already off.
        mProtectedMode = false;
        if (mPoweredOn) {
            mPoweredOn = false;
            getAudioReader().m();
        }
    }

    public synchronized void powerOn() throws IOException {
        if (!mPoweredOn) {
            getAudioReader().n();
            mPoweredOn = true;
        }
    }

    public synchronized List<ReaderResponse> processMessages(List<String> requests) {
        ArrayList<ReaderResponse> responses = new ArrayList<>();
        for (String request : requests) {
            new StringBuilder().append(getAudioReader()).append("Processing: request: ").append(request);
            // An invalid Base64 request throws IllegalArgumentException, which is not caught here
            // and ends the whole call.
            byte[] message = Base64.decode(request, Base64.NO_WRAP);
            int errorCode = 0;
            byte[] reply = null;
            try {
                new StringBuilder("processMessage(byte[]): ").append(HexUtils.bsToString(message, true));
                reply = getAudioReader().o(message);
            } catch (b e) {
                Log.e(e.toString());
                // The code carried in field f of the caught b exception decides whether this
                // request counts as failed.
                errorCode = e.f;
            } catch (IOException e) {
                Log.e(e.toString());
                errorCode = 1;
            }
            // On failure, reply is still null because o() threw before assigning it, and the error
            // is always ChipSigReaderError(1), whatever the code.
            if (errorCode == 0) {
                responses.add(new ReaderResponse(reply));
            } else {
                responses.add(new ReaderResponse(reply, new ChipSigReaderError(1)));
            }
        }
        return responses;
    }


    public synchronized a.c_2 waitForCardAndEMVReset(int timeoutInSeconds) throws IOException {
        return getAudioReader().w(timeoutInSeconds);
    }
}
