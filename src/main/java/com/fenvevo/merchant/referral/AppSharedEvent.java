/*
 * Carries one app name, fixed at construction, readable through the public field or the getter.
 */
package com.fenvevo.merchant.referral;

public class AppSharedEvent {

    public final String mAppName;

    public AppSharedEvent(String appName) {
        mAppName = appName;
    }

    public String getAppName() {
        return mAppName;
    }

}
