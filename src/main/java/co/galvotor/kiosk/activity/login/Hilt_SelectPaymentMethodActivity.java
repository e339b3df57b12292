/*
 * Base for SelectPaymentMethodActivity, which inject() casts this to, that adds Hilt injection.
 * Each constructor registers a context-available listener calling inject(), which runs once.
 * inject() obtains the component from a lazily built ActivityComponentManager and hands the
 * activity to SelectPaymentMethodActivity_GeneratedInjector. onCreate wires the component's
 * SavedStateHandleHolder to the default ViewModel creation extras and onDestroy clears it.
 * ViewModels are created through a factory that wraps the default one.
 */
package co.galvotor.kiosk.activity.login;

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

public abstract class Hilt_SelectPaymentMethodActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager built under the lock is fully visible to threads that read it without
   * locking.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() a one-shot even if the context callback fires again.
   */
  private boolean injected = false;

  public Hilt_SelectPaymentMethodActivity() {
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the outer test avoids locking after creation, the inner one prevents two
    // managers when threads race.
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

  public Hilt_SelectPaymentMethodActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  // Injects members as soon as a context is attached to the activity.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the application is not a Hilt component holder, leaving the holder null for
    // onDestroy.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder is invalid; a valid holder keeps its current extras.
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
    return DefaultViewModelFactories.getActivityFactory(
        /* activity= */ this,
        /* delegate= */ super.getDefaultViewModelProviderFactory()
    );
  }

  public void inject() {
    if (!injected) {
      // Flag flips before injection, so a throwing injection is not attempted again.
      injected = true;
      ((SelectPaymentMethodActivity_GeneratedInjector) generatedComponent()).injectSelectPaymentMethodActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After super.onCreate the context callback has run, so injected fields are available here.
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
