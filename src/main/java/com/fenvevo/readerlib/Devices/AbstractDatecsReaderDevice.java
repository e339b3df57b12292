/*
 * Base for audio-jack readers that pauses and resumes the reader thread as the TRRS plug is
 * removed and reinserted. An AudioPlugStateManager reports plug changes to onStateChanged and
 * backs isConnected; it starts in the constructor, so the call in start is a no-op unless stop
 * ran. One AudioReaderWrapper is created lazily and shared by all instances through a static
 * field.
 */
package com.fenvevo.readerlib.Devices;

import com.fenvevo.readerlib.AudioPlugStateManager;
import com.fenvevo.readerlib.CardReaderManager;
import com.fenvevo.readerlib.datecs.AudioReaderFactoryImpl;
import com.fenvevo.readerlib.datecs.AudioReaderWrapper;

public abstract class AbstractDatecsReaderDevice extends CardReaderDevice
        implements AudioPlugStateManager.ConnectionStateChangeListener {

    public static AudioReaderWrapper sAudioReaderWrapper;

    public AudioPlugStateManager mAudioPlugStateManager;

    public AbstractDatecsReaderDevice(CardReaderManager manager, DeviceId id) {
        super(manager, id);
        mAudioPlugStateManager = new AudioPlugStateManager(manager.getContext(), this);
    }

    public AudioReaderWrapper getAudioReaderWrapper() {
        if (sAudioReaderWrapper == null) {
            sAudioReaderWrapper = new AudioReaderWrapper(new AudioReaderFactoryImpl(getContext()));
        }
        return sAudioReaderWrapper;
    }

    @Override
    public boolean isConnected() {
        return mAudioPlugStateManager.isTrrsConnected();
    }

    @Override
    public void onStateChanged(boolean plugged) {
        // Only a started reader is paused on unplug, and only a paused reader is resumed on
        // replug. The state changes only when the thread call succeeds, so a failed stop leaves
        // STATE_STARTED.
        if (!plugged && (mReaderState == ReaderState.STATE_STARTED)) {
            if (stopReaderThread()) {
                mReaderState = ReaderState.STATE_PAUSED;
            }
        } else if (plugged && (mReaderState == ReaderState.STATE_PAUSED)) {
            if (startReaderThread()) {
                mReaderState = ReaderState.STATE_STARTED;
            }
        }
    }

    @Override
    public boolean start(OnCardReaderListener l) {
        mAudioPlugStateManager.start();
        return super.start(l);
    }

    @Override
    public boolean stop() {
        mAudioPlugStateManager.stop();
        return super.stop();
    }

}
