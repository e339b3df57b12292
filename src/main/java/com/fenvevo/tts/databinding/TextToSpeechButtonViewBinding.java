/*
 * Holds direct references to a FrameLayout root, two ImageButtons and a CircularProgressIndicator,
 * all passed in through the constructor and exposed as public final fields. getRoot returns the
 * FrameLayout to meet the ViewBinding contract. Nothing here inflates a layout or looks up views.
 */
package com.fenvevo.tts.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class TextToSpeechButtonViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageButton btnStart;

  public final ImageButton btnTts;

  public final CircularProgressIndicator progress;

  public TextToSpeechButtonViewBinding(FrameLayout rootView,
      ImageButton btnStart, ImageButton btnTts,
      CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnTts = btnTts;
    this.progress = progress;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
