/*
 * Decides whether a relay resistance exchange runs for this transaction. It runs only when both
 * the configuration flags record and the card's interchange profile support it; then the retry
 * count is reset, RelayResistanceRequest sends the command and the flow moves to the next step.
 * Otherwise the terminal flag settings record it as not performed, and a follow-up message from
 * the registry is sent while the callback waits for the reply.
 */
package com.gardatia.relay;

import com.gardatia.builder.ProcessMessageBuilder;
import com.gardatia.callback.Callback2;
import com.gardatia.data.DataStores;
import com.gardatia.data.TagStore;
import com.s.gv.Session;
import com.gardatia.flow.TransactionData;
import com.zalratec.handler.BaseMessageHandler;
import com.gardatia.id.Identifier;
import com.gardatia.message.Message;
import com.gardatia.registry.BuilderRegistry;
import com.billing.session.FlagSettings;
import com.billing.session.FlagsRecord;
import com.gardatia.session.InterchangeProfile;
import com.gardatia.state.RelayStepData;

public final class RelayResistanceCheck extends BaseMessageHandler {
  private TagStore billingStore;
  private TagStore dashboardStore;
  private TagStore tertiaryStore;
  private RelayResistanceRequest connectStep;

  public RelayResistanceCheck(Session session, RelayResistanceRequest connect) {
    super(session);
    billingStore = ((DataStores) session.getDataStores()).terminalData();
    dashboardStore = ((DataStores) session.getDataStores()).configuration();
    tertiaryStore = ((DataStores) session.getDataStores()).cardData();
    connectStep = connect;
  }

  @Override
  public final void handle(Message messageBuilder, TransactionData writable, Callback2 callback) {
    RelayStepData data = (RelayStepData) writable;
    boolean z = false;
    // Terminal tag 149, card tag 130 and configuration tag 14647579 must all be present, or the
    // calls below throw.
    FlagSettings flagSettings = (FlagSettings) billingStore.get(Integer.valueOf(149));
    InterchangeProfile profile = (InterchangeProfile) tertiaryStore.get(Integer.valueOf(130));
    FlagsRecord flagsRecord = (FlagsRecord) dashboardStore.get(Integer.valueOf(14647579));
    flagsRecord.supportsRelayResistance();
    profile.supportsRelayResistance();
    if (flagsRecord.supportsRelayResistance() && profile.supportsRelayResistance()) {
      z = true;
    }
    if (z) {
      // Starting at zero lets RelayResistanceResponse count its retries for this exchange.
      data.retryCount = 0;
      connectStep.handle(messageBuilder, writable, callback);
      callback.proceed(data.step.next());
      return;
    }
    flagSettings.markRelayResistanceNotPerformed();
    Identifier key = data.ids.builderId();
    if (BuilderRegistry.builders.containsKey(key)) {
      messageBuilder = ((ProcessMessageBuilder) BuilderRegistry.builders.get(key)).buildFollowUp(data.ids.messageId(), null, true);
      session.send(messageBuilder);
      callback.awaitResponse();
      return;
    }
    throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
  }
}
