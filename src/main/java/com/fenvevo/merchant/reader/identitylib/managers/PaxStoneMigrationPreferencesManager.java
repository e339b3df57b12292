/*
 * Stores and reads a migrated serial number in SharedPreferences. The key is scoped by the
 * merchant code taken from the identity model.
 */
package com.fenvevo.merchant.reader.identitylib.managers;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

import javax.inject.Inject;

public class PaxStoneMigrationPreferencesManager {

  private static final String PREFERENCE_PAX_STONE_SERIAL = "pax_stone.serial";

  private final SharedPreferences mPreferences;

  private final IdentityModel mIdentityModel;

  @Inject
  public PaxStoneMigrationPreferencesManager(SharedPreferences preferences, IdentityModel identityModel) {
    mPreferences = preferences;
    mIdentityModel = identityModel;
  }

  @NonNull
  private String convertToPerMerchantKey(@NonNull String key) {
    // Without an identity model the bare key is used. Values written in that state are not found
    // once a model is present, and the reverse also holds.
    if (mIdentityModel == null) {
      return key;
    }
    // Appends the merchant code after a '#'. For example, merchant code ABC12 gives the key
    // pax_stone.serial#ABC12.
    return String.format("%s#%s", key, mIdentityModel.getMerchantCode());
  }

  public void setMigratedPaxStoneSerial(String serial) {
    // apply updates the in-memory preferences at once and writes to disk asynchronously, without
    // reporting failures.
    mPreferences.edit().putString(convertToPerMerchantKey(PREFERENCE_PAX_STONE_SERIAL), serial).apply();
  }

  public String getMigratedPaxStoneSerial() {
    // Returns null when nothing has been stored under the current merchant's key.
    return mPreferences.getString(convertToPerMerchantKey(PREFERENCE_PAX_STONE_SERIAL), null);
  }
}
