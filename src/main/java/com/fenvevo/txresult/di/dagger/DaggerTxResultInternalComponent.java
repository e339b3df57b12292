/*
 * Builds the object graph for the transaction result screens. The factory rejects a null Android
 * context or outer TxResultComponent, then wraps both in a component that fills the fields of the
 * failed and success fragments. Each dependency is either read from the outer component with a
 * null check, or built afresh in a private method on every request. Nothing is cached between
 * inject calls, so each fragment gets its own view model factory, use cases and sound player
 * Optional.
 */
package com.fenvevo.txresult.di.dagger;

import android.content.Context;

import com.fenvevo.txresult.api.AndroidTerminalTransactionSoundPlayer;
import com.fenvevo.txresult.api.di.dagger.SoundPlayerModule;
import com.fenvevo.txresult.api.di.dagger.SoundPlayerModule_ProvideTransactionSoundPlayerFactory;
import com.fenvevo.txresult.api.di.dagger.TxResultComponent;
import com.fenvevo.txresult.failed.TransactionFailedFragment;
import com.fenvevo.txresult.failed.TransactionFailedFragment_MembersInjector;
import com.fenvevo.txresult.failed.TransactionFailedViewModel;
import com.fenvevo.txresult.success.TransactionSuccessFragment;
import com.fenvevo.txresult.success.TransactionSuccessFragment_MembersInjector;
import com.fenvevo.txresult.success.TransactionSuccessViewModel;
import com.fenvevo.txresult.usecase.GetSuccessScreenTimeoutMillisUseCase;
import com.fenvevo.txresult.usecase.OpenDrawerIfNeededUseCase;
import com.fenvevo.txresult.usecase.PrintGiftCardsUseCase;
import com.fenvevo.txresult.usecase.PrintReceiptUseCase;
import com.fenvevo.txresult.usecase.SetupPrintingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import java.util.Optional;

/**
 * The only way in is through factory(); the private constructor below keeps this holder class from
 * being instantiated.
 */
@DaggerGenerated
public final class DaggerTxResultInternalComponent {
    private DaggerTxResultInternalComponent() {
    }

    public static TxResultInternalComponent.Factory factory() {
        // Returns a new Factory on each call; it has no fields, so every instance behaves the
        // same.
        return new Factory();
    }

    public static final class Factory implements TxResultInternalComponent.Factory {
        private Factory() {
        }

        @Override
        public TxResultInternalComponent create(Context context, TxResultComponent sdkComponent) {
            // Both arguments fail fast here with a NullPointerException at creation time, rather
            // than later when a fragment is first injected.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(sdkComponent);
            // A new SoundPlayerModule is made for each component; callers cannot supply their own
            // module.
            return new TxResultInternalComponentImpl(new SoundPlayerModule(), sdkComponent, context);
        }
    }

    /**
     * Keeps the three inputs for its whole lifetime and holds no other mutable state; every
     * binding method below reads them at call time.
     */
    public static final class TxResultInternalComponentImpl implements TxResultInternalComponent {
        private final TxResultInternalComponentImpl txResultInternalComponentImpl = this;

        private final TxResultComponent txResultComponent;

        private final Context context;

        private final SoundPlayerModule soundPlayerModule;

        private TxResultInternalComponentImpl(SoundPlayerModule soundPlayerModuleParam,
                                              TxResultComponent txResultComponentParam, Context contextParam) {

            this.txResultComponent = txResultComponentParam;
            this.context = contextParam;
            this.soundPlayerModule = soundPlayerModuleParam;
        }

        private OpenDrawerIfNeededUseCase openDrawerIfNeededUseCase() {
            // checkNotNullFromComponent throws if the outer component returns null for printerApi,
            // so a missing printer binding surfaces during injection instead of inside the use
            // case.
            return new OpenDrawerIfNeededUseCase(context, Preconditions.checkNotNullFromComponent(txResultComponent.printerApi()));
        }

        private PrintReceiptUseCase printReceiptUseCase() {
            // No caching: each call builds a new PrintReceiptUseCase and re-reads the printer,
            // permissions, event bus and dispatcher provider from the outer component.
            return new PrintReceiptUseCase(context, Preconditions.checkNotNullFromComponent(txResultComponent.printerApi()), Preconditions.checkNotNullFromComponent(txResultComponent.permissionUtils()), Preconditions.checkNotNullFromComponent(txResultComponent.getEventBus()), Preconditions.checkNotNullFromComponent(txResultComponent.coroutinesDispatcherProvider()));
        }

        private PrintGiftCardsUseCase printGiftCardsUseCase() {
            return new PrintGiftCardsUseCase(Preconditions.checkNotNullFromComponent(txResultComponent.printerApi()));
        }

        private SetupPrintingUseCase setupPrintingUseCase() {
            // Calls printReceiptUseCase() itself, so the receipt use case held here is a separate
            // instance from the one passed directly to the success view model factory.
            return new SetupPrintingUseCase(Preconditions.checkNotNullFromComponent(txResultComponent.printerApi()), printReceiptUseCase(), Preconditions.checkNotNullFromComponent(txResultComponent.coroutinesDispatcherProvider()));
        }

