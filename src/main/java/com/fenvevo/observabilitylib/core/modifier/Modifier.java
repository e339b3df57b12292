package com.fenvevo.observabilitylib.core.modifier;

import java.util.Map;

/**
 * Base modifier object
 */
public interface Modifier {
  /**
   * Get Modifier parameters
   *
   * @return Returns the modifier parameters.
   */
  Map getParameters();
}
