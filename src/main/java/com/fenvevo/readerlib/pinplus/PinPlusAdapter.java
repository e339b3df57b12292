/*
 * Builds reader command payloads and sends each one through the shared TransportController, framed
 * by Utils with an increasing sequence number. Payloads come from two places: hex strings
 * assembled here for echo, file load, device info and protected-mode exit, and Base64 command data
 * stored per type by setUnprotectedCommands. The stored-command methods need
 * setUnprotectedCommands to have supplied their type first, because the map lookup is dereferenced
 * directly. Connection state, disconnect and stop are passed straight through to the transport
 * controller.
 */
package com.fenvevo.readerlib.pinplus;

import android.content.Context;
import android.util.Base64;

import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderParameters;
import com.fenvevo.readerlib.pinplus.manchester.negotiation.ManchesterUtil;
import com.fenvevo.readerlib.pinplus.model.UnprotectedCommand;
import com.fenvevo.readerlib.pinplus.util.Utils;
import com.fenvevo.readerlib.utils.HexUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinPlusAdapter {

    public static final int TIMEOUT_GET_DEVICE_INFO_MS = 30000;

    public static final String COMMAND_GET_DEVICE_INFO = "0011000101C1C2C3C4C5C6C7C8C9CACBCCCDCECF";

    public static final int ECHO_TIMEOUT_MS = 10000;

    public static final String ECHO_COMMAND = "01FE";

    public static final int FILE_LOAD_TIMEOUT_MILLISECONDS = 30000;
    public static final int LEAVE_PROTECTED_MODE_TIMEOUT_MS = 5000;

    public static final String LOAD_FILE_COMMAND = "0209";
    public static final String PREPARE_FILE_LOAD_COMMAND = "0208";
    public static final int BLOCK_LENGTH_LENGTH = 2;
    public static final int BLOCK_NR_LENGTH = 1;
    /**
     * Sequence number for the next frame, taken and then incremented by every sendData call, so
     * the first frame uses 1.
     */
    public int mSequenceNumber = 1;

    /**
     * Keyed by command type; each stored command supplies both the Base64 payload and its
     * app-layer timeout.
     */
    public Map<UnprotectedCommand.Type, UnprotectedCommand> mUnprotectedCommands = new HashMap<>();
    public TransportController mTransportController;

    public PinPlusAdapter(Context context, ReaderParameters parameters,
                          TransportController.TransportControllerListener listener) {
        // prepare must run before getInstance so the singleton exists with these parameters and
        // this listener.
        TransportController.prepare(context, parameters, listener);
        mTransportController = TransportController.getInstance();
    }

    public static String createEchoCommand(byte[] echoData, int sequenceNumber) {
        String echoCommandDataString = HexUtils.bsToString(echoData);

        // The length field counts every byte after the FF byte: two command bytes, the encoded
        // sequence number and the data. For example, 3 echo bytes give a length of 7. This
        // sequence number is passed in and is separate from mSequenceNumber, which is applied
        // later when framing.
        String length = HexUtils.bsToString(Utils.getBlockLengthBytes(echoData.length + 4), false);
        String echoCom = length + "FF" + ECHO_COMMAND +
                HexUtils.bsToString(HexUtils.intToBinaryBs(sequenceNumber, 2, 2, true)) + echoCommandDataString;

        return echoCom;
    }

    public static String createLoadFileCommand(byte[] base64Data, String flag) {
        byte[] base64DataWoFrame = base64Data;

        // Plus 5 covers the two command bytes, the flag byte and the inner length field that comes
        // before the data. The given bytes are written out as hex as they are, without any Base64
        // encoding here.
        String length = HexUtils.bsToString(Utils.getBlockLengthBytes(base64DataWoFrame.length + 5), false);
        String dataString =
                length + "FF" +
                        LOAD_FILE_COMMAND + flag +
                        HexUtils.bsToString(Utils.getBlockLengthBytes(base64DataWoFrame.length), false) +
                        HexUtils.bsToString(base64DataWoFrame, false);
        return dataString;
    }

    public static String createPrepareFileLoadCommand(byte[] signatureAndFileHeader) {
        new StringBuilder().append("signatureAndFileHeader: ").append(HexUtils.bsToString(signatureAndFileHeader, false));
        // The two bytes added to the signature and header length cover the 0208 command bytes that
        // follow FF.
        String length = HexUtils.bsToString(Utils.getBlockLengthBytes(BLOCK_LENGTH_LENGTH + signatureAndFileHeader.length), false);
        return length + "FF" +
                PREPARE_FILE_LOAD_COMMAND + HexUtils.bsToString(signatureAndFileHeader, false);
    }

    /**
     * Decodes the Base64 command data stored for the given command type.
     */
    private byte[] getByteForCommand(UnprotectedCommand.Type unprotectedCommandType) {
        //noinspection ConstantConditions
        return Base64.decode(mUnprotectedCommands.get(unprotectedCommandType).getCommandData(), Base64.DEFAULT);
    }

    /**
     * Returns the same bytes that getDeviceInfo sends, before framing.
     */
    public static byte[] getCommandGetDeviceInfo() {
        return HexUtils.stringToBytes(COMMAND_GET_DEVICE_INFO);
    }

    /**
     * Throws if setUnprotectedCommands has not stored this type.
     */
    private int getTimeoutForCommand(UnprotectedCommand.Type unprotectedCommandType) {
        return mUnprotectedCommands.get(unprotectedCommandType).getAppTimeout();
    }

    public void cardStatus(OnReaderResponse responseReceiver) {
        sendData(getByteForCommand(UnprotectedCommand.Type.CardStatus), responseReceiver,
                getTimeoutForCommand(UnprotectedCommand.Type.CardStatus));
    }

    public void disconnect() {
        mTransportController.disconnect();
    }

    public void displayTextInsertCard(OnReaderResponse responseReceiver) {
        sendData(getByteForCommand(UnprotectedCommand.Type.DisplayInsertCard), responseReceiver,
                getTimeoutForCommand(UnprotectedCommand.Type.DisplayInsertCard));
    }

    public void displayTextPleaseWait(OnReaderResponse responseReceiver) {
        sendData(getByteForCommand(UnprotectedCommand.Type.DisplayPleaseWait), responseReceiver,
                getTimeoutForCommand(UnprotectedCommand.Type.DisplayPleaseWait));
    }

    /**
     * SendEcho command to the reader
     *
     * @param echoData         payload
     * @param sequenceNumber   sequence number
     * @param responseReceiver callback handler
     */
    public void echoCommand(byte[] echoData, int sequenceNumber, OnReaderResponse responseReceiver) {
        // The echo string is converted back to bytes and framed with its own sequence number, in
        // addition to the one inside the echo payload.
        sendData(createEchoCommand(echoData, sequenceNumber), responseReceiver, ECHO_TIMEOUT_MS);
    }

    public void enterProtectedMode(OnReaderResponse responseReceiver) {
        sendData(getByteForCommand(UnprotectedCommand.Type.EnterProtectedSession), responseReceiver,
                getTimeoutForCommand(UnprotectedCommand.Type.EnterProtectedSession));
    }

    public ConnectionMode getConnectionMode() {
        return mTransportController.getConnectionMode();
    }

    public void getDeviceInfo(OnReaderResponse responseReceiver) {
        sendData(COMMAND_GET_DEVICE_INFO, responseReceiver, TIMEOUT_GET_DEVICE_INFO_MS);
    }

    public void initTransaction(OnReaderResponse responseReceiver) {
        sendData(getByteForCommand(UnprotectedCommand.Type.InitTransaction), responseReceiver,
                getTimeoutForCommand(UnprotectedCommand.Type.InitTransaction));
    }

    public boolean isTransportConnected() {
        return mTransportController.isDeviceConnected();
    }

    public void leaveProtectedModeUnencrypted(OnReaderResponse responseReceiver) {
        // A length of 2 covers the 0202 command bytes after FF, the same counting used by the
        // create methods above.
        sendData(String.format("%s%s",
                HexUtils.bsToString(Utils.getBlockLengthBytes(2)),
                "FF0202"), responseReceiver, LEAVE_PROTECTED_MODE_TIMEOUT_MS);
    }

    /**
     * Method sends a load file command to the reader
     *
     * @param file          containig the firmware data
     * @param responseListener callback listenener
     */
    public void loadFile(byte[] file, boolean moreData, OnReaderResponse responseListener) {
        // 01 tells the reader that more file blocks follow; 00 marks the last block.
        String flag = "00";
        if (moreData) {
            flag = "01";
        }
        String base64DataString = createLoadFileCommand(file, flag);
        sendData(base64DataString, responseListener, FILE_LOAD_TIMEOUT_MILLISECONDS);
    }

    /**
     * prepares the reader in order to be ready for the upcomming file
     *
     * @param signatureAndFileHeader signatur and file header
     * @param responseListener       callback listener
     */
    public void prepareFileLoad(byte[] signatureAndFileHeader, OnReaderResponse responseListener) {
        sendData(createPrepareFileLoadCommand(signatureAndFileHeader), responseListener, FILE_LOAD_TIMEOUT_MILLISECONDS);
    }

    public void setComParameters(OnReaderResponse responseReceiver, int connectionTimeoutMs, int connectionBaudrateMilliHz) {
        // The baud rate is converted by ManchesterUtil into a frequency and then narrowed to int
        // for the command builder. The file-load timeout is reused for this command.
        final long dataRate = ManchesterUtil.calcFrequencyMilliHz(connectionBaudrateMilliHz);
        sendData(ManchesterUtil.createSetComParametersCommand(connectionTimeoutMs, (int) dataRate), responseReceiver, FILE_LOAD_TIMEOUT_MILLISECONDS);
    }

    public void setNewEOMSupported() {
        mTransportController.setNewEOMSupported();
    }

    /**
     * A later entry of the same type replaces an earlier one. The map is not cleared, so types
     * missing from this list keep their previous entries.
     */
    public void setUnprotectedCommands(List<UnprotectedCommand> safeCommands) {
        for (UnprotectedCommand unprotectedCommand : safeCommands) {
            mUnprotectedCommands.put(unprotectedCommand.getType(), unprotectedCommand);
        }
    }

    /**
     * Hex-string variant; the string is converted to bytes and then goes through the same framing
     * path.
     */
    private void sendData(String data, OnReaderResponse responseListener, int timeout) {
        sendData(HexUtils.stringToBytes(data), responseListener, timeout);
    }

    /**
     * Method sends the data wrapped in a message frame to the device.
     *
     * @param data             the pure command data withouth a framing
     */
    public void sendData(byte[] data, OnReaderResponse responseListener, int appLayerTimeout) {

        new StringBuilder().append("sendData(before): ")
                .append(HexUtils.bsToString(data, false)).append(", mSequenceNumber: ")
                .append(mSequenceNumber);

        // The post-increment gives this frame the current number and reserves the next one for the
        // following call.
        byte[] messageFrame = Utils.getFramedCommand(data, (mSequenceNumber++));

        new StringBuilder().append("sendData(framed): ").append(HexUtils.bsToString(messageFrame, false))
                .append(" timeout: ").append(appLayerTimeout);

        mTransportController.sendData(messageFrame, responseListener, appLayerTimeout);
    }

    public void stop() {
        mTransportController.stop();
    }

    public void waitForCard(OnReaderResponse responseReceiver) {
        sendData(getByteForCommand(UnprotectedCommand.Type.CardWait), responseReceiver,
                getTimeoutForCommand(UnprotectedCommand.Type.CardWait));
    }
}
