/*
 * Describes how an input value is checked. It holds a full regex and a separate regex for use
 * while typing, error messages, an optional flag, a type of PHONE or LUHN, a phone spec and a
 * matches string. Each regex string is compiled into a Pattern on first request and cached in its
 * own field. Because the class is Serializable, cached Patterns travel with it.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import java.io.Serializable;
import java.util.regex.Pattern;

public class Validation implements Serializable {

    private String mErrorDuringTyping;

    private String mErrorMessage;

    private String mMatches;

    /**
     * A Boolean, so null means unset; setOptional boxes its primitive argument.
     */
    private Boolean mOptional;

    private PhoneSpec mPhoneSpec;

    private String mRegex;

    private String mRegexDuringTyping;

    private Pattern mRegexPattern;

    private Pattern mRegexTypingPattern;

    private Type mType;

    public String getErrorDuringTyping() {
        return mErrorDuringTyping;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getMatches() {
        return mMatches;
    }

    public PhoneSpec getPhoneSpec() {
        return mPhoneSpec;
    }

    public String getRegex() {
        return mRegex;
    }

    public String getRegexDuringTyping() {
        return mRegexDuringTyping;
    }

    public Pattern getRegexPattern() {
        // Compiles mRegex on the first call and reuses that Pattern on later calls. Returns null
        // while mRegex is null. An invalid expression makes Pattern.compile throw
        // PatternSyntaxException here, not in setRegex.
        if ((mRegex != null) && (mRegexPattern == null)) {
            mRegexPattern = Pattern.compile(mRegex);
        }
        return mRegexPattern;
    }

    public Pattern getRegexWhileTypingPattern() {
        // Same lazy caching for mRegexDuringTyping, kept in a separate field.
        if ((mRegexDuringTyping != null) && (mRegexTypingPattern == null)) {
            mRegexTypingPattern = Pattern.compile(mRegexDuringTyping);
        }
        return mRegexTypingPattern;
    }

    public Type getType() {
        return mType;
    }

    /**
     * Can return null; unboxing it directly, as in if (isOptional()), then throws
     * NullPointerException.
     */
    public Boolean isOptional() {
        return mOptional;
    }

    public void setErrorMessage(final String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public void setMatches(final String matches) {
        mMatches = matches;
    }

    public void setOptional(final boolean optional) {
        this.mOptional = optional;
    }

    public void setRegex(final String regex) {
        mRegex = regex;
    }

    public void setRegexDuringTyping(final String regexDuringTyping) {
        mRegexDuringTyping = regexDuringTyping;
    }

    public void setType(final Type type) {
        mType = type;
    }


    @Override
    public String toString() {
        return new StringBuffer()
                .append("Validation{")
                .append("optional='").append(mOptional).append('\'')
                .append(", type='").append(mType).append('\'')
                .append(", regex='").append(mRegex).append('\'')
                .append(", regexDuringTyping='").append(mRegexDuringTyping).append('\'')
                .append(", errorMessage='").append(mErrorMessage).append('\'')
                .append(", matches='").append(mMatches).append('\'')
                .append('}')
                .toString();
    }

    public enum Type {
        PHONE, LUHN
    }
}
