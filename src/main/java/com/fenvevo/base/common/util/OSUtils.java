/*
 * Wraps the injected Android Context, exposed as mContext.
 */
package com.fenvevo.base.common.util;

import android.content.Context;

import com.fenvevo.base.common.config.ConfigProvider;

import javax.inject.Inject;

public class OSUtils {

    public final Context mContext;

    @Inject
    public OSUtils(Context context, ConfigProvider configProvider) {
        mContext = context;
    }

}
