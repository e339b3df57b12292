/*
 * Runs the update-check step of loading: on resume it either finishes at once or asks an
 * activity-scoped UpdateAppViewModel for the latest release, then reacts to the LiveData it
 * returns. A release with a version code above 246 keeps the fragment on screen. There, the
 * require-update flag and the skip count kept in Prefs decide whether the user may skip or the
 * update starts by itself. Each outcome goes to the host through the FragmentLifecycleListener set
 * in onAttach.
 */
package co.galvotor.kiosk.activity.loading;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.BaseFragment;
import co.galvotor.kiosk.activity.FragmentLifecycleListener;
import co.galvotor.kiosk.activity.update.UpdateAppViewModel;
import co.galvotor.kiosk.domain.AppRelease;
import co.galvotor.kiosk.viewmodel.Resource;

import com.google.android.material.button.MaterialButton;

import java.util.Date;

import javax.inject.Inject;

public final class CheckUpdateFragment extends BaseFragment {

    @Inject
    @NonNull
    public Prefs prefs;
    @Inject
    @NonNull
    public ViewModelProvider.Factory viewModelFactory;

    public FragmentLifecycleListener listener;
    public UpdateAppViewModel viewModel;
    /**
     * Set by the latest successful check; both the update button and the automatic update pass it
     * to the view model.
     */
    public AppRelease appRelease;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement FragmentLifecycleListener, otherwise attaching fails with a
            // ClassCastException naming the context.
            listener = (FragmentLifecycleListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement FragmentLifecycleListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loading_update_check, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        Date today = new Date();
        Date lastUpdateCheck = prefs.getLastUpdateCheck();
        // Compares year, month and day in local time, so a check late one evening and another just
        // after midnight count as different days.
        boolean checkedToday = today.getYear() == lastUpdateCheck.getYear()
                && today.getMonth() == lastUpdateCheck.getMonth()
                && today.getDate() == lastUpdateCheck.getDate();

        // 7 is the cap on the number of times the user can skip the update
        if (checkedToday && prefs.getSkipUpdateCount() < 7 && !prefs.getRequireUpdate()) {
            // Example: checked today, skip count 3 and no required update finishes here with no
            // network check; with skip count 7 or a required update it checks again.
            listener.onFragmentComplete();
            return;
        }

        // viewModel is already set here because onViewCreated runs before onResume.
        viewModel.checkForUpdate();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Activity scope shares one view model among the fragments of this activity, and the
            // observers follow the view lifecycle.
            viewModel = ViewModelProviders.of(activity, viewModelFactory).get(UpdateAppViewModel.class);
            viewModel.getAppRelease().observe(getViewLifecycleOwner(), this::setAppRelease);
            viewModel.getUpdateSuccessful().observe(getViewLifecycleOwner(), this::setUpdateSuccessful);
        }

        getView().<MaterialButton>findViewById(R.id.doUpdateButton).setOnClickListener(v -> {
            doUpdate(false);
        });

        getView().<MaterialButton>findViewById(R.id.skipUpdateButton).setOnClickListener(v -> {
            skipUpdate();
        });
    }

    private void setAppRelease(Resource<? extends AppRelease> appRelease) {
        switch (appRelease.getStatus()) {
            // The check time is saved before the data is read, so a success with no release still
            // counts as today's check.
            case SUCCESS:
                //noinspection ConstantConditions
                prefs.setLastUpdateCheck(new Date());

                AppRelease fetchedRelease = appRelease.getData();
                if (fetchedRelease != null) {
                    CheckUpdateFragment.this.appRelease = fetchedRelease;
                    // Example: version code 247 stays on screen for the user, while 246 or lower
                    // clears the required flag and the skip count, then finishes.
                    if (fetchedRelease.getVersionCode() > 246) {
                        if (prefs.getRequireUpdate()) {
                            // Either the update starts by itself, or the skip button is hidden and
                            // the required message is shown.
                            if (viewModel.canAutoUpdate(fetchedRelease)) {
                                doUpdate(true);
                            } else {
                                getView().<MaterialButton>findViewById(R.id.skipUpdateButton).setVisibility(View.GONE);
                                getView().<TextView>findViewById(R.id.message).setText(getResources().getString(R.string.update_check_message_required));
                            }
                        } else if (prefs.getSkipUpdateCount() >= 7) {
                            // After 7 or more skips the skip button is removed and the forced
                            // message is shown.
                            getView().<MaterialButton>findViewById(R.id.skipUpdateButton).setVisibility(View.GONE);
                            getView().<TextView>findViewById(R.id.message).setText(getResources().getString(R.string.update_check_message_force));
                        }
                        listener.onFragmentReady();
                    } else {

                        prefs.setRequireUpdate(false);
                        prefs.setSkipUpdateCount(0);

                        listener.onFragmentComplete();
                    }
                } else {
                    listener.onFragmentComplete();
                }
                break;
            // A failed check does not block loading.
            case ERROR:
                listener.onFragmentComplete();
                break;
            case LOADING:// do nothing
                break;
        }
    }

    private void setUpdateSuccessful(Resource<Boolean> appRelease) {
        switch (appRelease.getStatus()) {
            case SUCCESS:
                // Resetting the count gives the next newer release a full set of 7 skips.
                prefs.setSkipUpdateCount(0);
                listener.onFragmentComplete();
                break;
            case ERROR:
                listener.onFragmentComplete();
                break;
            case LOADING:// do nothing
                break;
        }
    }

    private void doUpdate(boolean autoUpdate) {
        viewModel.doUpdate(appRelease, autoUpdate);
    }


    private void skipUpdate() {
        // Once the count reaches 7, the next newer release hides the skip button and onResume no
        // longer finishes early.
        prefs.setSkipUpdateCount(prefs.getSkipUpdateCount() + 1);
        listener.onFragmentComplete();
    }

    @NonNull
    public Prefs getPrefs() {
        return prefs;
    }

    public void setPrefs(@NonNull Prefs prefs) {
        this.prefs = prefs;
    }

    @NonNull
    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public void setViewModelFactory(@NonNull ViewModelProvider.Factory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public static final Companion Companion = new Companion();
    /**
     * Holds the simple class name, "CheckUpdateFragment", which Companion.getTAG also returns.
     */
    public static final String TAG = CheckUpdateFragment.class.getSimpleName();

    public static final class Companion {
        public Companion() {
        }

        public final String getTAG() {
            return CheckUpdateFragment.TAG;
        }
    }
}
