/*
 * Base activity that connects PreloadingActivity to Hilt. Both constructors register a listener
 * that injects fields when the context becomes available. A lazily created, lock-guarded component
 * manager supplies the activity component. The saved-state handle holder is prepared in onCreate
 * and cleared in onDestroy. Injection hands this object to PreloadingActivity's entry point as a
 * PreloadingActivity, and view models are created through Hilt's activity factory.
 */
package co.galvotor.kiosk.activity.loading;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PreloadingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the lock-free first check in componentManager never sees a manager that is only
   * partly built.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Dedicated monitor, held only while the component manager is being created.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Null before onCreate and null for good when the application is not a Hilt component manager;
   * onDestroy checks for this.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Flipped to true before the injector call, so a second call does nothing even if the first one
   * failed partway.
   */
  private boolean injected = false;

  public Hilt_PreloadingActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_PreloadingActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // AndroidX fires this listener inside onCreate before super.onCreate returns, so fields are
    // injected before any subclass onCreate logic runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Gets the ComponentManager which provides access to {@link GeneratedComponent}s
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the first test avoids locking after creation, and the second stops
    // concurrent callers from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the application is itself a Hilt component manager;
    // otherwise it remains null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // New extras are given only to an invalid holder; a valid one keeps its current extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Creates the ComponentManager used by this class to supply {@link GeneratedComponent}s to
   * this.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the superclass default factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Runs Hilt injection once; called from the onContextAvailable callback.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PreloadingActivity_GeneratedInjector) generatedComponent()).injectPreloadingActivity(UnsafeCasts.<PreloadingActivity>unsafeCast(this));}}

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, when injection through the context listener has already
    // completed.
    initSavedStateHandleHolder();
  }

  @Override
  @CallSuper
  public void onDestroy() {
    super.onDestroy();
    // Guarded because initSavedStateHandleHolder leaves the holder null when the application has
    // no Hilt component.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
