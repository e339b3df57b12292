package com.fenvevo.merchant.reader.identitylib.util

import com.fenvevo.android.logging.Log

internal object TokenUtils {

    /**
     * Helper method to verify if token is a JWT token.
     * @param token
     * @return `true` if the supplied token is a JWT token, `false` otherwise.
     */
    @JvmStatic
    fun isJwtToken(token: String): Boolean {
        Log.v("isJwtToken() called")
        // Requires three non-empty dot-separated segments of word characters or hyphens; "a.b.c"
        // matches, "a..c" or padded strings do not. Signatures are not checked.
        return Regex("^[\\w-]+\\.[\\w-]+\\.[\\w-]+$").matches(token)
    }
}
