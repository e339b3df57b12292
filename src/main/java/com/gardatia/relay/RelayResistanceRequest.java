/*
 * Starts one relay resistance exchange: fresh random bytes are stored in the terminal data under
 * two tags, and the second record goes out as the only header of a RELAY_RESISTANCE command.
 * RelayResistanceCheck calls it for the first attempt and RelayResistanceResponse calls it again
 * for each retry, so each attempt uses new bytes.
 */
package com.gardatia.relay;

import com.gardatia.callback.Callback2;
import com.gardatia.command.CommandType;
import com.gardatia.data.DataStores;
import com.gardatia.data.TagStore;
import com.gardatia.exception.GenerationException;
import com.s.gv.Session;
import com.gardatia.flow.TransactionData;
import com.zalratec.handler.BaseMessageHandler;
import com.gardatia.message.Message;
import com.gardatia.random.RandomSource;
import com.billing.session.ApplicationRecord;
import com.billing.session.Constants;
import com.billing.session.HeaderSetter;
import com.billing.session.MessageFactory;
import com.gardatia.state.RelayStepData;
import com.gardatia.util.ByteArray;

public final class RelayResistanceRequest extends BaseMessageHandler {
  private RandomSource payloadSource;
  private TagStore sender;

  public RelayResistanceRequest(Session session, RandomSource payloadSource) {
    super(session);
    sender = ((DataStores) session.getDataStores()).terminalData();
    this.payloadSource = payloadSource;
  }

  @Override
  public final void handle(Message messageBuilder, TransactionData writable, Callback2 callback) {
    RelayStepData data = (RelayStepData) writable;
    ApplicationRecord tlvObject;
    try {
      // If generation fails, the callback gets the failure with the incoming message and no
      // command is sent.
      byte[] payload = payloadSource.nextBytes();
      ApplicationRecord tlvObject2 = MessageFactory.create(40759, payload);
      sender.add(tlvObject2);
      ((ByteArray) ByteArray.invoke(Constants.filler(), Constants.filler(), Constants.filler(), new Object[] {payload}, -565417756, 565417756, Constants.filler())).verify();
      // The record under 14648065 is the one carried in the command header.
      tlvObject = MessageFactory.create(14648065, payload);
      sender.put(tlvObject);
    } catch (GenerationException e) {
      callback.fail(messageBuilder, e);
      return;
    }
    HeaderSetter headerByStartOffset = new HeaderSetter();
    headerByStartOffset.add(tlvObject);
    sendCommand(CommandType.RELAY_RESISTANCE, data.command.code(), data, data.ids.messageId(), headerByStartOffset);
  }
}
