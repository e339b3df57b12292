/*
 * Adds nothing to MDMService.Log; it exists as an abstract type for subclasses.
 */
package com.unionpay.kernel.logging;

import com.evnera.MDMService;

public abstract class KernelLogger extends MDMService.Log {

}
