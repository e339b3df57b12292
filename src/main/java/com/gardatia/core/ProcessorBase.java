/*
 * Base for a transaction processor that caches the session's card data, terminal data and
 * configuration tag stores plus its outcome builder, and writes derived records into the terminal
 * store. Subclasses decide through isBillingAllowed whether a record's first four bytes are
 * dropped before it is copied. Messages are made by builders looked up in BuilderRegistry and sent
 * through the stored session.
 */
package com.gardatia.core;

import com.gardatia.builder.ProcessMessageBuilder;
import com.gardatia.data.DataStores;
import com.gardatia.data.OutcomeBuilder;
import com.gardatia.data.TagStore;
import com.s.gv.Session;
import com.gardatia.id.Identifier;
import com.s.ho.Token;
import com.gardatia.message.Message;
import com.gardatia.processing.Processor;
import com.gardatia.registry.BuilderRegistry;
import com.billing.session.Constants;
import com.billing.session.FlagsRecord;
import com.billing.session.HeaderSetter;
import com.gardatia.session.InterchangeProfile;
import com.billing.session.MessageFactory;
import com.gardatia.util.ByteArray;

public abstract class ProcessorBase implements Processor {
  public TagStore buildStore;
  private Session context;
  public TagStore connectStore;
  public FlagsRecord flagsRecord;
  private TagStore transport;
  public InterchangeProfile interchangeProfile;
  /**
   * Built per instance, with the concrete subclass's simple name as the second argument.
   */
  public Token token =
      Token.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
  public OutcomeBuilder messageBuilder;

  public final void updateBillingState() {
    // interchangeProfile and flagsRecord are not set by the constructor, so both must be assigned
    // before this call. Either branch writes terminal tag -16777214; the PIN condition only picks
    // which configuration record's bytes are copied.
    if (interchangeProfile.isPinRequired() && flagsRecord.shouldProcessOfflinePin()) {
      transport.put(
          MessageFactory.create(
              -16777214, buildStore.get(Integer.valueOf(14647589)).getValue().bytes()));
      return;
    }
    transport.put(
        MessageFactory.create(
            -16777214, buildStore.get(Integer.valueOf(14647588)).getValue().bytes()));
  }

  public final void buildMessage(Identifier target, Identifier key) {
    buildMessage(target, key, null, true);
  }

  public final void buildMessage(
      Identifier target,
      Identifier key,
      HeaderSetter headers,
      boolean z) {
    Message build;
    // A key missing from the shared registry raises SecurityException and nothing is sent.
    if (BuilderRegistry.builders.containsKey(key)) {
      build = ((ProcessMessageBuilder) BuilderRegistry.builders.get(key)).build(target, headers, z);
    } else {
      throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }
    context.send(build);
  }

  public abstract boolean isBillingAllowed(ByteArray data);

  public ProcessorBase(Session session) {
    context = session;
    connectStore = ((DataStores) session.getDataStores()).cardData();
    transport = ((DataStores) session.getDataStores()).terminalData();
    buildStore = ((DataStores) session.getDataStores()).configuration();
    messageBuilder = ((DataStores) session.getDataStores()).outcomes;
  }

  public final void prepareBillingData() {
    ByteArray copy;
    ByteArray record = connectStore.get(Integer.valueOf(148)).getValue();
    // Copies the record value, skipping its first four bytes when allowed.
    if (isBillingAllowed(record)) {
      Object[] sources = {record};
      // Taking the size from ByteArray.invoke as the record length, a 10-byte record gives a
      // 6-byte copy of offsets 4 to 9; a record shorter than four bytes would ask for a negative
      // size.
      copy = ByteArray.allocate(((Integer) ByteArray.invoke(Constants.filler(), Constants.filler(), Constants.filler(), sources, -324689681, 324689684, Constants.filler())).intValue() - 4);
      Object[] targets = {copy};
      System.arraycopy(
          record.bytes(),
          4,
          copy.bytes(),
          0,
          ((Integer) ByteArray.invoke(Constants.filler(), Constants.filler(), Constants.filler(), targets, -324689681, 324689684, Constants.filler())).intValue());
    } else {
      Object[] sources = {record};
      copy = ByteArray.allocate(((Integer) ByteArray.invoke(Constants.filler(), Constants.filler(), Constants.filler(), sources, -324689681, 324689684, Constants.filler())).intValue());
      Object[] targets = {copy};
      System.arraycopy(
          record.bytes(),
          0,
          copy.bytes(),
          0,
          ((Integer) ByteArray.invoke(Constants.filler(), Constants.filler(), Constants.filler(), targets, -324689681, 324689684, Constants.filler())).intValue());
    }
    // Both branches end with the copy stored as terminal tag -16777203.
    transport.put(MessageFactory.create(-16777203, copy.bytes()));
  }
}
