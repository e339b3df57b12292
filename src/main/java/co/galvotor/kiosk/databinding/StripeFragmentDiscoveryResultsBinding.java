/*
 * Declares the data-binding base type for the discovery results layout. It exposes the connecting
 * and scanning progress bars, the failed and updating circle views, and the readers RecyclerView.
 * A DiscoveryViewModel is held in mViewModel: subclasses implement setViewModel, and getViewModel
 * returns whatever a subclass has stored there. All inflate and bind overloads delegate to
 * ViewDataBinding with this layout's resource ID and a null component unless one is passed, and
 * the library returns the subclass that matches the layout.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryViewModel;

public abstract class StripeFragmentDiscoveryResultsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar connectingIndicator;

  @NonNull
  public final View failedCircle;

  @NonNull
  public final RecyclerView readersList;

  @NonNull
  public final ProgressBar scanningIndicator;

  @NonNull
  public final View updatingCircle;

  /**
   * Null until a subclass stores a view model; it is protected so the implementing subclass can
   * write it.
   */
  protected DiscoveryViewModel mViewModel;

  public StripeFragmentDiscoveryResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar connectingIndicator, View failedCircle,
      RecyclerView readersList, ProgressBar scanningIndicator, View updatingCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectingIndicator = connectingIndicator;
    this.failedCircle = failedCircle;
    this.readersList = readersList;
    this.scanningIndicator = scanningIndicator;
    this.updatingCircle = updatingCircle;
  }

  /**
   * Implemented by the concrete subclass; the annotation permits passing null.
   */
  public abstract void setViewModel(@Nullable DiscoveryViewModel viewModel);

  @Nullable
  public DiscoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StripeFragmentDiscoveryResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload with no parent, so the returned binding's root is detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static StripeFragmentDiscoveryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static StripeFragmentDiscoveryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the library maps to it. root
    // supplies layout parameters and, with attachToRoot, receives the view.
    return ViewDataBinding.<StripeFragmentDiscoveryResultsBinding>inflateInternal(inflater, R.layout.stripe_fragment_discovery_results, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StripeFragmentDiscoveryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StripeFragmentDiscoveryResultsBinding>inflateInternal(inflater, R.layout.stripe_fragment_discovery_results, null, false, component);
  }

  public static StripeFragmentDiscoveryResultsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static StripeFragmentDiscoveryResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library resolving this layout ID to a subclass of this type.
    return (StripeFragmentDiscoveryResultsBinding)bind(component, view, R.layout.stripe_fragment_discovery_results);
  }
}
