/*
 * Pairs a field ref with a list of string values, as public fields only.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;
import java.util.List;

public class ToggleCondition implements Serializable {

	public String mFieldRef;
	public List<String> mValues;
}
