/*
 * Sends the GENERATE AC command after settling one enabled flag from three terminal-data records
 * and an optional card record. handle picks the flag, and applyFlags stores a new ByteStatus built
 * from the control flags in terminal data. handle then attaches two terminal-data values to the
 * command and passes the context's response data to the callback. The ByteStatus is created by
 * MessageFactory for tag 14647572, the same tag later read into the header, so applyFlags runs
 * before the header is filled.
 */
package com.s.handlers;

import com.zalratec.handler.BaseMessageHandler;
import com.s.callback.Callback2;
import com.s.command.AttributeReader;
import com.s.context.KernelContext;
import com.s.data.ApplicationCapabilities;
import com.s.data.ApplicationProfile;
import com.billing.session.ByteStatus;
import com.s.data.ControlFlags;
import com.billing.session.FlagSettings;
import com.billing.session.FlagsRecord;
import com.billing.session.HeaderSetter;
import com.billing.session.MessageFactory;
import com.billing.session.ReaderFlags;
import com.s.kernel.DataStore;
import com.s.kernel.KernelData;
import com.s.message.Message;
import com.s.gv.Session;
import com.s.session.SessionState;

public final class GenerateAcHandler extends BaseMessageHandler {

    private DataStore configData;

    private DataStore cardData;

    private DataStore terminalData;

    public GenerateAcHandler(Session session) {
        super(session);
        // session.data() must be a KernelData, or these casts throw ClassCastException.
        this.terminalData = ((KernelData) this.session.data()).terminalData();
        this.cardData = ((KernelData) this.session.data()).cardData();
        this.configData = ((KernelData) this.session.data()).configData();
    }

    @Override
    public final void handle(Message message, SessionState state, Callback2 callback) {
        KernelContext context = (KernelContext) state;
        FlagSettings flagSettings = (FlagSettings) this.terminalData.get(Integer.valueOf(149));
        ControlFlags controlFlags = (ControlFlags) this.terminalData.get(Integer.valueOf(-16777204));
        ReaderFlags readerFlags = (ReaderFlags) this.terminalData.get(Integer.valueOf(-16777197));
        ApplicationCapabilities capabilities = (ApplicationCapabilities) this.cardData.get(Integer.valueOf(40797));
        // The first matching case sets the flag: disabled reader flags give false, flag3 gives
        // false, set control flags give the capability result, and anything else gives true.
        if (!readerFlags.isEnabled()) {
            applyFlags(controlFlags, false);
        } else if (flagSettings.isFlag3()) {
            ApplicationProfile profile = (ApplicationProfile) this.cardData.get(Integer.valueOf(130));
            // controlFlags.set() runs only when both the config record flag and the card profile
            // option are set, yet the stored flag is still false.
            if (((FlagsRecord) this.configData.get(Integer.valueOf(14647579))).isFlagSet() && profile.isOptionSet()) {
                controlFlags.set();
            }
            applyFlags(controlFlags, false);
        } else if (controlFlags.isSet()) {
            // A missing capability record counts as unsupported, so the flag is false.
            applyFlags(controlFlags, capabilities != null && capabilities.isSupported());
        } else {
            applyFlags(controlFlags, true);
        }
        HeaderSetter headerSetter = new HeaderSetter();
        headerSetter.add(this.terminalData.get(Integer.valueOf(14647559)));
        headerSetter.add(this.terminalData.get(Integer.valueOf(14647572)));
        sendCommand(AttributeReader.GENERATE_AC, context.ids.commandId(), context, context.keys.header(), headerSetter);
        // The callback gets whatever response data the context holds once sendCommand returns.
        callback.proceed(context.response.data());
    }

    // Stores a fresh control parameter object built from the current flags
    private void applyFlags(ControlFlags controlFlags, boolean enabled) {
        ByteStatus byteStatus = (ByteStatus) MessageFactory.create(14647572);
        // validate() runs on the current value before its flags are copied into the new record.
        controlFlags.value().validate();
        byteStatus.setFlags(controlFlags.flags());
        byteStatus.setEnabled(enabled);
        this.terminalData.put(byteStatus);
    }
}
