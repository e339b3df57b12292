/*
 * Holds an error returned with a numeric code and message, with optional nested detail. Data adds
 * a field reference, a title and message, per-field validation results and an optional Proposal. A
 * Proposal pairs a Directive with a Confirmation, so an error can carry a follow-up action.
 * hasProposal walks this chain without throwing when Data is absent.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;
import java.util.List;

public class Error implements Serializable {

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
     * Checks data first, so an Error without data returns false instead of throwing a
     * NullPointerException.
     */
    public boolean hasProposal() {
        if (getData() == null) {
            return false;
        } else {
            return getData().getProposal() != null;
        }
    }


    /**
     * Error detail tied to a form: mFieldRef names one field, and mFieldValidations can list
     * separate results for several fields.
     */
    public static class Data implements Serializable {
        public String mFieldRef;
        public List<FieldValidation> mFieldValidations;
        public String mMessage;
        public String mTitle;
        public Proposal mProposal;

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

        public void setFieldRef(final String fieldRef) {
            this.mFieldRef = fieldRef;
        }

        public void setFieldValidations(final List<FieldValidation> fieldValidations) {
            this.mFieldValidations = fieldValidations;
        }

        public void setMessage(final String message) {
            this.mMessage = message;
        }

        public void setProposal(final Proposal proposal) {
            this.mProposal = proposal;
        }

        public void setTitle(final String title) {
            this.mTitle = title;
        }

        @Override
        public String toString() {
            return new StringBuilder("Data{")
                    .append("fieldRef='").append(mFieldRef).append('\'')
                    .append(", fieldValidations=").append(mFieldValidations)
                    .append(", message='").append(mMessage).append('\'')
                    .append(", title='").append(mTitle).append('\'')
                    .append(", proposal=").append(mProposal)
                    .append('}').toString();
        }
    }

    public static class Proposal implements Serializable {
        /**
         * The nested Data and Proposal classes implement Serializable, so an Error whose data is
         * set can be serialized along with it.
         */
        public Directive mDirective;
        public Confirmation mConfirmation;

        public Confirmation getConfirmation() {
            return mConfirmation;
        }

        public Directive getDirective() {
            return mDirective;
        }

        public void setConfirmation(Confirmation confirmation) {
            mConfirmation = confirmation;
        }

        public void setDirective(final Directive directive) {
            this.mDirective = directive;
        }

        @Override
        public String toString() {
            return "Proposal{"
                    + "directive=" + mDirective
                    + ", confirmation=" + mConfirmation
                    + "}";
        }
    }

    /**
     * Stays 0 when never set, since there is no constructor that assigns it.
     */
    public int mCode;
    public Data mData;
    public String mMessage;

    public void setCode(int code) {
        mCode = code;
    }

    public void setData(final Data data) {
        this.mData = data;
    }

    public void setMessage(final String message) {
        this.mMessage = message;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, so the output includes Data, then its
        // Proposal, then the Directive's short form of action and screen ref.
        return new StringBuffer("Error{")
                .append("code=").append(mCode)
                .append(", data=").append(mData)
                .append(", message='").append(mMessage).append('\'')
                .append('}').toString();
    }
}
