/*
 * Empty interface with no declared methods, usable only as a type.
 */
package com.fenvevo.print.contract;

public interface ReceiptPrintingHelperApi {
}
