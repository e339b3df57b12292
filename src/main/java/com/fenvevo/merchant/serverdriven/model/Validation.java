/*
 * Holds the rules for checking a field value: a type, full and while-typing regexes, a phone spec,
 * error messages, an optional flag and a matches string. Each regex is compiled into its own
 * Pattern cache on first request. Later calls reuse that cached Pattern.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Field value validation.
 */
public class Validation implements Serializable {

	public enum Type {
		PHONE, LUHN
	}

	public Type mType;
	public Boolean mOptional;
	public String mRegex;
	public String mRegexDuringTyping;
	public PhoneSpec mPhoneSpec;
	public String mErrorMessage;
	public String mErrorDuringTyping;
	public String mMatches;
	// Cached patterns.
	public Pattern mRegexPattern;
	public Pattern mRegexTypingPattern;

	public Type getType() {
		return mType;
	}

	/**
	 * Boxed, so this is null when never set, and unboxing it needs a null check first.
	 */
	public Boolean isOptional() {
		return this.mOptional;
	}
	public String getRegex() {
		return mRegex;
	}

	public String getRegexDuringTyping() {
		return mRegexDuringTyping;
	}

	/**
	 * Returns null when mRegex is null, and an invalid regex throws PatternSyntaxException here.
	 * setRegex does not clear the cache, so after the first compile the Pattern keeps reflecting
	 * the regex seen at that time.
	 */
	public Pattern getRegexPattern() {
		if (mRegex != null && mRegexPattern == null) {
			mRegexPattern = Pattern.compile(mRegex);
		}
		return mRegexPattern;
	}

	/**
	 * Same lazy caching and null behaviour as getRegexPattern, applied to the regex used while
	 * input is still being typed.
	 */
	public Pattern getRegexWhileTypingPattern() {
		if (mRegexDuringTyping != null && mRegexTypingPattern == null) {
			mRegexTypingPattern = Pattern.compile(mRegexDuringTyping);
		}
		return mRegexTypingPattern;
	}

	public PhoneSpec getPhoneSpec() {
		return mPhoneSpec;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}

	public String getErrorDuringTyping() {
		return mErrorDuringTyping;
	}

	public String getMatches() {
		return mMatches;
	}

	//setters

	public void setOptional(boolean optional) {
		this.mOptional = optional;
	}

	public void setType(Type type) {
		this.mType = type;
	}

	public void setRegex(String regex) {
		this.mRegex = regex;
	}

	public void setRegexDuringTyping(String regexDuringTyping) {
		this.mRegexDuringTyping = regexDuringTyping;
	}

	public void setErrorMessage(String errorMessage) {
		this.mErrorMessage = errorMessage;
	}

	public void setMatches(String matches) {
		this.mMatches = matches;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("Validation{");
		sb.append("optional='").append(mOptional).append('\'');
		sb.append(", type='").append(mType).append('\'');
		sb.append(", regex='").append(mRegex).append('\'');
		sb.append(", regexDuringTyping='").append(mRegexDuringTyping).append('\'');
		sb.append(", errorMessage='").append(mErrorMessage).append('\'');
		sb.append(", matches='").append(mMatches).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
