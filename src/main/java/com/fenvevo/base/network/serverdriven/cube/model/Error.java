/*
 * Models an error reply: a numeric code, a message, and optional Data holding a field reference,
 * validation results, a title and an optional Proposal. A Proposal pairs a follow-up Directive
 * with a Confirmation. hasProposal reports whether one is present, so callers need no null checks
 * on the data.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import java.io.Serializable;
import java.util.List;

/**
 * Within this package, and in any file that imports it, the simple name Error refers to this class
 * and hides java.lang.Error, so the JVM error type must then be written fully qualified.
 */
public class Error implements Serializable {

    /**
     * A primitive, so it reads 0 when no code has been assigned.
     */
    private int mCode;
    private Data mData;
    private String mMessage;

    public int getCode() {
        return mCode;
    }

    public Data getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Returns false when there is no data, which avoids a NullPointerException. Otherwise it
     * returns true only if the data holds a non-null proposal; calling getData twice is harmless
     * because the getter just returns the field.
     */
    public boolean hasProposal() {
        Data data = getData();
        if (data == null) {
            return false;
        }
        return getData().getProposal() != null;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public void setData(Data data) {
        this.mData = data;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    @Override
    public String toString() {
        return "Error{"
                + "code=" + mCode
                + ", data=" + mData
                + ", message=" + "'" + mMessage + "'"
                + '}';
    }

    /**
     * Data and Proposal implement Serializable like Error, so an Error that holds data can be
     * Java-serialized.
     */
    public static class Data implements Serializable {

        private String mFieldRef;
        /**
         * No default list is created, so this is null until set and callers must check it before
         * iterating.
         */
        private List<FieldValidation> mFieldValidations;
        private String mMessage;
        private String mTitle;
        private Proposal mProposal;


        public String getFieldRef() {
            return mFieldRef;
        }

        public List<FieldValidation> getFieldValidations() {
            return mFieldValidations;
        }

        public String getMessage() {
            return mMessage;
        }

        public Proposal getProposal() {
            return mProposal;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setFieldRef(String fieldRef) {
            this.mFieldRef = fieldRef;
        }

        public void setFieldValidations(List<FieldValidation> fieldValidations) {
            this.mFieldValidations = fieldValidations;
        }

        public void setMessage(String message) {
            this.mMessage = message;
        }

        public void setProposal(Proposal proposal) {
            this.mProposal = proposal;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        @Override
        public String toString() {
            return "Data{"
                    + "fieldRef=" + "'" + mFieldRef + "'"
                    + ", fieldValidations=" + mFieldValidations
                    + ", message=" + "'" + mMessage + "'"
                    + ", title=" + "'" + mTitle + "'"
                    + ", proposal=" + mProposal
                    + '}';
        }
    }

    /**
     * Pairs a directive with a confirmation; both fields are package-private and null until set.
     */
    public static class Proposal implements Serializable {

        Directive mDirective;
        Confirmation mConfirmation;

        public Confirmation getConfirmation() {
            return mConfirmation;
        }

        public Directive getDirective() {
            return mDirective;
        }

        public void setConfirmation(Confirmation confirmation) {
            this.mConfirmation = confirmation;
        }

        public void setDirective(Directive directive) {
            this.mDirective = directive;
        }

        @Override
        public String toString() {
            return "Proposal{"
                    + "directive=" + mDirective
                    + ", confirmation=" + mConfirmation
                    + '}';
        }
    }
}
