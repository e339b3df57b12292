package com.evnera;

import android.os.RemoteException;

/**
 * The MDM agent's services on the device.
 */
public final class MDMService {
    private MDMService() {
    }

    /**
     * The device log kept by the MDM server: lines go to the agent while it is connected, else to
     * the local log.
     */
    public static class Log {
        /**
         * Same value as android.util.Log.INFO.
         */
        public static final int INFO = 4;

        protected Log() {
        }

        public static void i(String tag, String message) {
            IMdmApi api = HeadwindMDM.getInstance().getApi();
            if (api != null) {
                try {
                    api.log(System.currentTimeMillis(), INFO, tag, message);
                    // Returns only after the agent took the line. A RemoteException falls through,
                    // so the line still reaches the local log.
                    return;
                } catch (RemoteException e) {
                    android.util.Log.w(tag, "MDM log failed: " + e);
                }
            }
            android.util.Log.i(tag, message);
        }
    }
}
