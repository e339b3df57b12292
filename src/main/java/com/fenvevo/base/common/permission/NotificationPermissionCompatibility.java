/*
 * Empty interface that declares no methods, so implementing classes need provide nothing for it.
 */
package com.fenvevo.base.common.permission;

public interface NotificationPermissionCompatibility {
}
