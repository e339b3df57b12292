/*
 * Empty interface that declares no methods and serves only as a type.
 */
package com.fenvevo.permissions.api;

public interface PermissionKey {
}
