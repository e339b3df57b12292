/*
 * Base class for CampaignDetailActivity that ties Hilt injection and saved-state handling to the
 * activity lifecycle. The constructor registers a context-available listener that calls inject,
 * which fills the subclass's fields once through the activity component. onCreate links a
 * saved-state holder from the lazily built component manager, and onDestroy clears it.
 */
package co.galvotor.kiosk.activity.campaign;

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

public abstract class Hilt_CampaignDetailActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject so the fields are set at most once, even if inject runs again directly or
   * through the listener.
   */
  private boolean injected = false;

  public Hilt_CampaignDetailActivity() {
    _initHiltInternal();
  }

  public Hilt_CampaignDetailActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires when the context becomes available during ComponentActivity's onCreate,
    // so the fields are set by the time super.onCreate returns to subclass code.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Lazily creates the component manager, double-checked under a lock.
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
   * Creates the component manager. This method can be overridden to change the {@link
   * ActivityComponentManager} for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the application is a Hilt component manager; otherwise it
    // stays null and onDestroy skips the clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is first given the activity's default view-model creation extras.
      if(this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which is kept as the delegate, so that view models bound in
    // Hilt are created by Hilt.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CampaignDetailActivity_GeneratedInjector) generatedComponent()).injectCampaignDetailActivity(UnsafeCasts.<CampaignDetailActivity>unsafeCast(this));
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
