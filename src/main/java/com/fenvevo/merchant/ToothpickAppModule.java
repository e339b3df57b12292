/*
 * The constructor calls the inherited bind for EventTracker and AnalyticsTracker and, on each
 * returned object, sets f to the matching stub class, e to the CLASS constant, and the a_4 and b
 * flags to true.
 */
package com.fenvevo.merchant;

import android.content.Context;

import com.fenvevo.merchant.tracking.AnalyticsTracker;
import com.fenvevo.merchant.tracking.AnalyticsTrackerStubImpl;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.tracking.EventTrackerStubImpl;

import p.i.a;
import p.i.b;

public class ToothpickAppModule extends b {
    public ToothpickAppModule(Context context) {
        // The two registrations differ only in the bound type and the class stored in f.
        a eventTrackerBinding = this.bind(EventTracker.class);
        eventTrackerBinding.f = EventTrackerStubImpl.class;
        eventTrackerBinding.e = a.a_2.CLASS;
        eventTrackerBinding.a_4 = true;
        eventTrackerBinding.b = true;
        a analyticsTrackerBinding = this.bind(AnalyticsTracker.class);
        analyticsTrackerBinding.f = AnalyticsTrackerStubImpl.class;
        analyticsTrackerBinding.e = a.a_2.CLASS;
        analyticsTrackerBinding.a_4 = true;
        analyticsTrackerBinding.b = true;
    }
}
