/*
 * Declares an empty interface that has no methods or constants.
 */
package com.fenvevo.staff.api.di;

public interface LockAppManagerModule {

}
