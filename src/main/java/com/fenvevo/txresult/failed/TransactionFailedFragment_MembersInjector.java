/*
 * Sets the failed fragment's viewModelFactory and soundPlayerOptional fields in one of two ways.
 * The two static methods write a given value straight to a field. Alternatively, injectMembers
 * pulls one value from each stored Provider and passes it to those same methods. Because the
 * fields are assigned directly, they must be accessible from this package.
 */
package com.fenvevo.txresult.failed;

import com.fenvevo.txresult.api.AndroidTerminalTransactionSoundPlayer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Optional;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TransactionFailedFragment_MembersInjector implements MembersInjector<TransactionFailedFragment> {
    /**
     * The Providers are kept and queried on every injectMembers call, so each injection may
     * receive new instances.
     */
    private final Provider<TransactionFailedViewModel.TransactionFailedViewModelFactory> viewModelFactoryProvider;
    private final Provider<Optional<AndroidTerminalTransactionSoundPlayer>> soundPlayerOptionalProvider;

    public TransactionFailedFragment_MembersInjector(Provider<TransactionFailedViewModel.TransactionFailedViewModelFactory> provider, Provider<Optional<AndroidTerminalTransactionSoundPlayer>> provider2) {
        this.viewModelFactoryProvider = provider;
        this.soundPlayerOptionalProvider = provider2;
    }

    public static MembersInjector<TransactionFailedFragment> create(Provider<TransactionFailedViewModel.TransactionFailedViewModelFactory> provider, Provider<Optional<AndroidTerminalTransactionSoundPlayer>> provider2) {
        return new TransactionFailedFragment_MembersInjector(provider, provider2);
    }

    /**
     * Assigns the Optional as given, with no null check; passing null leaves the field null rather
     * than empty.
     */
    @InjectedFieldSignature("com.fenvevo.txresult.failed.TransactionFailedFragment.soundPlayerOptional")
    public static void injectSoundPlayerOptional(TransactionFailedFragment transactionFailedFragment, Optional<AndroidTerminalTransactionSoundPlayer> optional) {
        transactionFailedFragment.soundPlayerOptional = optional;
    }

    @InjectedFieldSignature("com.fenvevo.txresult.failed.TransactionFailedFragment.viewModelFactory")
    public static void injectViewModelFactory(TransactionFailedFragment transactionFailedFragment, TransactionFailedViewModel.TransactionFailedViewModelFactory transactionFailedViewModelFactory) {
        transactionFailedFragment.viewModelFactory = transactionFailedViewModelFactory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(TransactionFailedFragment transactionFailedFragment) {
        // The view model factory is fetched and assigned before the sound player provider is
        // queried; if that second get throws, the first field is already set.
        injectViewModelFactory(transactionFailedFragment, this.viewModelFactoryProvider.get());
        injectSoundPlayerOptional(transactionFailedFragment, this.soundPlayerOptionalProvider.get());
    }
}
