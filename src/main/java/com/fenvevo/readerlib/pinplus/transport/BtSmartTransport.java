/*
 * Drives a PIN+ card reader over Bluetooth Low Energy. The constructor connects through a
 * BtSmartStackProtector, and its callbacks then carry the flow: service discovery, power-state
 * notifications, a wake-up write if the reader is off, bonding where needed, and enabling
 * notifications on the read characteristic, after which the listener is told the transport is
 * ready. Outgoing messages go through encodeData, are cut into CHUNK_SIZE pieces and are queued as
 * writes. Incoming notification chunks go to the CacheManager, and completed messages are decoded
 * and filtered for repeated Nacks before being forwarded. Once cleanup starts, each non-empty
 * stack callback returns at once.
 */
package com.fenvevo.readerlib.pinplus.transport;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.CardReaderManager;
import com.fenvevo.readerlib.model.PythiaReaderLibLogEvent;
import com.fenvevo.readerlib.model.ReaderParameters;
import com.fenvevo.readerlib.model.ReaderType;
import com.fenvevo.readerlib.pinplus.CacheManager;
import com.fenvevo.readerlib.pinplus.model.BaseMessage;
import com.fenvevo.readerlib.pinplus.model.PinPlusParseErrorException;
import com.fenvevo.readerlib.pinplus.util.ChunkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * BtSmartTransport handles communication with a PIN+ reader over BLE.
 *
 * The reader is reached through its GATT server, whose services and characteristics are
 * identified by their UUIDs. Once one of the known PIN+ services has been found, the subclass
 * picks up the characteristics of that service. After the reader is powered on it is bonded if
 * required, and notifications are enabled on the read characteristic, which marks the transport as ready.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class BtSmartTransport implements PinPlusTransport, CacheManager.MessageCompleteListener {

    /**
     * The CacheManager collects the incoming message chunks and builds the complete message
     */
    public CacheManager mCacheManager;

    public boolean mIsSendingHeartBeat;
    /**
     * Runs mHeartBeatRunnable after a delay; cleanBt drops anything still pending on it.
     */
    public Handler mHeartBeatHandler;
    /**
     * UUID of the service chosen in handleServicesDiscovered; onPowerStateRead compares it with
     * the GMX PIN Lite v2 service UUID to pick a longer wake-up timeout.
     */
    public UUID mServiceFound;
    /**
     * Listener that is notified about transport events.
     */
    public final TransportListener mTransportListener;
    /**
     * A reference to the ReaderParameters object, that will be used to look up the reader characteristics.
     */
    public final ReaderParameters mReaderParameters;

    /**
     * None of these four is assigned in this class; the stack callbacks route events by comparing
     * incoming characteristics against them, so one that is still null matches nothing.
     */
    public BluetoothGattCharacteristic mWakeCharacteristic;
    public BluetoothGattCharacteristic mReadCharacteristic;
    public BluetoothGattCharacteristic mWriteCharacteristic;
    public BluetoothGattCharacteristic mPowerStateCharacteristic;

    /**
     * A Context that will be used to access the Bluetooth Capabilities
     */
    public final Context mContext;

    /**
     * Outgoing data is split into chunks of CHUNK_SIZE bytes; mChunksToSend is the number of
     * chunks of the current message that still have to be written.
     */
    public int mChunksToSend = 0;


    /**
     * CLIENT_CHARACTERISTIC_CONFIG - the mandated identification String for a BLE config descriptor
     */
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * Chunk length passed to ChunkUtil.chunk in sendData; for example, a 45-byte encoded message
     * becomes three writes, so mChunksToSend starts at 3.
     */
    public static final int CHUNK_SIZE = 20;
    /**
     * Compared against the first byte of each power-state notification in onPowerStateRead; the
     * OFF pair triggers a wake-up and the ON pair starts the boot sequence.
     */
    public static final int DEVICE_POWER_STATE_ON = 0x31;
    public static final int DEVICE_POWER_STATE_ON_UNSECURED = 0x34;
    public static final int DEVICE_POWER_STATE_OFF = 0x30;
    public static final int DEVICE_POWER_STATE_OFF_UNSECURED = 0x33;
    /**
     * The wake-up timeout is chosen in onPowerStateRead: 5000 ms for a PINPLUS_AIR reporting
     * OFF_UNSECURED, 6000 ms when the chosen service is the GMX PIN Lite v2 one, and otherwise
     * 3000 ms.
     */
    public static final int WAKEUP_TIMEOUT_MS = 3000;
    public static final int WAKEUP_TIMEOUT_PIN_PLUS_LITE_V2_MS = 6000;
    public static final int WAKEUP_TIMEOUT_AIR_UNSECURED_MS = 5000;

    /**
     * The PowerState property holds the current power state of the device.
     */
    public Byte mPowerState;

    /**
     * Holds both the wake-up timeout and the 2-second bonding delay; the code clears it with
     * removeCallbacksAndMessages(null), so clearing it for one step also cancels the other.
     */
    public final Handler mTimeoutHandler;
    public final long mStartTime;

    /**
     * This flag indicates whether the device has sent a Nack response after a request has been sent.
     * Only the first Nack is forwarded; subsequent Nacks are ignored until the next command is sent.
     */
    public boolean mNackReceived;

    /**
     * Registered only when bonding has to be started, and unregistered in cleanBt.
     */
    public BroadcastReceiver mBluetoothBondingStateReceiver;
    /**
     * mIsTransportReady becomes true only when the notification descriptor write completes.
     * mIsTransportBooting covers the span from the first ON power state until then, so repeated ON
     * notifications do not restart the boot.
     */
    public boolean mIsTransportReady;
    public boolean mIsTransportBooting;
    /**
     * cleanup flips this with compareAndSet and nothing in this class sets it back, so after
     * cleanup this instance ignores all further stack events.
     */
    public AtomicBoolean mIsCleanupInProgress = new AtomicBoolean();
    /**
     * Every GATT operation (connect, discovery, characteristic and descriptor writes) goes through
     * this object as queued actions.
     */
    public BtSmartStackProtector mBtSmartStackProtector;


    public Runnable mHeartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Writes a single zero byte to the wake characteristic; completion of that write comes
            // back through onCharacteristicWritten.
            mBtSmartStackProtector.addWriteCharacteristicAction(mWakeCharacteristic, new byte[]{0x00});
        }
    };

    /**
     * The handlers are created with new Handler(), which binds them to the calling thread's
     * Looper, so the constructor must run on a thread that has one. prepare() runs before connect,
     * so subclass setup is done before any stack callback can arrive.
     */
    public BtSmartTransport(Context context, TransportListener transportListener, ReaderParameters readerParameters) {
        mContext = context;
        mTransportListener = transportListener;
        mReaderParameters = readerParameters;
        mTimeoutHandler = new Handler();
        mHeartBeatHandler = new Handler();
        mBtSmartStackProtector = new BtSmartStackProtector(context, new BtSmartStackProtector.Callback() {
            @Override
            public void onConnected() {
                if (isCleanupInProgress()) {
                    return;
                }
                onDeviceConnected();
            }

            @Override
            public void onDisconnected() {
                if (isCleanupInProgress()) {
                    return;
                }
                // Tears down before telling the listener, so the listener sees the transport as
                // already disconnected and the cleanup flag blocks any later callback.
                cleanup();
                mTransportListener.onTransportDisconnected();
            }

            @Override
            public void onFatalError() {
                if (isCleanupInProgress()) {
                    return;
                }
                onCommunicationFailed();
            }

            @Override
            public void onServicesDiscovered() {
                if (isCleanupInProgress()) {
                    return;
                }
                handleServicesDiscovered();
            }

            @Override
            public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
                if (isCleanupInProgress()) {
                    return;
                }
                // Power-state notifications drive the wake and boot sequence; notifications on the
                // read characteristic are chunks of an incoming message, which the CacheManager
                // assembles.
                if (characteristic.equals(mPowerStateCharacteristic)) {
                    onPowerStateRead(value);
                } else if (characteristic.equals(mReadCharacteristic)) {
                    mCacheManager.addChunk(value);
                }
            }

            @Override
            public void onDescriptorRead(BluetoothGattDescriptor descriptor, byte[] value) {

            }

            @Override
            public void onDescriptorWritten(BluetoothGattDescriptor descriptor, byte[] value) {
                if (isCleanupInProgress()) {
                    return;
                }
                // Only the client configuration descriptor on the read characteristic marks the
                // end of the boot; a descriptor write for any other characteristic is ignored
                // here.
                if (descriptor.getCharacteristic().equals(mReadCharacteristic) &&
                        descriptor.getUuid().equals(UUID.fromString(CLIENT_CHARACTERISTIC_CONFIG))) {
                    mIsTransportBooting = false;
                    mIsTransportReady = true;
                    onTransportReady();
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGattCharacteristic characteristic, byte[] value) {

            }

            @Override
            public void onCharacteristicWritten(BluetoothGattCharacteristic characteristic, byte[] value) {
                if (isCleanupInProgress()) {
                    return;
                }
                if (characteristic.equals(mWriteCharacteristic)) {

                    // There is one write callback per queued chunk; with 3 chunks, the third
                    // callback brings the count to 0 and reports the whole message as sent.
                    mChunksToSend--;
                    if (mChunksToSend == 0) {
                        mTransportListener.onMessageSent();
                    }
                } else if (characteristic.equals(mWakeCharacteristic)) {

                    // When heartbeats are required, each completed wake write schedules the next
                    // heartbeat.
                    if (isHeartbeatRequired()) {
                        sendHeartBeat();
                    }
                }
            }
        });

        prepare();
        Map<String, String> trace = new HashMap<>();
        mStartTime = System.currentTimeMillis();
        // If connect is refused, onCommunicationFailed cleans up and reports a fatal error first;
        // the BtCycle event with success false is still logged afterwards.
        if (!mBtSmartStackProtector.connect(mReaderParameters.getAddress())) {
            onCommunicationFailed();
            trace.put("bt_cycle", "call_to_gatt");
            trace.put("success", "false");
            CardReaderManager.getInstance().logToPythia(new PythiaReaderLibLogEvent("BtCycle", trace));
        } else {
            trace.put("bt_cycle", "call_to_gatt");
            trace.put("success", "true");
            CardReaderManager.getInstance().logToPythia(new PythiaReaderLibLogEvent("BtCycle", trace));
        }
    }

    private void bondDevice(BluetoothDevice device) {
        device.createBond();
    }

    /**
     * Resets the ready and booting flags and cancels all timers before the GATT is released.
     * SystemClock.sleep blocks the calling thread for 100 ms between disconnect and close.
     */
    private void cleanBt() {
        if (mBluetoothBondingStateReceiver != null) {
            mContext.unregisterReceiver(mBluetoothBondingStateReceiver);
            mBluetoothBondingStateReceiver = null;
        }
        mIsTransportReady = false;
        mIsTransportBooting = false;
        mPowerState = null;
        mTimeoutHandler.removeCallbacksAndMessages(null);
        mHeartBeatHandler.removeCallbacksAndMessages(null);
        mBtSmartStackProtector.cleanup();
        mBtSmartStackProtector.disconnect();
        SystemClock.sleep(100);
        mBtSmartStackProtector.close();
    }

    /**
     * The subclass's UUID list is tried in order, and the first service the GATT reports wins, so
     * list order sets priority. If none matches, it is a communication failure.
     */
    private void handleServicesDiscovered() {
        UUID uuid;
        BluetoothGatt bluetoothGatt = mBtSmartStackProtector.getGatt();
        for (UUID u : getPinPlusServiceUUUIDs()) {
            if (mBtSmartStackProtector.getGatt().getService(u) != null) {
                uuid = u;
                onServiceFound(bluetoothGatt.getService(uuid));
                return;
            }
        }
        Log.e("'Discovery failed: No PIN+ Service found");
        onCommunicationFailed();
    }


    /**
     * Broadcasts for other devices are ignored by comparing addresses. BONDING cancels the
     * listener's init timeout, and onDeviceBonded installs it again. NONE after BONDING counts as
     * a bonding failure, while NONE after BONDED starts a new bond.
     */
    private void initBondingStateReceiver() {
        mBluetoothBondingStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String action = intent.getAction();
                Bundle extra = intent.getExtras();

                switch (action) {
                    case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                        BluetoothDevice device = extra.getParcelable(BluetoothDevice.EXTRA_DEVICE);
                        if (!mReaderParameters.getAddress().equals(device.getAddress())) {
                            return;
                        }
                        int prevBondState = extra.getInt(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE);
                        int newBondState = extra.getInt(BluetoothDevice.EXTRA_BOND_STATE);

                        switch (newBondState) {
                            case BluetoothDevice.BOND_BONDED:
                                onDeviceBonded();
                                break;
                            case BluetoothDevice.BOND_BONDING:
                                mTransportListener.cancelInitTimeout();
                                break;
                            case BluetoothDevice.BOND_NONE:
                                if (prevBondState == BluetoothDevice.BOND_BONDING) {
                                    //Bonding failed => BONDING -> NONE.
                                    Log.w("Bonding failed with " + device.getName());
                                    onBondingFailed();
                                } else if (prevBondState == BluetoothDevice.BOND_BONDED) {
                                    bondDevice(device);
                                }
                                break;
                        }
                        break;
                    default:
                        Log.w("Unhandled action " + action);
                        break;
                }
            }
        };

        final IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        mContext.registerReceiver(mBluetoothBondingStateReceiver, filter);
    }


    /**
     * True once cleanup() has won the compareAndSet on mIsCleanupInProgress.
     */
    private boolean isCleanupInProgress() {
        return !(!mIsCleanupInProgress.get());
    }


    private boolean isHeartbeatRequired() {
        return false;
    }

    private void onBondingFailed() {
        Log.w("onBondingFailed()");
        onCommunicationFailed();
    }

    /**
     * Restarts the init timeout, then enables notifications if the subclass has already set the
     * read characteristic. Otherwise it reruns discovery, which leads back here through
     * handleServicesDiscovered and the power-state flow.
     */
    private void onDeviceBonded() {
        mTransportListener.installInitTimeout();
        if (mReadCharacteristic != null) {
            onReadyToCommunicate();
        } else {
            Log.w("Bonding triggered before service discovery, triggering services discovery again");
            onDeviceConnected();
        }
    }

    /**
     * Connection priority is raised before discovery; the result arrives as onServicesDiscovered.
     */
    private void onDeviceConnected() {
        mBtSmartStackProtector.increaseConnectionPriority();
        mBtSmartStackProtector.discoverServices();
    }

    /**
     * cleanup sets the flag that this method checks first, so later calls return early and report
     * at most one fatal error.
     */
    public void onCommunicationFailed() {
        Log.e("onCommunicationFailed()");
        if (isCleanupInProgress()) {
            return;
        }
        cleanup();
        mTransportListener.onFatalTransportError();
    }

    /**
     * Only a PINPLUS_AIR or PIN Lite reader reporting the secured ON state goes through the
     * bonding step, after a 2000 ms delay. For example, an Air reporting
     * DEVICE_POWER_STATE_ON_UNSECURED takes the else branch and enables notifications at once.
     */
    private void onDevicePoweredOn() {
        if (isHeartbeatRequired()) {
            sendHeartBeat();
        }
        if (mPowerState == DEVICE_POWER_STATE_ON && (mReaderParameters.getReaderType() == ReaderType.PINPLUS_AIR || mReaderParameters.isPinLite())) {
            mTimeoutHandler.removeCallbacksAndMessages(null);
            mTimeoutHandler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    mTimeoutHandler.removeCallbacksAndMessages(null);
                    // In internal builds the connection check is skipped and the code goes
                    // straight to the bond-state check.
                    if (!CardReaderManager.getInstance().isInternalBuild() && !mBtSmartStackProtector.isConnected()) {
                        Log.w("Transport no longer connected");
                        onCommunicationFailed();
                    } else {

                        BluetoothDevice device = mBtSmartStackProtector.getGatt().getDevice();
                        int bondState = device.getBondState();

                        // An unbonded device gets the receiver registered before createBond, so
                        // the resulting state broadcasts are not missed. An already bonded device
                        // goes straight on.
                        if (bondState != BluetoothDevice.BOND_BONDED) {
                            initBondingStateReceiver();
                            bondDevice(device);
                        } else {
                            onDeviceBonded();
                        }
                    }
                }
            }, 2000);
        } else {
            // The reader is on, so the pending wake-up timeout is cancelled before notifications
            // are enabled.
            mTimeoutHandler.removeCallbacksAndMessages(null);
            onReadyToCommunicate();
        }
    }

    @Override
    public void onMessageComplete(byte[] message) {
        // decode and then the Nack filter; a dropped message never reaches the listener.
        byte[] decoded = decode(message);
        if (shouldForwardMessage(decoded)) {
            mTransportListener.onReceive(decoded);
        }
    }

    private void onPowerStateRead(byte[] value) {
        // Only the first byte of the notification is used as the power state; values outside the
        // four named constants fall through both branches and only update mPowerState.
        mPowerState = value[0];
        if (mPowerState == DEVICE_POWER_STATE_OFF
                || mPowerState == DEVICE_POWER_STATE_OFF_UNSECURED) {
            // An OFF report while booting or ready means the reader has switched off, so the link
            // is dropped instead of waking it again.
            if (mIsTransportReady || mIsTransportBooting) {
                mBtSmartStackProtector.disconnect();
                return;
            }
            mBtSmartStackProtector.addWriteCharacteristicAction(mWakeCharacteristic, getWakeUpMessage());

            int wakeTimeout;
            if (mPowerState == DEVICE_POWER_STATE_OFF_UNSECURED
                    && mReaderParameters.getReaderType() == ReaderType.PINPLUS_AIR) {
                wakeTimeout = WAKEUP_TIMEOUT_AIR_UNSECURED_MS;
            } else {
                if (BtSmartGmxTransport.GMX_PIN_LITE_V2_SERVICE_UUID.equals(mServiceFound)) {
                    wakeTimeout = WAKEUP_TIMEOUT_PIN_PLUS_LITE_V2_MS;
                } else {
                    wakeTimeout = WAKEUP_TIMEOUT_MS;
                }
            }
            // If no ON notification arrives to cancel this through onDevicePoweredOn in time, the
            // attempt fails; for example, an Air reporting OFF_UNSECURED gets 5000 ms.
            mTimeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.w("Wakeup timeout reached");
                    onCommunicationFailed();
                }
            }, wakeTimeout);
        } else if (mPowerState == DEVICE_POWER_STATE_ON || mPowerState == DEVICE_POWER_STATE_ON_UNSECURED) {
            // Repeated ON notifications while ready or booting are ignored, so bonding and the
            // notification setup run once per boot.
            if (mIsTransportReady) {
                return;
            }

            if (mIsTransportBooting) {
                return;
            }
            mIsTransportBooting = true;
            onDevicePoweredOn();
        }
    }

    /**
     * Empty, null and unparsable messages are always forwarded. Of the parsed Nacks, only the
     * first one after sendData cleared mNackReceived gets through.
     */
    private boolean shouldForwardMessage(byte[] message) {
        if (message == null || message.length == 0) {
            return true;
        }
        BaseMessage base = null;
        try {
            base = new BaseMessage(message, true);
        } catch (PinPlusParseErrorException e) {
            return true;
        }

        if (base.isNack()) {
            if (mNackReceived) {
                return false;
            }
            mNackReceived = true;
        }
        return true;
    }

    private void onReadyToCommunicate() {
        setCharacteristicNotification(mReadCharacteristic, true);

        //after this function, the onDescriptorWritten method will be called.
        //this method will set mIsTransportReady to true, and notify the listener, that the connection has been established successfully
    }

    /**
     * The UUID is stored before the subclass hook, so it is available there and later when the
     * wake-up timeout is chosen.
     */
    private void onServiceFound(BluetoothGattService pinPlusService) {
        mServiceFound = pinPlusService.getUuid();
        onPinPlusServiceFound(pinPlusService);
    }

    /**
     * Posts mHeartBeatRunnable to run after 500 ms, unless mIsSendingHeartBeat is set.
     */
    private synchronized void sendHeartBeat() {
        if (mIsSendingHeartBeat) {
            return;
        }
        mHeartBeatHandler.postDelayed(mHeartBeatRunnable, 500);
        mIsSendingHeartBeat = false;
    }

    /**
     * Returns its input unchanged here; an overriding version changes what onMessageComplete
     * filters and forwards.
     */
    public byte[] decode(byte[] data) {
        return data;
    }

    /**
     * Returns its input unchanged here; an overriding version changes the bytes that sendData cuts
     * into chunks.
     */
    public byte[] encodeData(byte[] data) {
        return data;
    }

    /**
     * Called from this class's constructor, so an overriding version runs before the subclass's
     * own field initializers and constructor body.
     */
    public abstract void prepare();

    /**
     * Order matters: handleServicesDiscovered picks the first UUID in this list that the GATT
     * offers.
     */
    public abstract List<UUID> getPinPlusServiceUUUIDs();

    /**
     * Queued as a write to the wake characteristic whenever the reader reports an OFF power state
     * during startup.
     */
    public abstract byte[] getWakeUpMessage();

    /**
     * mReadCharacteristic must be set by the time onReadyToCommunicate runs, or
     * setCharacteristicNotification fails the transport.
     */
    public abstract void onPinPlusServiceFound(BluetoothGattService pinPlusGattService);


    /**
     * Always throws, with both values in the message; it is reached only in internal builds.
     */
    private void throwMissingDescriptorException(BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor) {
        StringBuilder crashLogMessage = new StringBuilder();
        crashLogMessage.append("Descriptor of characteristic cannot be null:\n");
        crashLogMessage.append("characteristic = " + characteristic + "\n");
        crashLogMessage.append("descriptor = " + descriptor + "\n");
        throw new IllegalStateException(crashLogMessage.toString());
    }

    @Override
    public void cleanup() {
        // Only the first caller wins the compareAndSet and runs cleanBt; any later or concurrent
        // call returns at once.
        if (!mIsCleanupInProgress.compareAndSet(false, true)) {
            return;
        }
        cleanBt();
    }

    /**
     * Unlike cleanup, this leaves flags, the receiver and the timers untouched.
     */
    @Override
    public void disconnect() {
        mBtSmartStackProtector.disconnect();
    }

    @Override
    public boolean isConnected() {

        // Both checks must pass: a live link that has not finished the notification setup does not
        // count as connected.
        return mBtSmartStackProtector.isConnected() && mIsTransportReady;
    }

    public void onTransportReady() {
        sendTransportReady();
    }

    /**
     * A message still being written is abandoned: its queued chunks are cleared and it will never
     * get onMessageSent. The Nack flag is reset before the connection check, so the next reply's
     * first Nack is forwarded.
     */
    @Override
    public synchronized void sendData(byte[] data) {
        if (mChunksToSend != 0) {
            Log.w("Queue not empty, clearing queue");
            mBtSmartStackProtector.clearQueue();
            mChunksToSend = 0;
        }
        mNackReceived = false;

        if (!isConnected()) {
            Log.w("Device not connected");
            onCommunicationFailed();
            return;
        }

        // Any partly assembled reply from an earlier exchange is dropped before the new request
        // goes out.
        mCacheManager.reset();
        List<byte[]> chunks = ChunkUtil.chunk(encodeData(data), CHUNK_SIZE);
        mChunksToSend = chunks.size();

        for (byte[] chunk : chunks) {
            mBtSmartStackProtector.addWriteCharacteristicAction(mWriteCharacteristic, chunk);

        }
    }

    /**
     * cleanBt clears mIsTransportReady, so a teardown that happens before this point is reported
     * as a failure instead of ready.
     */
    public void sendTransportReady() {
        if (!mIsTransportReady) {
            Log.e( "Transport has been disconnected while waiting for reader to wake up");
            onCommunicationFailed();
            return;
        }

        mTransportListener.onTransportReady();
    }

    /**
     * Null inputs or a missing configuration descriptor throw in internal builds and fail the
     * transport otherwise. The notification action is queued before the descriptor lookup. The
     * descriptor write that follows completes in onDescriptorWritten, which marks the transport
     * ready.
     */
    public void setCharacteristicNotification(final BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (characteristic == null || mBtSmartStackProtector.getGatt() == null) {
            Log.w("Characteristic can not be null");
            if (CardReaderManager.getInstance().isInternalBuild()) {
                throw new IllegalStateException("Characteristic or Gatt can not be null. characteristic = " + characteristic + ". mBtSmartStackProtector.getGatt()= " + mBtSmartStackProtector.getGatt());
            } else {
                onCommunicationFailed();
                return;
            }
        }

        mBtSmartStackProtector.addCharacteristicNotificationAction(characteristic);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(CLIENT_CHARACTERISTIC_CONFIG));
        if (descriptor == null) {
            if (CardReaderManager.getInstance().isInternalBuild()) {
                throwMissingDescriptorException(characteristic, descriptor);
            } else {
                onCommunicationFailed();
            }
            return;
        }

        if (enabled) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }
        mBtSmartStackProtector.addWriteDescriptorAction(descriptor);
    }
}
