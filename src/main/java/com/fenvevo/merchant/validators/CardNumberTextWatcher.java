package com.fenvevo.merchant.validators;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.fenvevo.merchant.ui.CardIconUpdater;

/**
 * TextWatcher implementation that updates the card icon and enforces the pattern 4 numbers
 * followed by a space following max 4 groups of 4
 */
public class CardNumberTextWatcher implements TextWatcher {
    public final CardIconUpdater mCardIconUpdater;
    public final EditText mInputField;
    /**
     * Last text that passed the chunk-length check; restored when an edit creates a group longer
     * than 4.
     */
    public String mA = "";  //Value before invalid text
    public int mKeyDel = 0;

    public CardNumberTextWatcher(EditText inputField, CardIconUpdater cardIconUpdater) {
        mInputField = inputField;
        mCardIconUpdater = cardIconUpdater;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean valid = true;

        String inputFieldText = mInputField.getText().toString();
        // The icon is updated before validation, so it also reflects text that is about to be
        // rejected.
        mCardIconUpdater.updateDrawableForInput(inputFieldText);

        //Check that the length of every chunk (separated by " ") is 4 OR less than 4.
        String[] chunks = mInputField.getText().toString().split(" ");
        for (int i = 0; i < chunks.length; i++) {
            if (chunks[i].length() > 4) {
                valid = false;  //Invalid entry, restore the last valid text
            }
        }

        if (valid) {  //Good chunk length
            // "Listen" to the keyboard DEL press
            mInputField.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int KeyCode, KeyEvent event) {
                    if (KeyCode == KeyEvent.KEYCODE_DEL) {
                        mKeyDel = 1;
                    }
                    return false;
                }
            });

            // The flag is set by a DEL key event from a hardware or some soft keyboards; deletions
            // that send no key event still take this branch.
            if (mKeyDel == 0) {

                // Typing the 4th, 9th or 14th character makes the length plus one a multiple of 5,
                // so a space is appended; e.g. "1234" has length 4, and 4 + 1 = 5.
                if (count > before && ((mInputField.getText().length() + 1) % 5) == 0) {

                    // At most three spaces are ever added automatically, so the number stops at
                    // four groups of four digits, 19 characters.
                    if (mInputField.getText().toString().split(" ").length <= 3) {
                        // setText re-enters this watcher; the new length plus one is then not a
                        // multiple of 5, so no second space is appended.
                        mInputField.setText(mInputField.getText() + " ");
                        mInputField.setSelection(mInputField.getText().length());
                    }
                }
                mA = mInputField.getText().toString();
            } else {
                //This text comes form the DEL key, we can accept it
                mA = mInputField.getText().toString();
                // Reset so that only the single edit that followed DEL skips the spacing logic.
                mKeyDel = 0;
            }
        } else {  //Invalid text, use last one to build the EditText -> Make sure at most 4 digits per block
            // Restoring the last valid text triggers this watcher again; mA passed the chunk
            // check, so that pass ends in the valid branch.
            mInputField.setText(mA);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // No-op
    }
}
