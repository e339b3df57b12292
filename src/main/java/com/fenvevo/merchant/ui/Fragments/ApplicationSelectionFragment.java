/*
 * Shows the application choices carried by a server-provided Screen as a list, and reports the
 * user's pick or cancellation as an EmvUserActionEvent before going back. The Screen arrives as a
 * fragment argument through ApplicationSelectionFragmentBuilder and is also kept across state
 * saves through Icepick. onCreate fills mScreenData, then onCreateView inflates one of two
 * layouts, binds the views, and fills the title, list and supplementary texts, all of which read
 * mScreenData.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.events.EmvUserActionEvent;
import com.fenvevo.merchant.serverdriven.model.ButtonData;
import com.fenvevo.merchant.serverdriven.model.Screen;
import com.fenvevo.merchant.ui.Adapters.ApplicationAdapter;
import com.fenvevo.merchant.util.FeatureUtils;

import f.b.k.j_2;

import icepick.Icepick;
import icepick.State;

public class ApplicationSelectionFragment extends CheckoutFragment {
    /**
     * Set in onCreate, and the fill methods below dereference it without a null check, so
     * onCreateView relies on onCreate having run first; only getTitle tolerates null.
     */
    @State public Screen mScreenData;

    public ListView mApplicationList;
    public TextView mEmptyListNotice;
    public Button mCancel;

    public static ApplicationSelectionFragment newInstance(Screen screenData) {
        return ApplicationSelectionFragmentBuilder.newApplicationSelectionFragment(screenData);
    }

    @Override
    public String getTitle() {
        return mScreenData != null ? mScreenData.getTitle() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because restore runs first and injection second, the argument value overwrites any
        // restored mScreenData; injectArguments throws IllegalStateException when the arguments
        // are missing.
        Icepick.restoreInstanceState(this, savedInstanceState);
        ApplicationSelectionFragmentBuilder.injectArguments(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean is2_0Enabled = FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0");
        // The feature flag picks the layout, so both layouts must contain button_cancel,
        // applications_list, empty_list_notice and info_panel_text, since these lookups are cast
        // and used without null checks.
        int layoutId = is2_0Enabled ? R.layout.fragment_aplication_selection : R.layout.fragment_aplication_selection_legacy;
        View rootView = inflater.inflate(layoutId, container, false);

        mCancel = (Button) rootView.findViewById(R.id.button_cancel);
        mApplicationList = (ListView) rootView.findViewById(R.id.applications_list);
        mEmptyListNotice = (TextView) rootView.findViewById(R.id.empty_list_notice);

        // Order matters: fillListWithData also wires the cancel button, and fillSupplementaryInfo
        // then replaces the cancel button's text with the server-provided one.
        fillFragmentTitle();
        fillListWithData();
        fillSupplementaryInfo(rootView);

        return rootView;
    }

    private void fillFragmentTitle() {
        ((j_2) getActivity()).getSupportActionBar().v(mScreenData.getTitle());
    }

    private void fillListWithData() {
        BaseAdapter adapter = new ApplicationAdapter(getActivity(), mScreenData.getButtons());
        mApplicationList.setAdapter(adapter);
        // The empty-list notice is hidden only when the adapter has at least one button; with no
        // buttons it keeps the visibility set in the layout.
        if (! adapter.isEmpty()) {
            mEmptyListNotice.setVisibility(View.GONE);
        }
        setListeners();
    }

    private void setListeners() {
        mApplicationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                ButtonData itemAtPosition = (ButtonData) mApplicationList.getItemAtPosition(position);

                // post the selected application's directive on the bus
                CoreState.getBus().f(new EmvUserActionEvent(EmvUserActionEvent.UserAction.SELECTION).setDirective(itemAtPosition.getDirective()));

                // Both handlers emit their event first and only then leave through the activity's
                // back handling.
                getActivity().onBackPressed();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                CoreState.getBus().f(new EmvUserActionEvent(EmvUserActionEvent.UserAction.CANCEL));

                getActivity().onBackPressed();
            }
        });
    }

    private void fillSupplementaryInfo(View fragmentView) {
        TextView infoPanel = (TextView) fragmentView.findViewById(R.id.info_panel_text);
        infoPanel.setText(mScreenData.getSuppInfo("info_text", String.class));
        mCancel.setText(mScreenData.getSuppInfo("cancel_button_text", String.class));
    }
}
