/*
 * Holds a lookup table from each ReaderType ordinal to a case number from 1 to 3, for switches
 * over reader types. Each assignment sits in its own try, so a constant absent from the loaded
 * enum leaves its slot at 0 instead of failing class initialisation.
 */
package com.fenvevo.merchant.util;

import com.fenvevo.readerlib.model.ReaderType;

public class ReaderUtils$1 {
    public static final int[] $SwitchMap$com$sumup$readerlib$model$ReaderType = new int[ReaderType.values().length];

    static {
        try {
            $SwitchMap$com$sumup$readerlib$model$ReaderType[ReaderType.PINPLUS_AIR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sumup$readerlib$model$ReaderType[ReaderType.PINPLUS_GMX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sumup$readerlib$model$ReaderType[ReaderType.CHIPSIG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
