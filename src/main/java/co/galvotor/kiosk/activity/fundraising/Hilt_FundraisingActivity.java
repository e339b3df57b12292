/*
 * Wires Hilt injection into FundraisingActivity. The constructor registers a context-available
 * listener that calls inject(), which gets FundraisingActivity_GeneratedInjector from the activity
 * component and fills the activity's fields once. The component manager is built lazily and shared
 * by inject(), generatedComponent() and onCreate. onCreate also fetches the
 * SavedStateHandleHolder, and onDestroy clears it. The default view-model factory is wrapped so
 * Hilt can build view models such as FundraisingViewModel.
 */
package co.galvotor.kiosk.activity.fundraising;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.galvotor.kiosk.activity.LocalizedActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated class from Hilt. Do not modify. */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public abstract class Hilt_FundraisingActivity extends LocalizedActivity implements GeneratedComponentManagerHolder {
  // Volatile so that, under the double-checked locking in componentManager(), other threads see a
  // fully built manager.
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  // Guards inject(), so the field writes happen at most once per activity instance even if the
  // context listener fires again.
  private boolean injected = false;

  public Hilt_FundraisingActivity() {
    // Registering in the constructor makes injection run when the context becomes available, which
    // androidx dispatches during onCreate before the subclass's own onCreate code.
    _initHiltInternal();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected the
    // fields.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandleHolder() {
    // Runs only when the Application holds a Hilt component. Otherwise the holder stays null, and
    // onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid, so a holder that already has
      // extras keeps them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The unlocked check keeps the common path free of locking, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    // Public and non-final, so a subclass may supply a different manager; componentManager() calls
    // it at most once per instance.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory rather than replacing it, so view models that Hilt does not
    // know are still built by the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injection call, so a re-entrant call during injection does
    // nothing. If injection throws, the flag also stays set.
    if (!injected) {
      injected = true;
      ((FundraisingActivity_GeneratedInjector) generatedComponent()).injectFundraisingActivity(UnsafeCasts.<FundraisingActivity>unsafeCast(this));
    }
  }
}
