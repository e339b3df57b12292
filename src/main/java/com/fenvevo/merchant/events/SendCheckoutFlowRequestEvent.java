/*
 * Pairs an Activity with a response progress handler for a checkout flow request, and lets the
 * receiver dismiss that handler's progress indicator.
 */
package com.fenvevo.merchant.events;

import android.app.Activity;

import com.fenvevo.merchant.helpers.RpcEventProgressHelper;

public class SendCheckoutFlowRequestEvent {
    public final Activity mActivity;
    public final RpcEventProgressHelper.ResponseProgressHandler mHandler;

    public SendCheckoutFlowRequestEvent(RpcEventProgressHelper.ResponseProgressHandler handler,
                                        Activity activity) {
        mHandler = handler;
        mActivity = activity;
    }

    public RpcEventProgressHelper.ResponseProgressHandler getHandler() {
        return mHandler;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * mHandler is dereferenced directly, so an event built with a null handler throws
     * NullPointerException here.
     */
    public void cancelProgressDialog() {
        mHandler.getProgressIndicator().dismiss();
    }
}
