/*
 * Sets up a mediator component and a family of feature components that share one executor and one
 * settings object, then serves requests by building messages through those components and sending
 * them. The constructor registers this mediator under the settings' mediator id, creates every
 * feature component, calls the subclass hook initComponents partway through, and starts the
 * inherited dispatcher last. The public methods look up a sibling component by an id from
 * settings, cast it to the expected SDK type, ask it for a message addressed from this mediator,
 * and send that message through the dispatcher.
 */
package com.s.mediator;

import com.s.api.Mediator;
import com.s.core.CoreComponent;
import com.s.errors.MediatorException;
import com.billing.session.HeaderSetter;
import com.s.listeners.AttributeReader;
import com.s.es.ResultListener;
import com.s.messaging.Message;
import com.s.modules.Component;
import com.s.nodes.MessageNode;
import com.s.routing.Address;
import com.s.routing.IdGenerator;
import com.s.runtime.Callback2;
import com.s.runtime.DispatchMode;
import com.s.gv.Session;
import com.s.settings.SdkSettings;
import com.s.statemachine.StateMachine;

import java.util.List;

public abstract class BaseMediator extends Component implements Mediator {
    /**
     * Source of every component id and config used here; the lookups in the public methods read it
     * on each call.
     */
    public SdkSettings settings;
    public com.s.listeners.MessageDispatcher messageDispatcher;
    public ResultListener activityResult;

    @Override
    public final void reportSdkInfo(HeaderSetter sdkName, List<HeaderSetter> plugins) {
        // Throws ClassCastException if the component registered under miscId is not a MiscSdk.
        com.s.misc.MiscSdk miscSDK = (com.s.misc.MiscSdk) Component.lookup(this.settings.miscId());
        Message sdkReply = miscSDK.sdkNameMessage(ownAddress(), sdkName);
        Message pluginReply = miscSDK.pluginsMessage(ownAddress(), plugins);
        // The SDK-name message is sent before the plugin list.
        this.dispatcher.send(sdkReply);
        this.dispatcher.send(pluginReply);
    }

    @Override
    public final MessageNode createNode() {
        // Each call creates a new node bound to this mediator's own address.
        return new MessageNode(ownAddress()) {
            @Override
            public final Address getAddress() {
                return this.address;
            }
        };
    }

    @Override
    public final void startTransaction(HeaderSetter sdkName) throws MediatorException {
        // Any failure in lookup, cast, message building or sending is replaced by a
        // MediatorException with a fixed message.
        try {
            com.s.payment.PaymentSdk fSDK = (com.s.payment.PaymentSdk) Component.lookup(this.settings.paymentId());
            this.dispatcher.send(fSDK.buildWithSession(ownAddress(), sdkName));
        } catch (Exception e) {
            throw new MediatorException("SDK is currently busy.");
        }
    }

    @Override
    public final StateMachine createStateMachine() {
        // The callback is an empty Callback2 implementation, and the machine gets a fresh id on
        // each call, so callers never share a state machine.
        StateMachine consumer = new com.s.statemachine.DefaultStateMachine(new Callback2() {},
                new Address(IdGenerator.nextId(), "API_MEDIATOR_STATE_MACHINE"));
        // The initial state gets its own new id, separate from the machine's address.
        consumer.setInitialState(new com.s.statemachine.State(new Address(IdGenerator.nextId())));
        return consumer;
    }

    @Override
    public final void stopTransaction() throws MediatorException {
        try {
            // Same lookup as startTransaction; any failure becomes a MediatorException with a
            // fixed message.
            com.s.payment.PaymentSdk fSDK = (com.s.payment.PaymentSdk) Component.lookup(this.settings.paymentId());
            this.dispatcher.send(fSDK.buildStop(ownAddress()));
        } catch (Exception e) {
            throw new MediatorException("Unable to stop ongoing transaction");
        }
    }

