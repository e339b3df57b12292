/*
 * Starts the SDK by building the Dagger graph for the given context, then passing that same
 * handler to ReaderModuleCoreState.initSDK.
 */
package com.fenvevo.reader.sdk.api;

import android.content.Context;

import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.reader.sdk.di.dagger.SDKDaggerHandler;

public class SumUpState {

    public static void init(Context context) {
        SDKDaggerHandler daggerHandler = SDKDaggerHandler.INSTANCE;
        daggerHandler.createDagger(context);
        ReaderModuleCoreState.initSDK(context, daggerHandler);
    }

}
