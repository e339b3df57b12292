package com.evnera;

import android.os.RemoteException;

/**
 * The requests the MDM agent on the device answers.
 */
public interface IMdmApi {

    /** Restarts the Bluetooth adapter; false when the agent refuses. */
    boolean restartBluetooth() throws RemoteException;

    /** The id under which the MDM server knows this device. */
    String getDeviceId() throws RemoteException;

    /** Adds a line to the device's log on the MDM server. */
    void log(long time, int level, String tag, String message) throws RemoteException;
}
