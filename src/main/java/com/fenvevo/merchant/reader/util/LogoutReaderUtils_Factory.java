/*
 * Assembles LogoutReaderUtils for Dagger from nine providers covering identity, order, preference,
 * auth, affiliate, network and card-reader objects. The constructor only stores the providers, and
 * nothing is resolved until get(). get() then reads every provider once and passes the values to
 * newInstance() in the fixed order of the LogoutReaderUtils constructor. create() is the static
 * way to build the factory, and newInstance() can be called directly where all nine dependencies
 * already exist.
 */
package com.fenvevo.merchant.reader.util;

import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider;
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle;
import com.fenvevo.identity.login.models.IdentityModel;
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager;
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.AffiliateModel;
import com.fenvevo.merchant.reader.network.rpcReaderManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutReaderUtils_Factory implements Factory<LogoutReaderUtils> {
  /**
   * Providers are kept instead of values so that each get() obtains instances under whatever scope
   * each binding has.
   */
  private final Provider<IdentityModel> identityModelProvider;

  private final Provider<OrderModel> orderModelProvider;

  private final Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider;

  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  private final Provider<IdentityPreferencesManager> identityPreferencesManagerProvider;

  /**
   * Unlike its siblings this field has no suffix of its own: it is a Provider whose get() yields
   * an AuthRequestProvider, and that result, not this field, goes to newInstance().
   */
  private final Provider<AuthRequestProvider> authRequestProvider;

  private final Provider<AffiliateModel> affiliateModelProvider;

  private final Provider<rpcReaderManager> rpcReaderManagerProvider;

  private final Provider<ReaderCoreManager> readerCoreManagerProvider;

  /**
   * Stores the nine providers without calling any of them, so building the factory resolves no
   * dependency.
   */
  public LogoutReaderUtils_Factory(Provider<IdentityModel> identityModelProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider,
      Provider<AuthRequestProvider> authRequestProvider,
      Provider<AffiliateModel> affiliateModelProvider,
      Provider<rpcReaderManager> rpcReaderManagerProvider,
      Provider<ReaderCoreManager> readerCoreManagerProvider) {
    this.identityModelProvider = identityModelProvider;
    this.orderModelProvider = orderModelProvider;
    this.identityAuthLoginToggleProvider = identityAuthLoginToggleProvider;
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
    this.identityPreferencesManagerProvider = identityPreferencesManagerProvider;
    this.authRequestProvider = authRequestProvider;
    this.affiliateModelProvider = affiliateModelProvider;
    this.rpcReaderManagerProvider = rpcReaderManagerProvider;
    this.readerCoreManagerProvider = readerCoreManagerProvider;
  }

  @Override
  public LogoutReaderUtils get() {
    // Each of the nine providers is called once per get(), left to right, and a new
    // LogoutReaderUtils is built on every call; because all nine parameter types differ, any
    // reordering against newInstance() would fail to compile.
    return newInstance(identityModelProvider.get(), orderModelProvider.get(), identityAuthLoginToggleProvider.get(), readerPreferencesManagerProvider.get(), identityPreferencesManagerProvider.get(), authRequestProvider.get(), affiliateModelProvider.get(), rpcReaderManagerProvider.get(), readerCoreManagerProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a shared one, holding the providers exactly as
   * given.
   */
  public static LogoutReaderUtils_Factory create(
      Provider<IdentityModel> identityModelProvider, Provider<OrderModel> orderModelProvider,
      Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider,
      Provider<AuthRequestProvider> authRequestProvider,
      Provider<AffiliateModel> affiliateModelProvider,
      Provider<rpcReaderManager> rpcReaderManagerProvider,
      Provider<ReaderCoreManager> readerCoreManagerProvider) {
    return new LogoutReaderUtils_Factory(identityModelProvider, orderModelProvider, identityAuthLoginToggleProvider, readerPreferencesManagerProvider, identityPreferencesManagerProvider, authRequestProvider, affiliateModelProvider, rpcReaderManagerProvider, readerCoreManagerProvider);
  }

  /**
   * Constructs directly from dependencies that are already resolved, taking them in the same order
   * that get() supplies them.
   */
  public static LogoutReaderUtils newInstance(IdentityModel identityModel, OrderModel orderModel,
      IdentityAuthLoginToggle identityAuthLoginToggle,
      ReaderPreferencesManager readerPreferencesManager,
      IdentityPreferencesManager identityPreferencesManager,
      AuthRequestProvider authRequestProvider, AffiliateModel affiliateModel,
      rpcReaderManager rpcReaderManager, ReaderCoreManager readerCoreManager) {
    return new LogoutReaderUtils(identityModel, orderModel, identityAuthLoginToggle, readerPreferencesManager, identityPreferencesManager, authRequestProvider, affiliateModel, rpcReaderManager, readerCoreManager);
  }
}
