/*
 * Base activity that lets SumUpLoginActivity receive its fields through Hilt. Each constructor
 * registers a context-available listener, so inject() runs when the activity first gets a context,
 * and the injected flag keeps it to one run. inject() reaches the activity component through
 * componentManager(), which is built lazily under componentManagerLock. onCreate then gives the
 * SavedStateHandleHolder the default view-model creation extras, and onDestroy clears that holder.
 */
package co.galvotor.kiosk.activity.login;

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

public abstract class Hilt_SumUpLoginActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread skipping the lock in componentManager() sees a fully constructed
   * manager, never a half-built one.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * A plain flag checked and set only by inject(), so the injection happens at most once per
   * activity instance.
   */
  private boolean injected = false;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public Hilt_SumUpLoginActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_SumUpLoginActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Lazily creates the ActivityComponentManager using double-checked locking.
   */
  @Override
  public final ActivityComponentManager componentManager() {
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
   * Non-final, so a subclass may supply another manager. componentManager() calls it at most once
   * per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // This branch runs only when the Application is itself a Hilt component manager. Otherwise
    // savedStateHandleHolder stays null, which is why onDestroy checks it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are handed over only while the holder reports invalid, so a holder that is already
      // valid keeps its current state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is returned with the default factory passed in as its delegate, so
    // view models requested from this activity go through Hilt.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The cast relies on the activity component implementing SumUpLoginActivity_GeneratedInjector,
    // which is installed in ActivityComponent.
    if (!injected) {
      injected = true;
      ((SumUpLoginActivity_GeneratedInjector) generatedComponent()).injectSumUpLoginActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // super runs first. The listener registered in the constructor fires inside it, so the fields
    // are injected before the holder is set up.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @CallSuper
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
