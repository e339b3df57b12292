/*
 * Sends fixed-name analytics events for welcome-screen clicks, successful login or signup, and the
 * complete-profile prompt. Every event carries one "method" parameter saying whether the flow was
 * SSO or in-app.
 */
package com.fenvevo.identity.login.observability;

import android.os.Bundle;

import com.fenvevo.analyticskit.Analytics;

public class LoginFlowTracking {
    /**
     * These strings are the event names the analytics backend receives, so renaming them changes
     * reported data.
     */
    public static final String EVENT_LOGIN_CLICKED = "welcome_screen_login_clicked";
    public static final String EVENT_SIGNUP_CLICKED = "welcome_screen_sign_up_clicked";
    public static final String EVENT_LOGIN_SUCCESS = "login";
    public static final String EVENT_SIGNUP_SUCCESS = "sign_up";

    public static final String EVENT_COMPLETE_PROFILE_AFTER_LOGIN = "completeprof_present_after_login";
    public static final String EVENT_COMPLETE_PROFILE_AFTER_SIGNUP = "completeprof_present_after_signup";

    /**
     * Parameter key, and its two possible values, attached to every event.
     */
    private static final String METHOD = "method";
    private static final String METHOD_SSO = "sso";
    private static final String METHOD_IN_APP = "in_app";

    /**
     * Builds a new Bundle on every call, so events never share a parameter object.
     */
    private static Bundle generateTrackingParams(boolean isSso) {
        Bundle bundle = new Bundle();
        bundle.putString(METHOD,  isSso ? METHOD_SSO : METHOD_IN_APP);
        return bundle;
    }

    /**
     * The signup flag picks the event name. For example, signup=true with isSso=false sends
     * "completeprof_present_after_signup" with method "in_app".
     */
    public static void trackCompleteProfile(Analytics analytics, boolean isSso, boolean signup) {
        analytics.trackEvent(
                signup ? EVENT_COMPLETE_PROFILE_AFTER_SIGNUP : EVENT_COMPLETE_PROFILE_AFTER_LOGIN,
                generateTrackingParams(isSso));
    }

    public static void trackLoginClicked(Analytics analytics, boolean isSso) {
        analytics.trackEvent(EVENT_LOGIN_CLICKED, generateTrackingParams(isSso));
    }

    public static void trackLoginSuccess(Analytics analytics, boolean isSso) {
        // For example, isSso=true sends event "login" with method "sso".
        analytics.trackEvent(EVENT_LOGIN_SUCCESS, generateTrackingParams(isSso));
    }

    public static void trackSignupClicked(Analytics analytics, boolean isSso) {
        analytics.trackEvent(EVENT_SIGNUP_CLICKED, generateTrackingParams(isSso));
    }

    public static void trackSignupSuccess(Analytics analytics, boolean isSso) {
        analytics.trackEvent(EVENT_SIGNUP_SUCCESS, generateTrackingParams(isSso));
    }
}
