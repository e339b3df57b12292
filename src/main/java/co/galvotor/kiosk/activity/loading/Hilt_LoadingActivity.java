/*
 * Base activity that connects LoadingActivity to Hilt. Both constructors register a
 * context-available listener that runs field injection. The activity component manager is created
 * lazily under a lock. The saved-state handle holder is set up in onCreate and cleared in
 * onDestroy. Injection passes this object to LoadingActivity's entry point as a LoadingActivity,
 * and getDefaultViewModelProviderFactory routes view-model creation through Hilt's activity
 * factory.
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

public abstract class Hilt_LoadingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in componentManager sees a fully constructed manager once
   * another thread has published one.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private lock used only to serialise creation of the component manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Stays null until onCreate, and stays null for good when the application holds no Hilt
   * component; onDestroy relies on that null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set to true before the injector runs, so a later call skips injection even if the first
   * attempt threw.
   */
  private boolean injected = false;

  public Hilt_LoadingActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_LoadingActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // AndroidX dispatches this callback during onCreate, before super.onCreate returns, so
    // subclass code after super.onCreate sees its injected fields.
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
    // Double-checked locking: the outer check skips the lock once a manager exists, and the inner
    // check stops two racing threads from both creating one.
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
    // Runs only when the application itself is a Hilt component manager; in any other case the
    // holder is left null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid; a valid holder keeps the
      // extras it already has.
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
    // Passes the AppCompat default factory to Hilt's activity factory as its delegate.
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
      ((LoadingActivity_GeneratedInjector) generatedComponent()).injectLoadingActivity(UnsafeCasts.<LoadingActivity>unsafeCast(this));}}

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected this
    // activity.
    initSavedStateHandleHolder();
  }

  @Override
  @CallSuper
  public void onDestroy() {
    super.onDestroy();
    // Conditional because the holder is never created when the application is not a Hilt component
    // manager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
