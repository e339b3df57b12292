package com.fenvevo.coreui.state;

import java.io.Serializable;

/**
 * An event carrying data that is handed out at most once.
 */
public final class Event {

    public final Serializable content;
    /**
     * Not synchronized, so two threads calling at once may both receive the content.
     */
    public boolean hasBeenHandled = false;

    public Event(Serializable content) {
        this.content = content;
    }

    /**
     * Returns event data if it has not been handled before.
     *
     * @return The event data or null if it has been received previously.
     */
    public Object getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        } else {
            // The flag is set before returning, so every later call yields null even if the first
            // caller ignores the value.
            hasBeenHandled = true;
            return content;
        }
    }
}
