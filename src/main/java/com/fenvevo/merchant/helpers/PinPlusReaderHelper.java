/*
 * Setup and firmware helpers for the PIN-plus readers. isSetupRequired uses CoreState's reader
 * type and saved preferences to decide whether the reader still needs pairing or connecting. The
 * instance methods hand Bluetooth Smart rescans and aborts to the discovery controller.
 * checkForFirmwareUpdates posts a firmware-info request to the gateway and stores the answer in
 * FirmwareUpdateInfoModel.
 */
package com.fenvevo.merchant.helpers;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.FirmwareUpdateInfoModel;
import com.fenvevo.merchant.Network.rpcActions.rpcActionGetFirmwareUpdateInfo;
import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventGetFirmwareUpdateInfo;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.controllers.PinPlusBTSmartDiscoveryController;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.util.OSUtils;
import com.fenvevo.readerlib.model.CardReaderDeviceInfo;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderType;

public class PinPlusReaderHelper {

    /**
     * USB vendor and product IDs of the Air reader; isAirUbsDevice accepts a device only when both
     * match.
     */
    public static final int AIR_VENDOR_ID = 0xFFF0;
    public static final int AIR_PRODUCT_ID = 0x100;


    public static boolean isAirUbsDevice(UsbDevice device) {
        return device.getVendorId() == AIR_VENDOR_ID && device.getProductId() == AIR_PRODUCT_ID;
    }

    public static boolean isSetupRequired() {
        ReaderType readerType = CoreState.getReaderType();
        switch(readerType) {
            case PINPLUS_AIR:
                // For the Air reader, the answer depends on the connection mode saved in the user
                // preferences.
                ConnectionMode connectionMode = CoreState.Instance().getUserPreferences().getPinPlusAirConnectionMode();
                switch(connectionMode) {
                    case BLUETOOTH_SMART:
                        // Bluetooth Smart setup is needed only while no reader address has been
                        // saved.
                        return CoreState.Instance()
                                        .getUserPreferences()
                                        .getPinPlusAirBtSmartAddress() == null;
                    case CABLE:
                        UsbManager usbManager = (UsbManager) CoreState.Instance()
                                                                      .getContext()
                                                                      .getSystemService(Context.USB_SERVICE);
                        UsbDevice connectedDevice = OSUtils.retrieveConnectedUsbDevice(
                                CoreState.Instance().getContext());
                        // Cable setup is needed when no USB device is attached, the attached one
                        // is not the Air reader, or the app lacks USB permission for it. The
                        // checks short-circuit, so permission is only checked for a matching
                        // device.
                        return (connectedDevice == null) ||
                                !PinPlusReaderHelper.isAirUbsDevice(connectedDevice) ||
                                !usbManager.hasPermission(connectedDevice);
                    default:
                        // Any connection mode other than Bluetooth Smart or cable throws rather
                        // than reporting setup as needed.
                        throw new IllegalStateException(
                                "Not a valid connectionMode: " + connectionMode);
                }
            case PINPLUS_GMX: {
                // The GMX reader needs setup only while its connection mode is still NOT_SET.
                return CoreState.Instance()
                                .getUserPreferences()
                                .getPinPlusGmxConnectionMode() == ConnectionMode.NOT_SET;
            }
            default:
                // Any reader type other than the two PIN-plus models throws, so callers must know
                // the reader is one of them.
                throw new IllegalStateException("Not a valid readerType:" + readerType);
        }
    }

    public void startPinPlusBTRescan(){
        // The saved GMX address, possibly null, is handed to the controller together with the
        // current reader type.
        String mPreviousScannedBTSmartAddress =
                CoreState.Instance().getUserPreferences().getPinPlusGmxBtSmartAddress();

        PinPlusBTSmartDiscoveryController.getInstance().startScan(
                CoreState.getReaderType(),
                mPreviousScannedBTSmartAddress);
    }

    public void abortBTScan(final PinPlusBTSmartDiscoveryController.ScanAbortListener scanAbortListener) {
        PinPlusBTSmartDiscoveryController.abortScan(scanAbortListener);
    }

    public static void checkForFirmwareUpdates(final CardReaderDeviceInfo deviceInfo) {
        //should check first
        if (FirmwareUpdateInfoModel.Instance().shouldCheckForUpdates(deviceInfo)) {
            //then make check
            rpcActionGetFirmwareUpdateInfo rpcAction = new rpcActionGetFirmwareUpdateInfo(deviceInfo);
            // No endpoint is given, so the action targets the gateway's default reader firmware
            // path.
            EndpointResolver.setActionUrlForApi(rpcAction, Directive.Api.TXGW_READER_FW);

            rpcManager.Instance().postAction(rpcAction, new RpcEventProgressHelper.ResponseProgressHandler<rpcEventGetFirmwareUpdateInfo>() {
                @Override
                public void showErrorMessage(rpcEvent rpcEvent) {
                }

                @Override
                public void onError(rpcEvent rpcEvent) {
                    // Errors are only logged, and the firmware model is not updated.
                    Log.e("Error accessing firmware update API", rpcEvent.getTechnicalErrorMessage());
                }

                @Override
                public void onSuccess(rpcEventGetFirmwareUpdateInfo response) {
                    // An up-to-date reply is recorded as no update available; otherwise the
                    // received firmware info is stored for this device.
                    if (response.getFirmwareInfo().isUpToDate()) {
                        FirmwareUpdateInfoModel.Instance().setNoUpdateAvailable(deviceInfo);
                    } else {
                        FirmwareUpdateInfoModel.Instance().updateFirmwareInfo(
                                deviceInfo, response.getFirmwareInfo());
                    }
                }
            });
        } else if (FirmwareUpdateInfoModel.Instance().isMandatoryDeadlineSoon()) {
            // When no check is due but a mandatory deadline is near, the notified flag is cleared
            // so the user can be told again.
            FirmwareUpdateInfoModel.Instance().setUserWasNotified(false);
        }
    }
}
