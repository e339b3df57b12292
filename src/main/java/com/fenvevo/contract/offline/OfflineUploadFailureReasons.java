/*
 * Reasons an offline upload can fail, modelled as five nested final subclasses of one abstract
 * base, each stateless and exposing a shared INSTANCE. Callers tell reasons apart with equals or
 * instanceof. Since none carries fields, equality depends only on the subclass type, and hashCode
 * and toString return fixed per-type values.
 */
package com.fenvevo.contract.offline;

public abstract class OfflineUploadFailureReasons {
    public static final class NoOfflineTransactions extends OfflineUploadFailureReasons {
        /**
         * Shared instance; the implicit public constructor still allows more instances, which
         * equals treats as the same value.
         */
        public static final NoOfflineTransactions INSTANCE = new NoOfflineTransactions();

        /**
         * Equality is decided by type alone because these classes hold no state; null gives false
         * through instanceof.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof NoOfflineTransactions;
        }

        public int hashCode() {
            // A fixed constant, so every NoOfflineTransactions hashes alike, which keeps hashCode
            // consistent with the type-only equals.
            return -1925436160;
        }

        public String toString() {
            return "NoOfflineTransactions";
        }
    }

    public static final class DifferentMerchant extends OfflineUploadFailureReasons {
        public static final DifferentMerchant INSTANCE = new DifferentMerchant();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof DifferentMerchant;
        }

        public int hashCode() {
            return 1057371978;
        }

        public String toString() {
            return "DifferentMerchant";
        }
    }

    /**
     * Inside this class the simple name Exception means this nested type, not java.lang.Exception,
     * so the instanceof check below tests for this reason class.
     */
    public static final class Exception extends OfflineUploadFailureReasons {
        public static final Exception INSTANCE = new Exception();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Exception;
        }

        public int hashCode() {
            return 1803357048;
        }

        public String toString() {
            return "Exception";
        }
    }

    public static final class ServerError extends OfflineUploadFailureReasons {
        public static final ServerError INSTANCE = new ServerError();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ServerError;
        }

        public int hashCode() {
            return -836445842;
        }

        public String toString() {
            return "ServerError";
        }
    }

    public static final class UserNotLoggedIn extends OfflineUploadFailureReasons {
        public static final UserNotLoggedIn INSTANCE = new UserNotLoggedIn();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UserNotLoggedIn;
        }

        public int hashCode() {
            return -914445864;
        }

        public String toString() {
            return "UserNotLoggedIn";
        }
    }
}
