/*
 * Sends JSON-RPC actions through JsonRpcReaderClient and delivers each action's event back to a
 * handler. Posting registers the handler in mResponseListeners and counts its outstanding calls in
 * mPendingCounts. The worker thread makes the blocking call, and the main thread then counts the
 * reply down and calls the handler only if it is still registered. Both collections are guarded by
 * one lock on mResponseListeners, because posting and replies run on different threads.
 */
package com.fenvevo.merchant.reader.network;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.fenvevo.android.logging.Log;
import com.fenvevo.identity.login.models.IdentityModel;
import com.fenvevo.merchant.reader.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.reader.jsonRpcUtilities.JsonRpcReaderClient;
import com.fenvevo.merchant.reader.network.rpcActions.rpcAction;
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * Posts the reader SDK's JSON-RPC actions: each call runs on one background thread, in order, and its reply
 * reaches the action's handler on the main thread, unless the handlers were cleared meanwhile (a logout).
 */
@Singleton
public class rpcReaderManager {

    private final IdentityModel mIdentityModel;
    private final JsonRpcReaderClient mClient;
    /**
     * One thread, so a slow call holds back every later action.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Set<RpcEventProgressHelper.RpcEventHandler<?>> mResponseListeners = new LinkedHashSet<>();
    /**
     * Outstanding replies per handler. For example, a handler posted twice has count 2. The first
     * reply lowers it to 1 and is delivered, and the second removes the handler from the set and
     * is delivered too.
     */
    private final Map<RpcEventProgressHelper.RpcEventHandler<?>, Integer> mPendingCounts = new HashMap<>();

    @Inject
    public rpcReaderManager(IdentityModel identityModel, JsonRpcReaderClient client) {
        mIdentityModel = identityModel;
        mClient = client;
    }

    public void postAction(rpcAction action) {
        postAction(action, true, null, null);
    }

    /**
     * @param authenticated whether the call carries the merchant's session token
     * @param progressIndicator shown until the reply arrives, may be null
     * @param handler gets the reply's event, may be null
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void postAction(final rpcAction action, boolean authenticated, final Dialog progressIndicator,
            final RpcEventProgressHelper.RpcEventHandler handler) {
        Log.v("postAction() called with: action = [" + action.getMethod() + "]");
        if (authenticated) {
            // The token is read when the action is posted, not when it runs.
            action.setAuthToken(mIdentityModel.getAccessToken());
        }
        if (progressIndicator != null) {
            progressIndicator.show();
        }
        if (handler != null) {
            // Registered before the call is queued, so even a fast reply finds the handler
            // counted.
            synchronized (mResponseListeners) {
                mResponseListeners.add(handler);
                Integer pending = mPendingCounts.get(handler);
                mPendingCounts.put(handler, pending == null ? 1 : pending + 1);
            }
        }
        mExecutor.execute(() -> {
            // Blocks the worker thread until the client returns, and the action turns the response
            // into its event.
            JSONObject response = mClient.callObject(action);
            final rpcEvent event = action.createEvent(response);
            mMainHandler.post(() -> {
                // The dialog is closed even when no handler waits, and isShowing skips one already
                // closed.
                if (progressIndicator != null && progressIndicator.isShowing()) {
                    progressIndicator.dismiss();
                }
                if (handler == null) {
                    return;
                }
                boolean listening;
                synchronized (mResponseListeners) {
                    Integer pending = mPendingCounts.remove(handler);
                    if (pending != null && pending > 1) {
                        mPendingCounts.put(handler, pending - 1);
                        listening = true;
                    } else {
                        // remove returns false after clearResponseListeners, so the reply is
                        // dropped.
                        listening = mResponseListeners.remove(handler);
                    }
                }
                if (listening) {
                    handler.onEvent(event);
                }
            });
        });
    }

    /**
     * Drops every pending handler, so replies to calls made before (say, before a logout) reach no one.
     */
    public void clearResponseListeners() {
        synchronized (mResponseListeners) {
            mResponseListeners.clear();
            mPendingCounts.clear();
        }
    }
}
