/*
 * Declares that TransactionListActivity gets its own Android injector subcomponent.
 */
package co.galvotor.kiosk.activity.transaction;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class TransactionModule {

  @ContributesAndroidInjector
  public abstract TransactionListActivity transactionListActivity$app_payazRelease();

}
