/*
 * Checks whether the USB device found at construction is an Air reader and whether the app may use
 * it, and reports the outcome as events through CoreState.getBus().f. The constructor reads the
 * context and the device once, so discover() always judges that same device, even if another is
 * plugged in later. discover() rejects a missing or non-Air device. Otherwise handlePermission()
 * reports success at once, or registers mUsbReceiver and asks UsbManager for permission. The
 * receiver unregisters itself when the reply arrives and reports either a grant or a denial.
 */
package com.fenvevo.merchant.controllers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.events.AirUsbConnectionEvent;
import com.fenvevo.merchant.events.AirUsbConnectionFailedEvent;
import com.fenvevo.merchant.helpers.PinPlusReaderHelper;
import com.fenvevo.merchant.util.OSUtils;

public class AirUsbDiscoveryController {

    /**
     * The same string builds both the PendingIntent and the IntentFilter, so the permission reply
     * reaches mUsbReceiver only while the two match.
     */
    public static final String ACTION_USB_PERMISSION = "com.fenvevo.merchant.USB_PERMISSION";

    public Context mContext;

    public final UsbDevice mDevice;

    public AirUsbDiscoveryController() {
        mContext = CoreState.Instance().getContext();
        // Null when no device is attached; discover() checks for that before any UsbManager call
        // is made.
        mDevice = OSUtils.retrieveConnectedUsbDevice(mContext);
    }

    private void handlePermission() {
        final UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        if (usbManager.hasPermission(mDevice)) {
            CoreState.getBus().f(new AirUsbConnectionEvent());
        } else {
            // The intent carries only the action; UsbManager adds the EXTRA_PERMISSION_GRANTED
            // extra that onReceive reads.
            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(mContext, 0,
                    new Intent(ACTION_USB_PERMISSION), 0);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            // The receiver is registered before permission is requested, so the reply broadcast
            // has a listener when it arrives.
            mContext.registerReceiver(mUsbReceiver, filter);
            usbManager.requestPermission(mDevice, mPermissionIntent);
        }
    }

    private void unregister() {
        mContext.unregisterReceiver(mUsbReceiver);
    }

    public final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored and leave the receiver registered.
            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                // A missing extra takes the false default and is handled as a denial.
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    unregister();
                    CoreState.getBus().f(new AirUsbConnectionEvent());
                } else {
                    Log.w("Permission denied");
                    unregister();
                    CoreState.getBus().f(
                            new AirUsbConnectionFailedEvent(AirUsbConnectionFailedEvent.Reason.PERMISSION_DENIED));
                }
            }
        }
    };

    public void discover() {

        if (mDevice == null) {
            CoreState.getBus().f(new AirUsbConnectionFailedEvent(AirUsbConnectionFailedEvent.Reason.NO_USB_DEVICE));
            return;
        }

        if (!PinPlusReaderHelper.isAirUbsDevice(mDevice)) {
            Log.w("UsbDevice plugged in is not an Air");
            CoreState.getBus().f(new AirUsbConnectionFailedEvent(AirUsbConnectionFailedEvent.Reason.NO_AIR_USB_DEVICE));
            return;
        }

        handlePermission();
    }

}
