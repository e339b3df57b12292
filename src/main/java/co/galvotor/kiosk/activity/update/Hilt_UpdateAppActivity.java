package co.galvotor.kiosk.activity.update;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that builds the dependency component and injects UpdateAppActivity's fields before
 * its onCreate body runs.
 */
public abstract class Hilt_UpdateAppActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManager() hands other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to one run, so a repeated context-available callback cannot overwrite fields
   * already set.
   */
  private boolean injected = false;

  public Hilt_UpdateAppActivity() {
    _initHiltInternal();
  }

  /**
   * The ActivityComponentManager handles access to Dagger's generated
   * {@link dagger.hilt.internal.GeneratedComponent GeneratedComponent}s. This should only be used
   * directly by Dagger's generated code or to access the components by objects owned by the
   * activity (e.g. fragments) within the activity's lifecycle.
   *
   * <p>User code should only consider {@link #componentManager()}
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second, inside the lock, stops
    // two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_UpdateAppActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Creates a new {@link dagger.hilt.android.internal.managers.ActivityComponentManager} used by
   * this activity to access and store hilt's component.
   * <p>
   * Subclasses can override this method to provide custom
   * {@link dagger.hilt.android.internal.managers.ActivityComponentManager}. For example, you can
   * provide a custom component manager to inject a custom intent to the container component.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void _initHiltInternal() {
    // Injection runs when the context becomes available, before super.onCreate returns, so the
    // subclass can use its fields right after calling super.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is taken only when the application holds a component; otherwise it stays null and
    // onDestroy skips clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid; a valid holder keeps
      // those it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so mapped view models are built by the component, and others fall
    // back to the default.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injection entry point used by the context-available listener. Accesses the bindings via
   * {@link #generatedComponent()} and casts the activity to the correct injected type via
   * {@link dagger.hilt.internal.UnsafeCasts#unsafeCast(Object)}.
   * <p>
   * Subclasses should not call this method directly.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((UpdateAppActivity_GeneratedInjector) generatedComponent()).injectUpdateAppActivity(UnsafeCasts.<UpdateAppActivity>unsafeCast(this));;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate must come first: it triggers injection, which the holder lookup depends on.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application holds no component.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;
}
