/*
 * Abstract class declaring no members of its own, with MathUtils as superclass.
 */
package com.fenvevo.print.contract.event;

import androidx.core.math.MathUtils;

public abstract class ReceiptPrintingSucceededEvent extends MathUtils {
}
