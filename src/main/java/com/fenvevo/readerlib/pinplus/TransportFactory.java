/*
 * Chooses the transport for a reader: first by reader type, GMX or Air, then by connection mode,
 * Bluetooth Smart or cable, giving one of four concrete transports. Any other reader type or
 * connection mode throws IllegalStateException, so callers such as TransportController.init get
 * either a transport or an exception.
 */
package com.fenvevo.readerlib.pinplus;

import android.content.Context;

import com.fenvevo.readerlib.model.ReaderParameters;
import com.fenvevo.readerlib.pinplus.transport.BtSmartAirTransport;
import com.fenvevo.readerlib.pinplus.transport.BtSmartGmxTransport;
import com.fenvevo.readerlib.pinplus.transport.ManchesterTransport;
import com.fenvevo.readerlib.pinplus.transport.PinPlusTransport;
import com.fenvevo.readerlib.pinplus.transport.TransportListener;
import com.fenvevo.readerlib.pinplus.transport.UsbCableTransport;

public class TransportFactory {

    /**
     * Air readers use the Bluetooth Smart Air transport or a USB cable transport. The cable
     * transport is not given the reader parameters.
     */
    public static PinPlusTransport getAirTransport(Context context, TransportListener listener, ReaderParameters parameters) {
        switch (parameters.getConnectionMode()) {
            case BLUETOOTH_SMART:
                return new BtSmartAirTransport(context, listener, parameters);
            case CABLE:
                return new UsbCableTransport(context, listener);
            default:
                throw new IllegalStateException("Invalid connection mode " + parameters.getConnectionMode());
        }
    }

    /**
     * GMX readers use the Bluetooth Smart GMX transport or the Manchester transport for cable.
     */
    public static PinPlusTransport getGmxTransport(Context context, TransportListener listener, ReaderParameters parameters) {
        switch (parameters.getConnectionMode()) {
            case BLUETOOTH_SMART:
                return new BtSmartGmxTransport(context, listener, parameters);
            case CABLE:
                return new ManchesterTransport(context, listener, parameters);
            default:
                throw new IllegalStateException("Invalid connection mode " + parameters.getConnectionMode());
        }
    }

    public static PinPlusTransport getTransport(Context context, TransportListener listener, ReaderParameters parameters) {
        switch (parameters.getReaderType()) {
            case PINPLUS_GMX:
                return getGmxTransport(context, listener, parameters);
            case PINPLUS_AIR:
                return getAirTransport(context, listener, parameters);
            default:
                throw new IllegalStateException("Invalid reader type " + parameters.getReaderType());
        }
    }

}
