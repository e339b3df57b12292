/*
 * Holds references to the overlay_campaign_not_live layout: a LinearLayout root with one ImageView
 * and five TextViews, among them fields named startDate, endDate and hyphen. Instances come only
 * from bind, either directly or via inflate. bind walks the six ids in a fixed order, throws at
 * the first missing one with its resource name, and otherwise builds the binding with all six
 * views set.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * A {@link ViewBinding} for the {@code overlay_campaign_not_live.xml} layout.
 */
public final class OverlayCampaignNotLiveBinding implements ViewBinding {
    /**
     * Declare a reference to the root view
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * declare references to each view are required by the code
     */

    @NonNull
    public final TextView activePeriodLabel;

    @NonNull
    public final ImageView campaignNotLiveIcon;

    @NonNull
    public final TextView campaignNotLiveLabel;

    @NonNull
    public final TextView endDate;

    @NonNull
    public final TextView hyphen;

    @NonNull
    public final TextView startDate;

    /**
     * Inflates with no parent, so the root is unattached and has no layout params from a container
     * until the caller adds it somewhere.
     */
    @NonNull
    public static OverlayCampaignNotLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayCampaignNotLiveBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent only supplies layout params, and
        // addView attaches when asked, throwing NullPointerException if parent is null at that
        // point.
        View root = inflater.inflate(R.layout.overlay_campaign_not_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private OverlayCampaignNotLiveBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activePeriodLabel, @NonNull ImageView campaignNotLiveIcon,
            @NonNull TextView campaignNotLiveLabel, @NonNull TextView endDate,
            @NonNull TextView hyphen, @NonNull TextView startDate) {
        this.rootView = rootView;
        this.activePeriodLabel = activePeriodLabel;
        this.campaignNotLiveIcon = campaignNotLiveIcon;
        this.campaignNotLiveLabel = campaignNotLiveLabel;
        this.endDate = endDate;
        this.hyphen = hyphen;
        this.startDate = startDate;
    }

    @NonNull
    public static OverlayCampaignNotLiveBinding bind(@NonNull View rootView) {
        // id records the lookup in progress. If the first three views are found but endDate is
        // missing, the block breaks with id equal to R.id.endDate, hyphen and startDate are never
        // searched, and the message names endDate.
        int id;
        missingId: {
            id = R.id.activePeriodLabel;
            TextView activePeriodLabel = ViewBindings.findChildViewById(rootView, id);
            if (activePeriodLabel == null) {
                break missingId;
            }

            id = R.id.campaignNotLiveIcon;
            ImageView campaignNotLiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (campaignNotLiveIcon == null) {
                break missingId;
            }

            id = R.id.campaignNotLiveLabel;
            TextView campaignNotLiveLabel = ViewBindings.findChildViewById(rootView, id);
            if (campaignNotLiveLabel == null) {
                break missingId;
            }

            id = R.id.endDate;
            TextView endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.hyphen;
            TextView hyphen = ViewBindings.findChildViewById(rootView, id);
            if (hyphen == null) {
                break missingId;
            }

            id = R.id.startDate;
            TextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new OverlayCampaignNotLiveBinding((LinearLayout) rootView, activePeriodLabel,
                    campaignNotLiveIcon, campaignNotLiveLabel, endDate, hyphen, startDate);
        }
        // getResourceName converts the failing id to its resource name, so the message shows the
        // missing view's id name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
