/*
 * Closes progress feedback when an RPC answer arrives and routes the answer to error or success
 * handling. finish accepts either a Dialog, which it dismisses, or an RpcEventHandler, which
 * receives the event. ResponseProgressHandler is the reusable handler: its final onEvent dismisses
 * its dialog once, then shows the error toast and calls onError for error events or calls
 * onSuccess otherwise. Last, it forwards the event to a one-shot completion handler.
 * SimpleActionHandler adds message display on top of this.
 */
package com.fenvevo.merchant.helpers;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.util.Utils;

public class RpcEventProgressHelper {

    public static void finish(Object progressIndicator, rpcEvent event) {
        // A null indicator or any other type is ignored, and a dismiss on a dialog whose window is
        // gone is logged rather than thrown.
        if (null != progressIndicator) {
            // Dialog
            if (progressIndicator instanceof Dialog) {
                try {
                    ((Dialog) progressIndicator).dismiss();
                } catch (IllegalArgumentException iae) {
                    Log.e("IllegalArgumentException: View not attached to window manager");
                }
            } else if (progressIndicator instanceof RpcEventHandler) {
                //noinspection unchecked
                ((RpcEventHandler) progressIndicator).onEvent(event);
            }
        }
    }

    /**
     * Uses the context held by CoreState, so it can be called without an activity at hand.
     */
    public static void displayErrorMessage(rpcEvent event) {
        Toast.makeText(CoreState.Instance().getContext(),event.getPrintableErrorMessage(), Toast.LENGTH_LONG).show();
    }

    public interface RpcEventHandler<T extends rpcEvent> {

        void onEvent(T event);
    }

    public static class SimpleActionHandler extends ResponseProgressHandler {

        public final String mDialogTitle;
        public final int mMsgId;
        public final Context mContext;

        public SimpleActionHandler(Dialog progressDialog, Context context, int msgId) {
            this(progressDialog, context, msgId, null);
        }

        public SimpleActionHandler(Dialog progressDialog, Context context, int msgId, String dialogTitle) {
            super(progressDialog);
            mDialogTitle = dialogTitle;
            mMsgId = msgId;
            mContext = context;
        }

        @Override
        public void onError(rpcEvent event) {
            // Runs after the base class's showErrorMessage toast, and shows the event's printable
            // error again through showMessage when a context is set.
            if (mContext != null) {
                showMessage(event.getPrintableErrorMessage());
            }
        }

        @Override
        public void onSuccess(rpcEvent event) {
            if (mContext != null) {
                String message = null;
                // A message id of 0 means there is no success message: message stays null, and
                // showMessage returns without showing anything.
                if (0 != mMsgId) {
                    message = mContext.getString(mMsgId);
                }
                showMessage(message);
            }
        }

        private void showMessage(String message) {
            if(null == message || message.isEmpty()) {
                return;
            }
            // A title routes the text through Utils.showMessage; without a title a short toast is
            // used.
            if (mDialogTitle != null) {
                Utils.showMessage(mContext, message, mDialogTitle);
            } else {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }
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

        public Dialog getProgressIndicator() {
            return mProgressIndicator;
        }

        @Override
        public final void onEvent(T event) {
            try {
                if (mProgressIndicator != null && mProgressIndicator.isShowing()) {
                    mProgressIndicator.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.getMessage();
            } finally {
                // Clearing the reference in finally means only the first event dismisses the
                // dialog, even when dismiss throws because the window is detached.
                mProgressIndicator = null;
            }

            if (event.isError()) {
                showErrorMessage(event);
                onError(event);
            } else {
                onSuccess(event);
            }
            // The completion handler is called after onError or onSuccess and is then dropped, so
            // it fires at most once per handler instance.
            if (mOnCompleteHandler != null) {
                mOnCompleteHandler.onEvent(event);
                mOnCompleteHandler = null;
            }
        }

        public void showErrorMessage(rpcEvent event) {
            displayErrorMessage(event);
        }

        public abstract void onError(rpcEvent event);

        public abstract void onSuccess(T event);
    }
}
