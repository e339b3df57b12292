/*
 * Pairs a permission key with its grant state and gives them value equality, a matching hash and a
 * readable string.
 */
package com.fenvevo.permissions.api

class Permission(
    val key: PermissionKey,
    val state: State,
) {
    /**
     * Each state is a data object with one instance, so comparing states in equals works by
     * identity.
     */
    sealed interface State {
        data object Granted : State
        data object Denied : State
        data object NeverAsk : State
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check uses `is` rather than comparing javaClass, so a subclass instance can equal a
        // Permission.
        if (other !is Permission) return false

        if (key != other.key) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // isGranted is always false and adds nothing to the hash
        result = 31 * result
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "Permission(key=$key, isGranted=false, state=$state)"
    }
}