        private GetSuccessScreenTimeoutMillisUseCase getSuccessScreenTimeoutMillisUseCase() {
            // Both config sources come from the outer component and neither may be null.
            return new GetSuccessScreenTimeoutMillisUseCase(Preconditions.checkNotNullFromComponent(txResultComponent.configProvider()), Preconditions.checkNotNullFromComponent(txResultComponent.remoteConfig()));
        }

        private TransactionFailedViewModel.TransactionFailedViewModelFactory transactionFailedViewModelFactory() {
            // The failed screen needs only the result API and the coffeeshop API, both taken
            // straight from the outer component.
            return new TransactionFailedViewModel.TransactionFailedViewModelFactory(Preconditions.checkNotNullFromComponent(txResultComponent.txResultApi()), Preconditions.checkNotNullFromComponent(txResultComponent.coffeeshopApi()));
        }

        private TransactionSuccessViewModel.TransactionSuccessViewModelFactory transactionSuccessViewModelFactory() {
            // Each call assembles a whole new graph. The setup-printing, receipt, gift card,
            // timeout and drawer use cases are built locally, and the rest are read from the outer
            // component. They are null-checked in argument order, so the first null one stops
            // construction.
            return new TransactionSuccessViewModel.TransactionSuccessViewModelFactory(Preconditions.checkNotNullFromComponent(txResultComponent.txResultApi()), setupPrintingUseCase(), printReceiptUseCase(), printGiftCardsUseCase(), Preconditions.checkNotNullFromComponent(txResultComponent.failureReasonStringMapper()), getSuccessScreenTimeoutMillisUseCase(), Preconditions.checkNotNullFromComponent(txResultComponent.receiptQrCodeAvailableUseCase()), Preconditions.checkNotNullFromComponent(txResultComponent.logNoOriginalReceiptPrintedEventUseCase()), Preconditions.checkNotNullFromComponent(txResultComponent.getUserDetailsProvider()), Preconditions.checkNotNullFromComponent(txResultComponent.currentSaleProvider()), Preconditions.checkNotNullFromComponent(txResultComponent.getResourceProvider()), Preconditions.checkNotNullFromComponent(txResultComponent.isLoyaltyOnCheckoutSuccessScreenEnabledUseCase()), Preconditions.checkNotNullFromComponent(txResultComponent.getLoyaltySchemeUseCase()), Preconditions.checkNotNullFromComponent(txResultComponent.getLoyaltySignUpUrlUseCase()), Preconditions.checkNotNullFromComponent(txResultComponent.coffeeshopApi()), openDrawerIfNeededUseCase());
        }

        private Optional<AndroidTerminalTransactionSoundPlayer> optionalOfAndroidTerminalTransactionSoundPlayer() {
            // The Optional lets the fragments run with or without a sound player; whether one is
            // present is decided by the module from the context.
            return SoundPlayerModule_ProvideTransactionSoundPlayerFactory.provideTransactionSoundPlayer(soundPlayerModule, context);
        }

        private TransactionFailedFragment injectTransactionFailedFragment(TransactionFailedFragment transactionFailedFragment) {
            // The view model factory is built and set before the sound player; if building it
            // throws on a null dependency, no field of the fragment has been assigned yet.
            TransactionFailedFragment_MembersInjector.injectViewModelFactory(transactionFailedFragment, transactionFailedViewModelFactory());
            TransactionFailedFragment_MembersInjector.injectSoundPlayerOptional(transactionFailedFragment, optionalOfAndroidTerminalTransactionSoundPlayer());
            return transactionFailedFragment;
        }

        @Override
        public void inject(TransactionFailedFragment fragment) {
            injectTransactionFailedFragment(fragment);
        }

        private TransactionSuccessFragment injectTransactionSuccessFragment(TransactionSuccessFragment transactionSuccessFragment) {
            // Fields are assigned one at a time in this order, so a null from a later getter
            // throws after earlier fields are already set, leaving the fragment partly injected.
            TransactionSuccessFragment_MembersInjector.injectLoyaltyWidgetFactory(transactionSuccessFragment, Preconditions.checkNotNullFromComponent(txResultComponent.getLoyaltyWidgetFactory()));
            TransactionSuccessFragment_MembersInjector.injectViewModelFactory(transactionSuccessFragment, transactionSuccessViewModelFactory());
            TransactionSuccessFragment_MembersInjector.injectSoundPlayerOptional(transactionSuccessFragment, optionalOfAndroidTerminalTransactionSoundPlayer());
            // configProvider is read from the outer component again here, separately from the read
            // inside getSuccessScreenTimeoutMillisUseCase.
            TransactionSuccessFragment_MembersInjector.injectConfigProvider(transactionSuccessFragment, Preconditions.checkNotNullFromComponent(txResultComponent.configProvider()));
            return transactionSuccessFragment;
        }

        @Override
        public void inject(TransactionSuccessFragment fragment) {
            injectTransactionSuccessFragment(fragment);
        }
    }
}
