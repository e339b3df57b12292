/*
 * Event for a user action (cancel, selection or signature) with an optional directive, params and
 * progress dialog.
 */
package com.fenvevo.merchant.events;

import android.app.Dialog;

import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Params;

public class EmvUserActionEvent {
	public enum UserAction {
		CANCEL,
		SELECTION,
		SIGNATURE,
	}

	public Directive mDirective;
	public Params mParams;
	public UserAction mUserAction;
	public Dialog mProgressDialog;
	
	/**
	 * Only the action is required; the directive, params and dialog stay null unless set.
	 */
	public EmvUserActionEvent(UserAction action) {
		mUserAction = action;
	}

	public Directive getDirective() {
		return mDirective;
	}

	public Params getParams() {
		return mParams;
	}

	public Dialog getProgressDialog() {
		return mProgressDialog;
	}

	public UserAction getUserAction() {
		return mUserAction;
	}

	/**
	 * Each setter returns this, so an event can be built in one chained expression.
	 */
	public EmvUserActionEvent setDirective(Directive directive) {
		mDirective = directive;
		return this;
	}

	public EmvUserActionEvent setParams(Params params) {
		mParams = params;
		return this;
	}

	public EmvUserActionEvent setProgressDialog(Dialog progressDialog) {
		mProgressDialog = progressDialog;
		return this;
	}
}
