/*
 * Lists printing failure causes, which FailureReasonStringMapper turns into message and title
 * ints; declaration order fixes each ordinal.
 */
package com.fenvevo.print.contract.model;

public enum FailureReason {
  CoverOpen,
  Offline,
  PaperEmpty,
  Unknown,
  CashDrawerNotSupported,
  BluetoothDisabled,
  // Solo Printer specific failure reasons
  SoloPrinterReceiptDownloadFailed,
  SoloPrinterOffline,
  SoloPrinterNotConnectedToSolo,
  SoloPrinterCommunicationIssues,
  SoloPrinterFirmwareOutdated,
  SoloPrinterFailedToPrint
}
