/*
 * Binds the activity_transaction_list layout: a CoordinatorLayout root holding the app bar, the
 * toolbar, a text view for the total amount and an included list. bind looks each required view up
 * by ID below the root in a fixed order and throws NullPointerException naming the first one
 * missing; the included list view is bound right away to a TransactionListBinding, so its inner
 * views are reached through the list field.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of the activity_transaction_list layout, including a nested
 * TransactionListBinding for the included list.
 */
public final class ActivityTransactionListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TransactionListBinding list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView transactionListTotalAmount;

  private ActivityTransactionListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TransactionListBinding list, @NonNull Toolbar toolbar,
      @NonNull TextView transactionListTotalAmount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.list = list;
    this.toolbar = toolbar;
    this.transactionListTotalAmount = transactionListTotalAmount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind working on the layout's own root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still names the view that was not
      // found.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The include's root is bound as soon as it is found, before the toolbar and total amount
      // are checked.
      TransactionListBinding binding_list = TransactionListBinding.bind(list);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transaction_list_total_amount;
      TextView transactionListTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionListTotalAmount == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a CoordinatorLayout fails with
      // ClassCastException even when every child is present.
      return new ActivityTransactionListBinding((CoordinatorLayout) rootView, appBar, binding_list,
          toolbar, transactionListTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
