package com.evnera;

import android.os.RemoteException;

/**
 * The connection to the MDM agent: connected while the agent's API is held.
 */
public final class HeadwindMDM {
    private static HeadwindMDM instance;

    /**
     * volatile, so an api set on the binder callback's thread is seen by callers on other threads.
     */
    private volatile IMdmApi api;

    private HeadwindMDM() {
    }

    public static synchronized HeadwindMDM getInstance() {
        if (instance == null) {
            instance = new HeadwindMDM();
        }
        return instance;
    }

    /** Called once the agent's service is bound. */
    public void connect(IMdmApi api) {
        this.api = api;
    }

    public void disconnect() {
        api = null;
    }

    public IMdmApi getApi() {
        return api;
    }

    public boolean getMdmConnected() {
        return api != null;
    }

    /** The agent's device id, or null when not connected or the agent fails. */
    public String getDeviceId() {
        // Read into a local so a concurrent disconnect can't clear it between the null check and
        // the call.
        IMdmApi current = api;
        if (current == null) {
            return null;
        }
        try {
            return current.getDeviceId();
        } catch (RemoteException e) {
            return null;
        }
    }
}
