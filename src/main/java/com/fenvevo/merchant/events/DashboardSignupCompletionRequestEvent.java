/*
 * Event carrying the URL used to complete a dashboard signup.
 */
package com.fenvevo.merchant.events;

public class DashboardSignupCompletionRequestEvent {
	public final String mDashboardSignupUrl;
	
	public DashboardSignupCompletionRequestEvent(String url) {
		mDashboardSignupUrl = url;
	}
	
	public String getDashboardSignupUrl() {
		return mDashboardSignupUrl;
	}
}
