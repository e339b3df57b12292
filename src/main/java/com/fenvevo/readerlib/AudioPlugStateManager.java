/*
 * Tracks whether a plug with a microphone is in the headset jack by listening for the platform's
 * headset-plug broadcast, and caches the result in mIsTrrsConnected. The constructor calls start,
 * which registers the receiver and seeds the cached value. Each later broadcast updates the value
 * and notifies the listener. stop unregisters the receiver, and start does nothing while a
 * receiver is already registered.
 */
package com.fenvevo.readerlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class AudioPlugStateManager {

    public interface ConnectionStateChangeListener {
        void onStateChanged(boolean plugged);
    }

    public Context mContext;

    public ConnectionStateChangeListener mListener;

    public boolean mIsTrrsConnected = false;
    public BroadcastReceiver mReceiver;

    public AudioPlugStateManager(Context context, ConnectionStateChangeListener listener) {
        mContext = context;
        mListener = listener;
        start();
    }

    @Override
    public void finalize() throws Throwable {
        try{
            if (mReceiver != null) {
                stop();
            }
        } finally {
            super.finalize();
        }
    }

    public boolean isTrrsConnected() {
        return mIsTrrsConnected;
    }

    public void start() {
        if (mReceiver != null) {
            return;
        }

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Connected means both extras equal 1. A missing extra counts as 0, so a plug
                // without a microphone reports false.
                boolean plugged = (intent.getExtras().getInt("state", 0) == 1);
                boolean hasMicrophone = (intent.getExtras().getInt("microphone", 0) == 1);
                mIsTrrsConnected = plugged && hasMicrophone;
                if (mListener != null) {
                    mListener.onStateChanged(mIsTrrsConnected);
                }
            }
        };

        // This broadcast is sticky, so registering returns the last one sent, or null if none was
        // sent. That gives the current state before any change arrives; the listener is not called
        // for this initial value.
        Intent intent = mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));

        if (intent != null) {
            boolean plugged = (intent.getExtras().getInt("state", 0) == 1);
            boolean hasMicrophone = (intent.getExtras().getInt("microphone", 0) == 1);
            mIsTrrsConnected = plugged && hasMicrophone;
        }
    }

    public void stop() {
        mContext.unregisterReceiver(mReceiver);
        mReceiver = null;
    }
}
