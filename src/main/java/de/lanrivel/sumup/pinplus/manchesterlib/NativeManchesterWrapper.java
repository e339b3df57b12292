/*
 * Connects Android audio to a native library that turns outgoing bytes into an audio signal and
 * decodes incoming samples, reporting results to a ManchesterDelegate. getInstance lazily builds
 * one shared instance from the device's native output rate and minimum stereo track buffer. Sends
 * run on one background executor, and native callbacks reach the delegate through a second
 * single-thread executor. Audio flows either through the inherited base-class path, where process
 * moves each block between the inherited buffers and native code, or through native OpenSL calls,
 * chosen by the static sUseOpenSL flag.
 */
package de.lanrivel.sumup.pinplus.manchesterlib;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.Log;

import i.a.a.a.a.BaseAudioWrapper;
import i.a.a.a.a.ManchesterDelegate;
import i.a.a.a.a.AudioConfig;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NativeManchesterWrapper extends BaseAudioWrapper implements ManchesterDelegate {

    public static final String LOG_TAG = NativeManchesterWrapper.class.getSimpleName();
    public static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Each executor has one thread, so queued sends run one at a time in submission order, and
     * callbacks do the same.
     */
    public static final ExecutorService executorService = Executors.newSingleThreadExecutor();
    public static final ExecutorService callbackExecutorService = Executors.newSingleThreadExecutor();
    public static volatile NativeManchesterWrapper sInstance = null;
    public static int sTrackBufferBytesCount;
    public static int sDataBufferShortsCount;
    public static int sSampleRate;
    public static boolean sUseOpenSL = false;
    public boolean hasDelegate;
    public ManchesterDelegate delegate;
    /**
     * The sample rate is divided by this to get the first rate passed to sendData, and
     * setSampleRateDivider keeps it between 4 and 20; at 48000 Hz the default 8 gives 6000.
     */
    public volatile int mSampleRateDivider = 8;

    static {
        // Runs on first use of the class, so the library is loaded before any native method can be
        // called.
        System.loadLibrary("NativeManchesterWrapper");
    }

    public NativeManchesterWrapper(int sampleRate, int bufferSize) throws IOException {
        super(sampleRate, bufferSize);
    }

    /**
     * Native code calls this, and the delegate then runs on callbackExecutorService rather than
     * the calling thread. hasDelegate is checked when the task runs, so a delegate set or cleared
     * after the callback still decides delivery.
     */
    public static void nativeOnReceived(final int code, final byte[] data) {
        callbackExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (NativeManchesterWrapper.sInstance.hasDelegate) {
                    NativeManchesterWrapper.sInstance.delegate.onReceived(code, data);
                }
            }
        });
    }

    public static void nativeOnSent(final int code) {
        callbackExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (NativeManchesterWrapper.sInstance.hasDelegate) {
                    NativeManchesterWrapper.sInstance.delegate.onSent(code);
                }
            }
        });
    }

    public static synchronized NativeManchesterWrapper getInstance() throws IOException {
        if (sInstance == null) {
            sSampleRate = AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_MUSIC);
            sTrackBufferBytesCount = AudioTrack.getMinBufferSize(
                    sSampleRate,
                    AudioFormat.CHANNEL_OUT_STEREO,
                    ENCODING);
            // 16-bit PCM uses two bytes per sample, so 3840 bytes become 1920 shorts for the
            // base-class buffer size.
            sDataBufferShortsCount = sTrackBufferBytesCount / 2;

            sInstance = new NativeManchesterWrapper(sSampleRate, sDataBufferShortsCount);
        }
        return sInstance;
    }

    public synchronized int getSampleRateDivider() {
        return mSampleRateDivider;
    }

    @Override
    public void onReceived(int code, byte[] data) {
        // Show unhandled messages in debug
        Log.d(LOG_TAG, "onReceived");
    }

    @Override
    public void onSent(int code) {
        // Show unhandled messages in debug
        Log.d(LOG_TAG, "onSent");
    }

    /**
     * Called for each audio block. Fills the inherited output buffer from the
     * native encoder and hands the inherited input buffer to the native decoder.
     *
     * @return Always 0.
     */
    @Override
    public int process(short[] samplesIn, short[] samplesOut) {
        getOutputSamples(bufSizeShorts, outBuf);
        addSamples(inBuf);
        return 0;
    }

    @Override
    public synchronized void release() {
        // The flag's value at release time picks the teardown, so it has to match the path that
        // start used.
        if (!sUseOpenSL) {
            super.release();
            return;
        }

        openSLStop();
        openSLClose();
    }

    public void send(final byte[] data) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // sSampleRate is read when the task runs, so a later start that changes it also
                // affects sends still waiting in the queue.
                final float sampleRate = sSampleRate;
                final NativeManchesterWrapper insance = NativeManchesterWrapper.this;
                // The divided rate goes in the second argument and the full rate in the third,
                // e.g. 6000 and 48000.
                insance.sendData(data, sampleRate / insance.mSampleRateDivider, sampleRate);
            }
        });
    }

    public synchronized void setDelegate(ManchesterDelegate delegate) {
        this.delegate = delegate;
        hasDelegate = (delegate != null);
    }

    public synchronized void setSampleRateDivider(int divider) {
        if (divider < 4) {
            throw new IllegalArgumentException("Divider to small ( >= 4)");
        }
        if (divider > 20) {
            throw new IllegalArgumentException("Divider to large ( <= 20)");
        }
        mSampleRateDivider = divider;
        Log.v(LOG_TAG, "Set devider: " + mSampleRateDivider);
    }

    public synchronized boolean setUseOpenSL(boolean useOpenSL) {
        // Switching is refused while the current path is active, either OpenSL running or a
        // base-class track in place; otherwise the flag is set and true returned.
        if (sUseOpenSL && openSLIsRunning()) {
            return false;
        }
        if (!sUseOpenSL && track != null) {
            return false;
        }

        sUseOpenSL = useOpenSL;
        return true;
    }

    @Override
    public synchronized void start(Context context) throws IOException {
        AudioConfig.Settings config = new AudioConfig.Settings(context, null);
        // Replaces the rate that getInstance took from AudioTrack with the configured one, before
        // either path starts.
        sSampleRate = config.sampleRate;

        if (!sUseOpenSL) {
            super.start(context);
            return;
        }

        // The mode is 1 when the inherited source is VOICE_RECOGNITION and 0 for any other source.
        openSLOpen(sSampleRate, config.bufferSize, mAudioSource == MediaRecorder.AudioSource.VOICE_RECOGNITION ? 1 : 0);
        openSLStart();
    }

    public boolean usesOpenSL() {
        return sUseOpenSL;
    }

    // JNI Methods
    private native void addSamples(short[] samples);

    private native void getOutputSamples(int size, short[] output);

    private native void sendData(byte[] data, float sampleRate, float encoderSampleRate);

    private native long openSLOpen(int sampleRate, int bufferSize, int mode);

    private native int openSLStart();

    private native void openSLStop();

    private native void openSLClose();

    private native boolean openSLIsRunning();
}
