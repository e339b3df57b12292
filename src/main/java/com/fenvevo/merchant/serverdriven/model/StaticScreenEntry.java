/*
 * Pairs a class with a flag telling whether it is a fragment. Both values are fixed at
 * construction. The one-argument constructor sets the flag to false, and getActivityClass returns
 * the class either way.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;

public class StaticScreenEntry implements Serializable {
	public final boolean mIsFragment;
	public final Class mClass;

	public StaticScreenEntry(Class activityClass) {
		this(activityClass, false);
	}

	public StaticScreenEntry(Class clazz, boolean isFragment) {
		mIsFragment = isFragment;
		mClass = clazz;
	}

	public Class getActivityClass() {
		return mClass;
	}

	public boolean isFragment() {
		return mIsFragment;
	}

	@Override
	public String toString() {
		return "StaticScreenEntry{" +
				"mClass=" + mClass +
				", mIsFragment=" + mIsFragment +
				'}';
	}
}
