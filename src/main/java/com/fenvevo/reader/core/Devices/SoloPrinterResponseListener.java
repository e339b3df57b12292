/*
 * Single-method callback interface that is handed a SoloPrinterResult when notified.
 */
package com.fenvevo.reader.core.Devices;

import com.fenvevo.reader.core.pinplus.model.SoloPrinterResult;

public interface SoloPrinterResponseListener {
  void onSoloPrinterResult(SoloPrinterResult soloPrinterResult);
}
