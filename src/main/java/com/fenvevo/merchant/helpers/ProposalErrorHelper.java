/*
 * Turns a server-sent error proposal into navigation. When its confirmation asks to be shown, a
 * two-button dialog is built and the proposal's directive runs only after the positive button;
 * otherwise the directive runs at once. executeDirective supports one action, opening a static
 * screen looked up by reference in FlowState. It then hands a verification event to the shared
 * bus, opens the dashboard for a result, or starts the screen's activity with the directive's
 * parameters as extras.
 */
package com.fenvevo.merchant.helpers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.api.LoadSumUpPaymentsActivity;
import com.fenvevo.merchant.events.StartVerificationEvent;
import com.fenvevo.merchant.serverdriven.FlowState;
import com.fenvevo.merchant.serverdriven.model.Confirmation;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.StaticScreenEntry;
import com.fenvevo.merchant.ui.Activities.DashboardActivity;

import f.b.k.i_2;

/**
 * This helper class handles server driven top-level error entities, which can have proposal objects as defined in
 * {@link com.fenvevo.merchant.serverdriven.model.Error}. If such a proposal is handled with this helper, a popup will be shown, which invokes the specified
 * directive function in case of user confirmation.
 */
public class ProposalErrorHelper {

    public static final String VERIFICATION_SCREEN = "verification_screen";

    public static void handleProposal(Activity activity, com.fenvevo.merchant.serverdriven.model.Error.Proposal proposal) {
        Confirmation confirmation = proposal.getConfirmation();

        if (confirmation.isShow()) {
            i_2.a builder = new i_2.a(activity);

            // message and title of the dialog
            builder.P.h = confirmation.getNotification().getMessage();
            builder.P.f = confirmation.getNotification().getTitle();
            builder.setPositiveButton(confirmation.getOkText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog can outlive its activity, so the directive is skipped once the
                    // activity is finishing or destroyed, because that activity is the context
                    // used to open the next screen.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        executeDirective(activity, proposal.getDirective());
                    }
                }
            });
            builder.setNegativeButton(confirmation.getCancelText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining has an effect only when the host is LoadSumUpPaymentsActivity,
                    // which reports the abort back through sendAffiliateResponse; on any other
                    // activity the dialog simply closes.
                    if (activity instanceof LoadSumUpPaymentsActivity) {
                        LoadSumUpPaymentsActivity.sendAffiliateResponse(activity, 2, "User aborted prompt", false);
                    }
                }
            });

            builder.create()
                   .show();

        } else {
            executeDirective(activity, proposal.getDirective());
        }
    }

    public static void executeDirective(Activity activity, Directive directive) {
        if (directive.getAction() != Directive.Action.OPEN_STATIC_SCREEN) {
            throw new IllegalArgumentException("Unsupported directive " + directive.getAction());
        }

        // The screen entry is resolved and checked for fragment type before the verification
        // special case, so even the verification reference must map to a non-fragment entry or the
        // call throws.
        StaticScreenEntry screen = FlowState.getStaticScreenForRef(directive.getScreenRef());
        if (screen.isFragment()) {
            throw new IllegalArgumentException("Unsupported screen type " + screen);
        }

        if (directive.getScreenRef().equals(VERIFICATION_SCREEN)) {
            CoreState.getBus().i(new StartVerificationEvent());
            return;
        }

        if (screen.getActivityClass() == DashboardActivity.class) {
            DashboardActivity.openForResult(activity, directive.getParamsAsBundle());
        } else {
            Intent intent = new Intent(activity, screen.getActivityClass());
            intent.putExtras(directive.getParamsAsBundle());
            activity.startActivity(intent);
        }
    }
}
