package com.fenvevo.permissions.api;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending permission lookup; callers pass a Continuation, and the result arrives through it or
 * the returned Object.
 */
public interface PermissionsProvider {
  /**
   * Fetches list of permissions for the given [userId] and [permissionKeys]
   *
   * @param userId
   *   The userId to check
   * @param permissionKeys
   *   List of permission keys for which permission must be checked
   */
  Object fetchPermissionList_0E7RQCE(String userId, List permissionKeys, Continuation continuation);
}
