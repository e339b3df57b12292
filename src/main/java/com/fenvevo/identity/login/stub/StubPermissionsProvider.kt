/*
 * Implements PermissionsProvider without any lookup. A single permission comes back with state
 * UNKNOWN, fetching a list always succeeds, and asking for a list always yields an empty list.
 */
package com.fenvevo.identity.login.stub

import com.fenvevo.permissions.api.Permission
import com.fenvevo.permissions.api.PermissionKey
import com.fenvevo.permissions.api.PermissionsProvider
import javax.inject.Inject

class StubPermissionsProvider @Inject constructor() : PermissionsProvider {

    override fun getPermissionSync(key: PermissionKey): Permission {
        return Permission(key = key, state = Permission.State.UNKNOWN)
    }

    override suspend fun fetchPermissionList(
        merchantCode: String,
        permissionKeys: List<PermissionKey>
    ): Result<Unit> {
        return Result.success(Unit)
    }

    override suspend fun getPermission(key: PermissionKey, forceRefresh: Boolean): Permission? {
        // forceRefresh is ignored, and the result is never null even though the return type allows
        // it.
        return getPermissionSync(key)
    }

    override suspend fun getPermissionList(
        keys: List<PermissionKey>,
        forceRefresh: Boolean
    ): List<Permission>? {
        // Returns an empty list whatever keys are asked for, so callers matching results to keys
        // find none.
        return emptyList()
    }
}
