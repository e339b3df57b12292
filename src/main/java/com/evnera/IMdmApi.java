/*
 * Declares the agent's calls as a binder interface in the standard AIDL shape. Proxy turns each
 * call into a parcel holding the interface token and the arguments, sends it under a fixed
 * transaction code and reads the reply. Stub is the local end that registers itself under
 * DESCRIPTOR, and asInterface decides which of the two a caller gets. Codes, argument order and
 * types must match what the agent's binder reads, because a parcel carries positions, not names.
 */
package com.evnera;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The requests the MDM agent on the device answers, over a binder from the agent's process.
 */
public interface IMdmApi extends IInterface {
    /**
     * Written first into every request and used as the key for queryLocalInterface.
     */
    java.lang.String DESCRIPTOR = "com.evnera.IMdmApi";

    /** Restarts the Bluetooth adapter; false when the agent refuses. */
    boolean restartBluetooth() throws RemoteException;

    /** The id under which the MDM server knows this device. */
    String getDeviceId() throws RemoteException;

    /** Adds a line to the device's log on the MDM server. */
    void log(long time, int level, String tag, String message) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.evnera.IMdmApi
    {
        public Stub()
        {
            // Registers this object under DESCRIPTOR. asInterface on a binder from the same
            // process then returns it directly, and calls skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMdmApi interface, generating a proxy if needed.
         */
        public static com.evnera.IMdmApi asInterface(android.os.IBinder obj)
        {
            // Null in, null out, which MdmManager checks for.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.evnera.IMdmApi))) {
                return ((com.evnera.IMdmApi) iin);
            }
            // A binder from another process, so every call crosses processes through transact.
            return new com.evnera.IMdmApi.Stub.Proxy(obj);
        }

        @java.lang.Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        public static class Proxy implements com.evnera.IMdmApi
        {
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
            public boolean restartBluetooth() throws android.os.RemoteException
            {
                // Both parcels come from the shared pool and go back in finally, even when
                // transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous, so the calling thread waits for the
                    // agent's reply.
                    mRemote.transact(Stub.TRANSACTION_restartBluetooth, _data, _reply, 0);
                    // Rethrows an exception the agent wrote into the reply, before any result is
                    // read.
                    _reply.readException();
                    // The boolean travels as an int, and any non-zero value reads as true.
                    return (0 != _reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public java.lang.String getDeviceId() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDeviceId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public void log(long time, int level, java.lang.String tag, java.lang.String message) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written in declared order: time, level, tag, message. The receiver must read
                    // them in that same order.
                    _data.writeLong(time);
                    _data.writeInt(level);
                    _data.writeString(tag);
                    _data.writeString(message);
                    mRemote.transact(Stub.TRANSACTION_log, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order, so inserting a method
         * earlier shifts every code after it.
         */
        static final int TRANSACTION_restartBluetooth = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getDeviceId = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_log = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
    }
}
