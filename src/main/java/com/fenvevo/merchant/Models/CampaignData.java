package com.fenvevo.merchant.Models;

/**
 * Holds one campaign number tagged AMOUNT or PERCENTAGE; mType stays null until set.
 */
public class CampaignData {

	public enum Type {
		AMOUNT, PERCENTAGE
	}

	public Type mType;
	public double mValue;

	public Type getType() {
		return mType;
	}

	public double getValue() {
		return mValue;
	}

	public void setType(Type type) {
		this.mType = type;
	}

	public void setValue(double value) {
		this.mValue = value;
	}
}
