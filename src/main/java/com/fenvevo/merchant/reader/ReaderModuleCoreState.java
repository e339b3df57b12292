package com.fenvevo.merchant.reader;

import android.content.Context;

import com.fenvevo.merchant.reader.di.dagger.DaggerHandler;

/**
 * The reader module's process-wide state: the dependency graph it was started with. Null until initSDK ran.
 */
public class ReaderModuleCoreState {

    private static ReaderModuleCoreState sInstance;

    private final DaggerHandler mDaggerHandler;
    private final boolean mIsSDK;

    private ReaderModuleCoreState(DaggerHandler daggerHandler, boolean isSDK) {
        mDaggerHandler = daggerHandler;
        mIsSDK = isSDK;
    }

    /**
     * Starts the module as the SDK of an integrating app, over the graph the handler built.
     */
    public static void initSDK(Context context, DaggerHandler daggerHandler) {
        // Each call replaces the state, and the Context argument is not kept; sInstance is
        // assigned before the graph injects into it.
        sInstance = new ReaderModuleCoreState(daggerHandler, true);
        daggerHandler.getReaderComponent().inject(sInstance);
    }

    /**
     * Null until initSDK has run, so every SumUpAPI call needs initSDK first.
     */
    public static ReaderModuleCoreState Instance() {
        return sInstance;
    }

    public DaggerHandler getDaggerHandler() {
        return mDaggerHandler;
    }

    public boolean isSDK() {
        return mIsSDK;
    }
}
