/*
 * Audio-jack transport for the PIN+ reader. A native Manchester wrapper instance is configured
 * from ReaderParameters (sample-rate divider, OpenSL use, microphone or voice-recognition source),
 * given this object as delegate and started. Readiness is reported one fixed second after start,
 * received data and send completions are passed straight to the listener, and connection state
 * comes from the TRRS plug check.
 */
package com.fenvevo.readerlib.pinplus.transport;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.model.ReaderParameters;

import de.lanrivel.sumup.pinplus.manchesterlib.NativeManchesterWrapper;

import i.a.a.a.a.d_2;

import java.io.IOException;

public class ManchesterTransport extends AudioTransport implements d_2, PinPlusTransport {

    public TransportListener mTransportListener;
    public NativeManchesterWrapper mNativeManchesterWrapper;
    /**
     * Holds only the delayed ready callback; cleanup removes it, so readiness is not reported
     * after release.
     */
    public Handler mHandler = new Handler();

    public ManchesterTransport(Context context, TransportListener transportListener, ReaderParameters readerParameters) {
        super(context);
        mTransportListener = transportListener;

        try {
            mNativeManchesterWrapper = NativeManchesterWrapper.getInstance();
            mNativeManchesterWrapper.setDelegate(this);
            int sampleRateDivider = readerParameters.getTxSampleRateDivider();
            mNativeManchesterWrapper.setSampleRateDivider(sampleRateDivider);
            mNativeManchesterWrapper.setUseOpenSL(readerParameters.isUseOpenSL());
            if (readerParameters.isUseVoiceRecognitionMode()) {
                mNativeManchesterWrapper.setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION);
            } else {
                mNativeManchesterWrapper.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mNativeManchesterWrapper.start(context);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTransportListener.onTransportReady();
                }
            }, 1000);
        } catch (IOException e) {
            Log.e("Error initializing Manchester transport " + e);
            mTransportListener.onFatalTransportError();
        }
    }

    @Override
    public void onReceived(int handle, byte[] data) {
        // The data is forwarded unchanged, and the handle is ignored.
        mTransportListener.onReceive(data);
    }

    @Override
    public void cleanup(){
        mHandler.removeCallbacksAndMessages(null);
        mNativeManchesterWrapper.release();
    }

    @Override
    public void disconnect() {
        // Only logs; the audio link cannot be dropped from here.
        Log.w("stub -- does not apply to audio transport");
    }

    @Override
    public boolean isConnected() {
        return mAudioPlugStateManager.isTrrsConnected();
    }

    @Override
    public void onSent(int handle) {
        mTransportListener.onMessageSent();
    }

    @Override
    public void sendData(byte[] bytes) {
        // The whole message goes to the wrapper at once, without chunking; completion arrives
        // through onSent.
        mNativeManchesterWrapper.send(bytes);
    }
}
