/*
 * Packs a Screen and a transaction code into an arguments Bundle for a new SendSmsFragment.
 * injectArguments copies them back into the fragment's fields during its onCreate.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;

import com.fenvevo.merchant.serverdriven.model.Screen;

public final class SendSmsFragmentBuilder {
    public final Bundle mArguments = new Bundle();

    public SendSmsFragmentBuilder(Screen screenData, String transactionCode) {
        mArguments.putSerializable("screenData", screenData);
        mArguments.putString("transactionCode", transactionCode);
    }

    public final SendSmsFragment build() {
        SendSmsFragment fragment = new SendSmsFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static SendSmsFragment newSendSmsFragment(Screen screenData, String transactionCode) {
        return new SendSmsFragmentBuilder(screenData, transactionCode).build();
    }

    /**
     * Throws IllegalStateException if the Bundle is absent or either key is missing. Only key
     * presence is checked, so a transactionCode stored as null passes, and mScreenData is assigned
     * before transactionCode is checked.
     */
    public static final void injectArguments(SendSmsFragment target) {
        Bundle args = target.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set");
        }
        if (!args.containsKey("screenData")) {
            throw new IllegalStateException("required argument screenData is not set");
        }
        target.mScreenData = (Screen) args.getSerializable("screenData");
        if (!args.containsKey("transactionCode")) {
            throw new IllegalStateException("required argument transactionCode is not set");
        }
        target.mTransactionCode = args.getString("transactionCode");
    }
}
