package com.lb.auto_fit_textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * Stand-in for AutoResizeTextView of the AutoFitTextView library (com.lb.auto_fit_textview), which
 * no registry serves: a TextView whose text shrinks until it fits the view. The shrinking is handed
 * to AppCompat's uniform auto-size.
 */
public class AutoResizeTextView extends AppCompatTextView {
  public AutoResizeTextView(Context context) {
    this(context, null);
  }

  public AutoResizeTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
  }
}
