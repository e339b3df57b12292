/*
 * Abstract binding declarations with no bodies. The first maps ViewModelFactory to
 * ViewModelProvider.Factory. Each of the other seven takes a concrete view model and returns it as
 * a plain ViewModel, tagged with a ViewModelKey naming that class. That key-to-instance shape
 * matches the class-to-provider map that ViewModelFactory_Factory passes into ViewModelFactory.
 */
package co.galvotor.kiosk.viewmodel;

import co.galvotor.kiosk.activity.campaign.CampaignViewModel;
import co.galvotor.kiosk.activity.fast.FastModeViewModel;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;
import co.galvotor.kiosk.activity.loading.LoadingViewModel;
import co.galvotor.kiosk.activity.transaction.TransactionViewModel;
import co.galvotor.kiosk.activity.unattended.UnattendedModeViewModel;
import co.galvotor.kiosk.activity.update.UpdateAppViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelModule {

    /**
     * Code that asks for a ViewModelProvider.Factory receives the ViewModelFactory passed here.
     */
    abstract public ViewModelProvider.Factory bindViewModelFactory$app_payazRelease(ViewModelFactory factory);

    @ViewModelKey(CampaignViewModel.class)
    abstract public ViewModel configurationViewModel$app_payazRelease(CampaignViewModel viewModel);

    @ViewModelKey(FundraisingViewModel.class)
    abstract public ViewModel fundraisingViewModel$app_payazRelease(FundraisingViewModel viewModel);

    @ViewModelKey(LoadingViewModel.class)
    abstract public ViewModel loadingViewModel$app_payazRelease(LoadingViewModel viewModel);

    @ViewModelKey(UnattendedModeViewModel.class)
    abstract public ViewModel unattendedModeViewModel$app_payazRelease(UnattendedModeViewModel viewModel);

    @ViewModelKey(FastModeViewModel.class)
    abstract public ViewModel fastModeViewModel$app_payazRelease(FastModeViewModel viewModel);

    @ViewModelKey(TransactionViewModel.class)
    abstract public ViewModel transactionViewModel$app_payazRelease(TransactionViewModel viewModel);

    @ViewModelKey(UpdateAppViewModel.class)
    abstract public ViewModel updateAppViewModel$app_payazRelease(UpdateAppViewModel viewModel);
}
