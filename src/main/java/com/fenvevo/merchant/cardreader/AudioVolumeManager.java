package com.fenvevo.merchant.cardreader;

import android.content.Context;
import android.media.AudioManager;

/**
 * Raises the media volume to its maximum and restores the user's volume afterwards.
 */
public class AudioVolumeManager {

    /**
     * Only used to look up the audio service on first need.
     */
    public final Context mContext;
    public AudioManager mAudioManager;
    /**
     * Starts at 0, so a restore without an earlier setMaxVolume would turn the media volume down to 0.
     */
    public int mUserVolumeValue;

    public AudioVolumeManager(Context context) {
        super();
        mContext = context;
    }

    /**
     * Will store the current volume setting and set the media volume on max.
     */
    public void setMaxVolume() {
        final int currentVolume = getCurrentVolume();
        final int maxVolume = getMaxVolume();
        // The user's volume is always stored, so a restore after a call at max keeps the volume at max.
        mUserVolumeValue = currentVolume;
        if (currentVolume < maxVolume) {
            // Flags 0 changes the volume without showing the system volume UI or playing a sound.
            getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
        }
    }

    /**
     * Get an instance of the audio manager.
     *
     * @return {@link AudioManager}
     */
    public AudioManager getAudioManager() {
        // Looked up once and cached for the life of this object.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    /**
     * Get the current volume of the audio manager.
     *
     * @return int
     */
    public int getCurrentVolume() {
        return getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Get the maximum volume of the audio manager.
     *
     * @return int
     */
    public int getMaxVolume() {
        return getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Checks whether the current volume is set to the maximum value of the audio manager.
     *
     * @return boolean
     */
    public boolean isMaxVolume() {
        return getMaxVolume() == getCurrentVolume();
    }

    /**
     * Restores the volume setting to what it was before we had to override it.
     */
    public void restoreVolumeSetting() {
        final AudioManager audioManager = getAudioManager();
        final int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Only ever lowers the volume, so a user who turned it down after the raise keeps the
        // lower level.
        if (currentVolume > mUserVolumeValue) {
            new StringBuilder("Restoring volume to ").append(mUserVolumeValue);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mUserVolumeValue, 0);
        }
    }
}
