/*
 * Immutable pair of a screen class and a flag saying whether that class is shown as a fragment.
 * The one-argument constructor sets the flag to false.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class StaticScreenEntry implements Serializable {

    /**
     * Raw Class type, so no compile-time check ties it to an activity or fragment type.
     */
    private final Class mClass;

    private final boolean mIsFragment;

    public StaticScreenEntry(Class activityClass) {
        this(activityClass, false);
    }

    public StaticScreenEntry(Class activityClass, boolean isFragment) {
        mIsFragment = isFragment;
        mClass = activityClass;
    }

    public Class getActivityClass() {
        return mClass;
    }

    public boolean isFragment() {
        return mIsFragment;
    }

    @NonNull
    @Override
    public String toString() {
        return "StaticScreenEntry{" +
                "mClass=" + mClass +
                ", mIsFragment=" + mIsFragment +
                '}';
    }
}
