/*
 * Gives typed access to the donations list screen's progress bar, status text and RecyclerView.
 * inflate builds transaction_list and hands its root to bind. bind resolves the three children in
 * a fixed order and stops at the first one that is missing, throwing with that view's resource
 * name. A returned binding therefore always holds all three views.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * View binding for transaction_list, the donations list with its progress bar and empty or failed
 * message.
 */
public final class TransactionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final RecyclerView transactionList;

  private TransactionListBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView statusMessage, @NonNull RecyclerView transactionList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.statusMessage = statusMessage;
    this.transactionList = transactionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params sized for that parent. A
    // null parent, as the one-argument inflate passes, leaves those params unset.
    View root = inflater.inflate(R.layout.transaction_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each search so the throw below can name whichever lookup failed. If
      // both progress_bar and statusMessage are missing, only progress_bar is reported.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusMessage;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.transaction_list;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      return new TransactionListBinding((FrameLayout) rootView, progressBar, statusMessage,
          transactionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
