/*
 * Base class for DiscoveryActivity that connects it to Hilt. The constructor registers a
 * context-available listener, so inject() runs once the activity has a context. inject() asks the
 * lazily created ActivityComponentManager for the component and hands the activity to
 * DiscoveryActivity_GeneratedInjector. In onCreate it takes a SavedStateHandleHolder from that
 * manager when the application is a Hilt component manager, and it clears the holder in onDestroy.
 * ViewModel creation goes through Hilt's activity factory.
 */
package co.galvotor.kiosk.terminal.stripe.activity.discovery;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A class extending {@link AppCompatActivity} which implements hilt's {@link GeneratedComponentManagerHolder}.
 */
public abstract class Hilt_DiscoveryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager published inside the locked block is seen fully built by other threads
   * that skip the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so the activity's fields are filled at most once, even if the context listener
   * fires again.
   */
  private boolean injected = false;

  public Hilt_DiscoveryActivity() {
    super();
    _initHiltInternal();
  }

  @ContentView
  public Hilt_DiscoveryActivity(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred to the moment a context is available, because the component cannot be
    // reached during construction.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the first read avoids the lock once the manager exists, and the
    // second read inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of the {@link
   * #componentManager()}, but any caching and lifecycle needs to be handled here.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the application is itself a Hilt component manager;
    // otherwise the field stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default creation extras before use.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null here means onCreate found no Hilt application, so there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels can receive Hilt bindings, with the superclass
    // factory as fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector call, so a second call is skipped even if the first one
    // throws.
    if (!injected) {
      injected = true;
      ((DiscoveryActivity_GeneratedInjector) generatedComponent()).injectDiscoveryActivity(UnsafeCasts.<DiscoveryActivity>unsafeCast(this));
    }
  }
}
