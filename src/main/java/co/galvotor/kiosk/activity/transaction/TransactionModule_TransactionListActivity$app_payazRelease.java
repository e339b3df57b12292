/*
 * Defines the injector subcomponent for TransactionListActivity and registers its builder, so the
 * activity can be injected through the app's dispatching injector.
 */
package co.galvotor.kiosk.activity.transaction;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TransactionModule_TransactionListActivity$app_payazRelease.TransactionListActivitySubcomponent.class)
public abstract class TransactionModule_TransactionListActivity$app_payazRelease {

  /**
   * Places the subcomponent builder in the activity injector map under TransactionListActivity's
   * class, which is the key used to look up that activity's factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(TransactionListActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(TransactionListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface TransactionListActivitySubcomponent extends AndroidInjector<TransactionListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TransactionListActivity> {}
  }
}
