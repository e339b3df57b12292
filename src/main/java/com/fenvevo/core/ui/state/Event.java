/*
 * Wraps a serializable payload for one-time delivery: the first getContentIfNotHandled call
 * returns it and sets the flag, and later calls return null.
 */
package com.fenvevo.core.ui.state;

import java.io.Serializable;

public final class Event {
    public final Serializable content;
    public boolean hasBeenHandled;

    public Event(final Serializable content) {
        this.content = content;
    }

    public final Object getContentIfNotHandled() {
        if (this.hasBeenHandled) {
            return null;
        } else {
            this.hasBeenHandled = true;
            return this.content;
        }
    }
}
