/*
 * Base activity that sets up Hilt field injection for ReaderTroubleshootingActivity. The
 * constructor registers a listener that runs inject once the activity's context is available.
 * inject obtains the activity component through a lazily created ActivityComponentManager and
 * injects the activity once. The component manager also supplies the default ViewModel factory.
 */
package com.fenvevo.merchant.reader.troubleshooting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevo.base.common.ui.SumUpBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReaderTroubleshootingActivity extends SumUpBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile together with componentManagerLock supports the double-checked creation in
   * componentManager, so concurrent callers see a single manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures the activity is injected at most once, even if inject is reached again.
   */
  private boolean injected = false;

  public Hilt_ReaderTroubleshootingActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred to this callback because the component cannot be obtained before the
    // activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ReaderTroubleshootingActivity_GeneratedInjector) generatedComponent()).injectReaderTroubleshootingActivity(UnsafeCasts.<ReaderTroubleshootingActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids taking the lock once the manager exists; the second check inside the
    // lock stops two threads from each creating one.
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
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels requested through the default provider can
    // receive Hilt-provided dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
