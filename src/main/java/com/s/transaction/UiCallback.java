/*
 * Declares UI notifications for a transaction, among them showMessage with a code, a message
 * identifier and a flag, and onTryAgain with its outcome type.
 */
package com.s.transaction;

import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UiCallback {
    void onComes();

    void showMessage(@Nullable int code, @Nullable UiRequest.MessageIdentifier messageIdentifier, boolean z);

    void onChoice();

    void onTryAgain(@NotNull TryAgainOutcomeType tryAgainOutcomeType);

    void onDevelopment();

    void onCompliance();

    void onDeployment();

    void onConnected();

    void onEven();

    public final class DefaultImpls {
        // Bits of mask select which arguments fall back to their defaults.
        public static void showMessage(UiCallback uiCallback, int code, UiRequest.MessageIdentifier messageIdentifier, boolean z, int mask) {
            // For example mask 3 gives code 0 and INSERT_SWIPE_OR_TRY_ANOTHER_CARD while keeping
            // z, and mask 4 keeps code and identifier but forces z to false.
            uiCallback.showMessage((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? UiRequest.MessageIdentifier.INSERT_SWIPE_OR_TRY_ANOTHER_CARD : messageIdentifier, (mask & 4) != 0 ? false : z);
        }
    }
}
