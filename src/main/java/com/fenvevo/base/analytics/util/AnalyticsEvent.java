package com.fenvevo.base.analytics.util;

import android.os.Bundle;

/**
 * Interface specifying the essential data carried about an analytics event.
 */
public interface AnalyticsEvent {

    /**
     * @return The event name.
     */
    String getName();

    /**
     * @return The event parameters.
     */
    Bundle getParams();
}
