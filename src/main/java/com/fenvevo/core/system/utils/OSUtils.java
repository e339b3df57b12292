/*
 * Holds, through mContext, the Context that Dagger passes in when it builds this class, for code
 * that queries OS information.
 */
package com.fenvevo.core.system.utils;

import android.content.Context;

import com.fenvevo.core.system.config.ConfigProvider;

import javax.inject.Inject;

/**
 * Class that handles OS info.
 */
public class OSUtils {

    public final Context mContext;

    @Inject
    public OSUtils(Context context, ConfigProvider configProvider) {
        mContext = context;
    }

}
