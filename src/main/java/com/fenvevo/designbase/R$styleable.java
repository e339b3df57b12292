/*
 * Holds CircleProgress, an array of eight consecutive ascending ints, set once when the class
 * loads.
 */
package com.fenvevo.designbase;

public abstract class R$styleable {
    public static final int[] CircleProgress;

    static {
        CircleProgress = new int[]{2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885};
    }

}
