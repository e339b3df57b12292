/*
 * Keeps a process-wide reference to an InvalidTokenHandler. Each construction overwrites the
 * static instance, and getInstance returns whichever object was built last, or null if none has
 * been built yet. Construction and lookups are logged through ReadersManager.
 */
package com.fenvevo.identity.auth.di;

import android.content.Context;

import com.fenvevo.identity.auth.token.InvalidTokenHandler;

import logging.ReadersManager;

public class IdentityModuleInjectionManager {
   private static IdentityModuleInjectionManager sInstance;
   private final InvalidTokenHandler mInvalidTokenHandler;

   public IdentityModuleInjectionManager(Context context, InvalidTokenHandler invalidTokenHandler) {
      ReadersManager.log("IdentityModuleInjectionManager() called with: context = [" + context + "], invalidTokenHandler = [" + invalidTokenHandler + "]");
      sInstance = this;
      this.mInvalidTokenHandler = invalidTokenHandler;
   }

   public static IdentityModuleInjectionManager getInstance() {
      ReadersManager.log("getInstance() called");
      return sInstance;
   }

   public InvalidTokenHandler getInvalidTokenHandler() {
      return this.mInvalidTokenHandler;
   }
}