    public BaseMediator(Session executor, SdkSettings bCore, ResultListener activityResult, com.s.listeners.SdkClient sdkClient, com.s.listeners.MessageDispatcher messageDispatcher, AttributeReader permissionListener, com.s.listeners.ToggleListener toggleListener, com.s.listeners.TransactionListener transactionListener, DispatchMode type) {
        // Registers this mediator under settings.mediatorId; the two null arguments go to the
        // Component constructor.
        super(executor, bCore.mediatorId(), null, null, type);
        this.settings = bCore;
        this.messageDispatcher = messageDispatcher;
        this.activityResult = activityResult;
        DispatchMode asyncType = DispatchMode.ASYNC;
        // The created components are not stored here; each receives the same executor and
        // settings, and the dispatch mode chosen for it.
        new com.s.transaction.TransactionComponent(executor, bCore, transactionListener, asyncType);
        DispatchMode syncType = DispatchMode.SYNC;
        new com.s.client.ClientComponent(executor, bCore, sdkClient, syncType);
        new CoreComponent(executor, bCore, syncType);
        new com.s.misc.MiscComponent(executor, bCore, asyncType);
        new com.s.payment.PaymentComponent(executor, bCore, asyncType);
        new com.s.activity.ActivityResultComponent(executor, bCore, activityResult, asyncType);
        new com.s.toggle.ToggleComponent(executor, bCore, toggleListener, asyncType);
        new com.s.status.TransactionStatusComponent(executor, bCore, transactionListener, asyncType);
        new com.s.device.DeviceComponent(executor, bCore, asyncType);
        // One ReceiptParams and one PrintHandlerFactory are shared by the print and receipt
        // components, so both act on the same state.
        com.s.printing.ReceiptParams mReceiptParams = new com.s.printing.ReceiptParams();
        com.s.printing.PrintHandlerFactory mPrintHandlerFactory = new com.s.printing.PrintHandlerFactory(mReceiptParams, bCore.printerConfig());
        new com.s.print.PrintComponent(executor, bCore, mReceiptParams, mPrintHandlerFactory, asyncType);
        new com.s.receipt.ReceiptComponent(executor, bCore, mReceiptParams, mPrintHandlerFactory, asyncType);
        // The BPI and BPI-status components share one Bpi model and factory, in the same way as
        // the print pair.
        com.s.bpimodel.Bpi mBPI = new com.s.bpimodel.Bpi();
        com.s.bpimodel.BpiFactory mBPIFactory = new com.s.bpimodel.BpiFactory(mBPI, this.settings.bpiConfig());
        new com.s.bpi.BpiComponent(executor, bCore, mBPI, mBPIFactory, asyncType);
        new com.s.bpistatus.BpiStatusComponent(executor, bCore, mBPI, mBPIFactory, asyncType);
        com.s.miscmodel.MiscInterface mMiscInterface = new com.s.miscmodel.MiscInterface();
        com.s.miscmodel.MiscInterfaceFactory mMiscInterfaceFactory = new com.s.miscmodel.MiscInterfaceFactory(mMiscInterface, bCore.miscConfig());
        new com.s.miscinterface.MiscInterfaceComponent(executor, bCore, mMiscInterface, mMiscInterfaceFactory, asyncType);
        new com.s.miscevents.MiscEventsComponent(executor, bCore, mMiscInterface, mMiscInterfaceFactory, asyncType);
        // Runs from within this constructor, so field initializers of a subclass have not run yet
        // when the subclass hook executes.
        initComponents();
        new com.s.permission.PermissionComponent(executor, bCore, permissionListener, syncType);
        com.s.tote.Tote mBPIToteFactory = new com.s.tote.Tote();
        com.s.tote.ToteFactory mUPIToteFactory = new com.s.tote.ToteFactory(mBPIToteFactory, this.settings.toteConfig());
        new com.s.toteflow.ToteComponent(executor, bCore, mBPIToteFactory, mUPIToteFactory, asyncType);
        // Started last, after every component has been constructed.
        this.dispatcher.start();
    }

    public abstract void initComponents();
}
