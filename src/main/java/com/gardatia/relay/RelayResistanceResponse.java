/*
 * Handles the card's reply to the relay resistance command. The reply's records go into
 * responseStore, and the measured time is reduced by configured and card-reported allowances. The
 * result is checked against a minimum, and when it is over the maximum the exchange is repeated
 * through RelayResistanceRequest while retryCount is under two. Once no retry follows, the retry
 * count, time limit and threshold flags are recorded and the step completes successfully; status,
 * failure and parse errors complete it with an error report instead.
 */
package com.gardatia.relay;

import com.gardatia.builder.ProcessMessageBuilder;
import com.s.gv.Session;
import com.gardatia.id.Identifier;
import com.gardatia.listener.ResponseListener;
import com.gardatia.message.Message;
import com.gardatia.outcome.ErrorCode;
import com.gardatia.outcome.Failure;
import com.gardatia.registry.BuilderRegistry;
import com.gardatia.response.BaseResponseHandler;
import com.billing.session.ApplicationRecord;
import com.billing.session.Constants;
import com.billing.session.FlagSettings;
import com.billing.session.HeaderSetter;
import com.billing.session.MessageFactory;
import com.gardatia.state.RelayStepData;
import com.gardatia.util.ByteArray;
import com.gardatia.util.IntCodec;

import java.util.List;

public final class RelayResistanceResponse extends BaseResponseHandler {
  private final RelayResistanceRequest connectHandler;

  @Override
  public final void onStatus(short s) {
    complete(reportSource.errorWithStatus(ErrorCode.STATUS_BYTES, s), false);
  }

  @Override
  public final void onFailure(Failure failure) {
    complete(reportSource.fromFailure(failure), false);
  }

  @Override
  public final void onError() {
    reportSource.reset();
    complete(reportSource.error(ErrorCode.PARSING_ERROR), false);
  }

  public RelayResistanceResponse(Session session, RelayResistanceRequest connect, ResponseListener responseListener) {
    super(session, responseListener);
    this.connectHandler = connect;
  }

  @Override
  public final void showRecords(List<ApplicationRecord> records) {
    RelayStepData data = (RelayStepData) sdkConfig;
    responseStore.putAll(records);
    FlagSettings flagSettings = (FlagSettings) resultStore.get(Integer.valueOf(149));
    int dashboardValue = dashboardValue(14647604);
    int dashboardValue2 = dashboardValue(14647605);
    int billingValue = billingValue(14648069);
    int billingValue2 = billingValue(14648067);
    // Example: elapsed 50 gives 500; with 100 for 14647604 and a smaller value of 80 between
    // 14647605 and 14648069, the result is 320, and it never goes below 0.
    int floor = (int) Math.floor(
      Math.max(0.0f, (((float) (timer.elapsed * 10L)) - ((float) dashboardValue)) - ((float) Math.min(dashboardValue2, billingValue))));
    resultStore.put(MessageFactory.create(14648070, IntCodec.encode(floor, 2)));
    // A time under billingValue(14648067) less dashboardValue(14647602), floored at 0, ends the
    // step with CARD_DATA_ERROR before any retry.
    if (floor < Math.max(0, billingValue2 - dashboardValue(14647602))) {
      reportSource.reset();
      complete(reportSource.error(ErrorCode.CARD_DATA_ERROR), false);
      return;
    }
    boolean z = floor > billingValue(14648068) + dashboardValue(14647603);
    int i = data.retryCount;
    // Repeats the exchange (up to two retries) while the measured time is over the limit.
    if (i >= 2 || !z) {
      resultStore.put(MessageFactory.create(14648071, ((ByteArray) ByteArray.invoke(Constants.filler(), Constants.filler(), Constants.filler(), new Object[] {i}, -1135645953, 1135645958, Constants.filler())).bytes()));
      if (z) {
        flagSettings.markTimeLimitsExceeded();
      }
      int dashboardValue3 = dashboardValue(14647607);
      int dashboardValue4 = dashboardValue(14647606);
      dashboardValue2 = dashboardValue(14647605);
      billingValue = billingValue(14648069);
      billingValue2 = billingValue(14648067);
      // The zero check guards both divisions; if either value is 0 the threshold flag is set
      // straight away. Percentages use integer division: 120 and 80 give 150 and 66, so a limit of
      // 70 from 14647607 sets the flag.
      if (billingValue != 0 && dashboardValue2 != 0) {
        if ((billingValue * 100) / dashboardValue2 < dashboardValue3 || (dashboardValue2 * 100) / billingValue < dashboardValue3 || Math.max(0, floor - billingValue2) > dashboardValue4) {
          flagSettings.markThresholdExceeded();
        }
      } else {
        flagSettings.markThresholdExceeded();
      }
      flagSettings.markRelayResistancePerformed();
      complete(null, true);
    } else {
      // The incremented count is read again by the next reply, so at most three exchanges run in
      // total.
      data.retryCount = i + 1;
      connectHandler.handle(currentMessage, sdkConfig, callback);
    }
  }

  private int dashboardValue(int i) {
    // Reads cardData; a missing tag counts as 0.
    ApplicationRecord obj = cardData.get(Integer.valueOf(i));
    return obj != null ? IntCodec.decode(obj.getValue().bytes()) : 0;
  }

  private int billingValue(int i) {
    // Missing tags in the response records count as 0 as well.
    ApplicationRecord connect = responseStore.get(Integer.valueOf(i));
    return connect != null ? IntCodec.decode(connect.getValue().bytes()) : 0;
  }

  @Override
  public final Message createMessage(HeaderSetter headerSetter, boolean z) {
    Identifier key = ((RelayStepData) sdkConfig).ids.builderId();
    if (BuilderRegistry.builders.containsKey(key)) {
      return ((ProcessMessageBuilder) BuilderRegistry.builders.get(key)).buildFollowUp(((RelayStepData) sdkConfig).ids.messageId(), headerSetter, z);
    }
    throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
  }
}
