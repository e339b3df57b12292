/*
 * Base activity that lets TapToPayLoginActivity receive its fields through Hilt. Both constructors
 * register a context-available listener that calls inject() once, when a context first becomes
 * available, and the injected flag blocks repeat calls. The activity component comes from
 * componentManager(), which is created lazily under a lock. onCreate then feeds the
 * SavedStateHandleHolder the default view-model creation extras, and onDestroy clears it again.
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

public abstract class Hilt_TapToPayLoginActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManager() reads it outside the lock, and a non-volatile write could
   * expose a partly built manager to another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Checked and set only by inject(), so repeated context callbacks inject the activity at most
   * once.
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

  public Hilt_TapToPayLoginActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_TapToPayLoginActivity(int contentLayoutId) {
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
   * A subclass may override this to return another manager. The double-checked lock means it is
   * called at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * When the Application is not a Hilt component manager, this does nothing and the holder stays
   * null, and onDestroy handles that case.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports invalid, so an already valid holder is left
      // untouched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so that Hilt's activity factory handles view-model creation
    // and receives the default factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the component call, so a nested inject() during injection returns at
    // once. The cast needs the component to implement TapToPayLoginActivity_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((TapToPayLoginActivity_GeneratedInjector) generatedComponent()).injectTapToPayLoginActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Calling super first lets the constructor-registered listener run and inject the fields
    // before the holder is initialised.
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
