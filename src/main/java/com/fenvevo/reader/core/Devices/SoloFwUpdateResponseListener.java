/*
 * Single-method callback that is handed the result of a Solo firmware update.
 */
package com.fenvevo.reader.core.Devices;

import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SoloFwUpdateResult;

public interface SoloFwUpdateResponseListener {
  void onSoloFwUpdateResult(SoloFwUpdateResult soloFwUpdateResult);
}
