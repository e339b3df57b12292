/*
 * Exposes a LockAppManagerHolder to code that depends on this component.
 */
package com.fenvevo.staff.api.di;

public interface LockAppManagerComponent {

  LockAppManagerHolder lockAppManagerHolder();
}
