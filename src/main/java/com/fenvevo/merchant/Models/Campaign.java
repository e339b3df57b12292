package com.fenvevo.merchant.Models;

/**
 * Pairs two CampaignData values, an offer and a reward; either stays null until set.
 */
public class Campaign {

	public CampaignData mOffer;
	public CampaignData mReward;

	public CampaignData getOffer() {
		return mOffer;
	}

	public CampaignData getReward() {
		return mReward;
	}

	public void setOffer(CampaignData offer) {
		this.mOffer = offer;
	}

	public void setReward(CampaignData reward) {
		this.mReward = reward;
	}
}
