package com.fenvevo.readerlib.pinplus.transport;

import android.content.Context;

import com.fenvevo.readerlib.AudioPlugStateManager;

/**
 * Transport class that manages audio connection with the card reader
 */
public abstract class AudioTransport {

    public AudioPlugStateManager mAudioPlugStateManager;

    /**
     * Constructor
     *
     * When a new AudioTransport instance gets created, we need to instantiate
     * the related AudioPlugStateManager that listens to audio plug events. We need to be
     * listening to those events right from the beginning.
     *
     * @param context Any context
     */
    public AudioTransport(Context context) {
        // No listener is attached at this point; the second argument is passed as null.
        mAudioPlugStateManager = new AudioPlugStateManager(context, null);
    }

    /**
     * We need to check that the audio jack is attached or not
     *
     * @return Whether the audio connection is active or not
     */
    public abstract boolean isConnected();

}
