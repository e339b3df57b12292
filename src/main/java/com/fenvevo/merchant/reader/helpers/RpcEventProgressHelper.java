/*
 * ResponseProgressHandler is the callback an RPC reply reaches: subclasses supply onSuccess and
 * onError, and the optional progress dialog or completion handler is given to the constructor.
 */
package com.fenvevo.merchant.reader.helpers;

import android.app.Dialog;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent;

/**
 * Routes the reply to an rpcAction to its handler: onSuccess, or onError for an error reply.
 */
public class RpcEventProgressHelper {

    public interface RpcEventHandler<T extends rpcEvent> {
        void onEvent(T event);
    }

    public static abstract class ResponseProgressHandler<T extends rpcEvent> implements RpcEventHandler<T> {
        public Dialog mProgressIndicator;
        public RpcEventHandler<T> mOnCompleteHandler;

        public ResponseProgressHandler() {
        }

        public ResponseProgressHandler(Dialog progressIndicator) {
            mProgressIndicator = progressIndicator;
        }

        public ResponseProgressHandler(RpcEventHandler<T> onCompleteHandler) {
            mOnCompleteHandler = onCompleteHandler;
        }

        @Override
        public final void onEvent(T event) {
            try {
                // Dismissing a dialog whose window is already gone throws
                // IllegalArgumentException, which is logged; finally drops the dialog so a second
                // event never touches it.
                if (mProgressIndicator != null && mProgressIndicator.isShowing()) {
                    mProgressIndicator.dismiss();
                }
            } catch (IllegalArgumentException e) {
                Log.w("Progress indicator already detached", e);
            } finally {
                mProgressIndicator = null;
            }
            if (event.isError()) {
                // The error log comes before onError, so an override of showErrorMessage runs
                // first.
                showErrorMessage(event);
                onError(event);
            } else {
                onSuccess(event);
            }
            if (mOnCompleteHandler != null) {
                mOnCompleteHandler.onEvent(event);
                // Cleared after its call, so the completion handler runs for one event only, while
                // onSuccess or onError run for each event.
                mOnCompleteHandler = null;
            }
        }

        public void showErrorMessage(rpcEvent event) {
            Log.w("rpc error: " + event.getPrintableErrorMessage());
        }

        public abstract void onError(rpcEvent event);

        public abstract void onSuccess(T event);
    }
}
