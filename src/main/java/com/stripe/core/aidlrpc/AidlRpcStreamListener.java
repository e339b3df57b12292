/*
 * Defines a Binder callback that receives a streamed byte response, with a Stub for the receiving
 * side and a Proxy for the calling side across processes. The Proxy writes the descriptor token
 * and the byte array into a Parcel and sends it one-way under a transaction code. The Stub's
 * onTransact checks the token, reads the array and dispatches to onUpdate or onComplete.
 * asInterface returns the local object when the binder is in the same process and otherwise wraps
 * it in a Proxy; Default supplies no-op callbacks.
 */
package com.stripe.core.aidlrpc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives a streamed response: onUpdate may be called zero or more times, then onComplete.
 */
public interface AidlRpcStreamListener extends IInterface {
    /**
     * Identifies this interface in the token that every Proxy call writes and that onTransact
     * enforces, so both sides must use the same string.
     */
    java.lang.String DESCRIPTOR = "com.stripe.core.aidlrpc.AidlRpcStreamListener";

    /**
     * This is called at the end of the stream.
     */
    public void onComplete(byte[] data) throws RemoteException;

    /**
     * This is called with a chunk of data in response to the stream request.
     */
    public void onUpdate(byte[] data) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.stripe.core.aidlrpc.AidlRpcStreamListener
    {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and stub share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.stripe.core.aidlrpc.AidlRpcStreamListener
         * interface, generating a proxy if needed.
         */
        public static com.stripe.core.aidlrpc.AidlRpcStreamListener asInterface(android.os.IBinder obj)
        {
            // A null binder yields a null listener rather than a Proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.stripe.core.aidlrpc.AidlRpcStreamListener))) {
                return ((com.stripe.core.aidlrpc.AidlRpcStreamListener) iin);
            }
            // The binder belongs to another process, so calls are marshalled through a Proxy.
            return new com.stripe.core.aidlrpc.AidlRpcStreamListener.Stub.Proxy(obj);
        }

        @java.lang.Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        @java.lang.Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            // Only codes in the user call range carry the interface token; system codes such as
            // INTERFACE_TRANSACTION are not checked.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Answers a descriptor query by writing DESCRIPTOR to the reply.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code)
            {
                case TRANSACTION_onUpdate:
                {
                    // Reads the array in the same form that Proxy wrote it, and writes nothing to
                    // the reply because the call is one-way.
                    this.onUpdate(data.createByteArray());
                    return true;
                }
                case TRANSACTION_onComplete:
                {
                    this.onComplete(data.createByteArray());
                    return true;
                }
                default:
                {
                    // Leaves unknown codes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements com.stripe.core.aidlrpc.AidlRpcStreamListener
        {
            /**
             * The remote binder that every call is sent to.
             */
            private android.os.IBinder mRemote;
            public Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
            @java.lang.Override
            public android.os.IBinder asBinder()
            {
                return mRemote;
            }
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            public void onUpdate(byte[] data) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();

                try {
                    // The token must come first because onTransact enforces it before it reads the
                    // array.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    // FLAG_ONEWAY makes transact return without waiting for the listener, which is
                    // why no reply parcel is passed.
                    mRemote.transact(Stub.TRANSACTION_onUpdate, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    // Returns the parcel to the pool even if transact throws.
                    _data.recycle();
                }
            }

            public void onComplete(byte[] data) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_onComplete, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION so they fall in the range that onTransact checks,
         * and Proxy and Stub must agree on them.
         */
        static final int TRANSACTION_onUpdate = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onComplete = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
    }

    /**
     * Default no-op implementation for AidlRpcStreamListener methods.
     */
    class Default implements com.stripe.core.aidlrpc.AidlRpcStreamListener
    {
        @java.lang.Override
        public void onUpdate(byte[] data) throws android.os.RemoteException
        {

        }

        @java.lang.Override
        public void onComplete(byte[] data) throws android.os.RemoteException
        {

        }

        @java.lang.Override
        public android.os.IBinder asBinder()
        {
            // With no binder behind it, this no-op listener cannot be passed across processes.
            return null;
        }
    }
}
