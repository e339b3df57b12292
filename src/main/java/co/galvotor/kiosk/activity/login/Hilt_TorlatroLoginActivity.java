/*
 * Base activity that injects TorlatroLoginActivity's dependencies through Hilt. Each constructor
 * registers a listener that calls inject once the activity's context is available. inject casts
 * the lazily built activity component to the TorlatroLoginActivity entry point and runs it at most
 * once per instance. The same component manager also backs the Hilt view model factory that this
 * class returns.
 */
package co.galvotor.kiosk.activity.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TorlatroLoginActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager sees a manager that another
   * thread has fully published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so later calls to inject return without touching the fields
   * again.
   */
  private boolean injected = false;

  public Hilt_TorlatroLoginActivity() {
    _initHiltInternal();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((TorlatroLoginActivity_GeneratedInjector) this.generatedComponent()).injectTorlatroLoginActivity(UnsafeCasts.<TorlatroLoginActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second check inside the lock stops two threads from both
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_TorlatroLoginActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
