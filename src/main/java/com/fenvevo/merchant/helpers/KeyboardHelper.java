/*
 * Reports soft-keyboard visibility to a listener in two ways: by checking the view height on every
 * global layout pass, and by treating focus on any given input field as the keyboard appearing.
 * The constructor registers both listeners at once. onDestroy detaches the layout listener from
 * the view tree observer, while the focus listeners stay on the fields.
 */
package com.fenvevo.merchant.helpers;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.fenvevo.merchant.util.ViewUtils;

/**
 * A helper class to detect the soft-keyboard: detection is based on the height difference
 * between the root view and the observed view.
 */

public class KeyboardHelper {

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public final View mRootView;
    public final ViewTreeObserver.OnGlobalLayoutListener mKeyBoardObserver;

    public KeyboardHelper(View rootView, final KeyboardListener listener, EditText... inputFields) {
        mRootView = rootView;
        mKeyBoardObserver = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gap between the window's root view height and this view's height
                // approximates the space the keyboard takes.
                int heightDiff = mRootView.getRootView().getHeight() - mRootView.getHeight();

                // The fixed 200 dp threshold is converted to pixels for the current display, so
                // any gap at or below it is reported as hidden on each layout pass.
                float minSignificantKeyboardHeight = ViewUtils.convertDpToPx(mRootView.getContext(), 200.0F);

                if(heightDiff > minSignificantKeyboardHeight) {
                    listener.onKeyboardShown();
                } else {
                    listener.onKeyboardHidden();
                }
            }
        };

        mRootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(mKeyBoardObserver);

        View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus reports nothing; hiding is left to the layout check.
                if(hasFocus) {
                    listener.onKeyboardShown();
                }
            }
        };

        for(EditText editText : inputFields) {
            // All fields share one focus listener, which replaces any focus listener they had
            // before.
            editText.setOnFocusChangeListener(focusListener);
        }

    }

    public void onDestroy() {
        if(mKeyBoardObserver != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyBoardObserver);
        }
    }

}
