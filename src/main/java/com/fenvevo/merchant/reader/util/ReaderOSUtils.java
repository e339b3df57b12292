/*
 * Android helpers that turn a Bundle into a Map, find one USB device by vendor and product ID, and
 * open the phone dialer at the support number held by ReaderConfigurationModel. Only the dialer
 * method uses the injected model; the other two depend on their arguments alone.
 */
package com.fenvevo.merchant.reader.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReaderOSUtils {
    private final ReaderConfigurationModel mReaderConfigurationModel;
    /**
     * Vendor and product IDs are checked together against each attached USB device, and both must
     * be equal for a match.
     */
    private static final int SOLO_PRODUCT_ID = 2;
    private static final int SOLO_VENDOR_ID = 13403;

    @Inject
    public ReaderOSUtils(ReaderConfigurationModel readerConfigurationModel) {
        mReaderConfigurationModel = readerConfigurationModel;
    }

    /**
     * Never returns null: a null bundle gives an empty map, and otherwise every key is put with
     * its value as-is, including null values.
     */
    public Map<String, Object> convertBundleToMap(@Nullable Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        if (bundle == null) {
            return params;
        }
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        return params;
    }

    @Nullable
    public UsbDevice retrieveConnectedUsbDevice(Context activityContext) {
        UsbDevice result = null;
        UsbManager usbManager = (UsbManager) activityContext.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> connectedDevices = usbManager.getDeviceList();
        // The loop visits every attached device without stopping, so if several match, the last
        // match visited in the HashMap's unspecified order is returned, and null is returned when
        // none match.
        for (Map.Entry<String, UsbDevice> entry : connectedDevices.entrySet()) {
            boolean isight = (entry.getValue().getVendorId() == SOLO_VENDOR_ID) &&
                    (entry.getValue().getProductId() == SOLO_PRODUCT_ID);
            Log.d("retrieveConnectedUsbDevice() - Solo is retrieved: " + isight);
            if (isight) {
                result = entry.getValue();
            }
        }
        return result;
    }

    public void startIntentDialSupportAction(Activity activity) {
        String phoneNumber = mReaderConfigurationModel.getSupportPhoneNumber();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }
}
