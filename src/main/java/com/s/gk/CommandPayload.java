/*
 * Wraps a Command and, on dispose, passes its header and its body bytes to Disposers, then calls
 * release on the command; a null command makes dispose do nothing.
 */
package com.s.gk;

import com.s.command.Command;
import com.billing.session.Constants;
import com.s.util.Disposer;

public final class CommandPayload extends AbstractPayload {
    public Command target;

    public CommandPayload(Command target) {
        this.target = target;
    }

    @Override
    public final void dispose() {
        if (this.target != null) {
            // An empty description gives the header one extra disposer pass before the
            // unconditional pass below.
            if (this.target.description.isEmpty()) {
                ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.target.header }, -565417756, 565417756,
                        Constants.value())).dispose();
            }
            ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.target.header }, -565417756, 565417756,
                    Constants.value())).dispose();
            byte[] bytes = this.target.body;
            // A null body is swapped for an empty array so the disposer always gets a non-null
            // byte array.
            bytes = (bytes != null) ? bytes : new byte[0];
            ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { bytes }, -565417756, 565417756,
                    Constants.value())).dispose();
            // Release runs last, after the header and body have been disposed.
            this.target.release();
        }
    }
}
