/*
 * Assembles an outcome HeaderSetter from outcome parameters, an order and an optional UI request
 * and entry chain, then hands it to the listener before returning it. Callers assign Outcome
 * directly, set the rest through the chained with methods, and then call build.
 */
package com.s.gh;

import com.contactless.data.EntryChain;
import com.billing.session.HeaderSetter;
import com.contactless.data.Order;
import com.billing.session.OutcomeParameters2;
import com.billing.session.UserInterfaceRequestData;

public final class CommandSequenceBuilder implements SequenceBuilder
{
    private OutcomeListener listener;
    private EntryChain EntryChain = null;
    private UserInterfaceRequestData UserInterfaceRequestData = null;
    private Order Order;
    /**
     * None of these fields is reset after build, so a UI request or entry chain set once is added
     * again by every later build on this instance.
     */
    public OutcomeParameters2 Outcome = null;

    public CommandSequenceBuilder(final OutcomeListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final SequenceBuilder withUiRequest(final UserInterfaceRequestData userInterfaceRequestData) {
        this.UserInterfaceRequestData = userInterfaceRequestData;
        return this;
    }

    @Override
    public final SequenceBuilder withEntryChain(final EntryChain entryChain) {
        this.EntryChain = entryChain;
        return this;
    }

    @Override
    public final SequenceBuilder withOrder(final Order order) {
        this.Order = order;
        return this;
    }

    @Override
    public final HeaderSetter build() {
        // Outcome and order are both required; if either is missing, an IllegalArgumentException
        // with no message is thrown before anything is built or reported.
        if (this.Outcome == null || this.Order == null) {
            throw new IllegalArgumentException();
        }
        final HeaderSetter headerSetter = new HeaderSetter();
        headerSetter.add(this.Outcome);
        headerSetter.add(this.Order);
        final UserInterfaceRequestData uiRequestOnOutcome = this.UserInterfaceRequestData;
        if (uiRequestOnOutcome != null) {
            headerSetter.add(uiRequestOnOutcome);
        }
        final EntryChain entryChain = this.EntryChain;
        if (entryChain != null) {
            headerSetter.add(entryChain);
        }
        // The listener sees the finished header setter before the caller does.
        this.listener.onOutcome(headerSetter);
        return headerSetter;
    }
}
