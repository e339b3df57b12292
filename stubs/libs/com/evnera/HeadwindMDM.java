package com.evnera;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for the client library of the MDM agent, another app on a managed device. It binds to
 * the agent's service and reports the connection; with no agent installed the bind fails and the
 * app runs unmanaged. The device id is only known from the agent, so it stays null here.
 */
public class HeadwindMDM {
    public static final String AGENT_PACKAGE = "com.evnera.launcher";
    public static final String AGENT_ACTION = "com.evnera.launcher.AdminService";

    /**
     * Callbacks for the agent connection.
     */
    public interface EventHandler {
        void onHeadwindMDMConnected();

        void onHeadwindMDMDisconnected();

        void onHeadwindMDMConfigChanged();
    }

    private static final HeadwindMDM instance = new HeadwindMDM();

    private volatile boolean mdmConnected = false;
    private volatile String deviceId = null;
    private EventHandler eventHandler;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mdmConnected = true;
            if (eventHandler != null) {
                eventHandler.onHeadwindMDMConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mdmConnected = false;
            if (eventHandler != null) {
                eventHandler.onHeadwindMDMDisconnected();
            }
        }
    };

    public static HeadwindMDM getInstance() {
        return instance;
    }

    /**
     * Starts binding to the agent. Returns false when the agent is not installed, in which case no
     * callback follows.
     */
    public boolean connect(Context context, EventHandler handler) {
        eventHandler = handler;
        Intent intent = new Intent(AGENT_ACTION).setPackage(AGENT_PACKAGE);
        try {
            return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean getMdmConnected() {
        return mdmConnected;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
