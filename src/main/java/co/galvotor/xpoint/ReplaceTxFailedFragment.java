/*
 * Holds one instance created at class load. getInstance returns it, or throws
 * NoAspectBoundException with the recorded construction error as its cause.
 */
package co.galvotor.xpoint;

import org.aspectj.lang.NoAspectBoundException;

public class ReplaceTxFailedFragment {
    public static Throwable initError = null;
    public static ReplaceTxFailedFragment instance;

    static {
        try {
            instance = new ReplaceTxFailedFragment();
        }
        catch (Throwable ts) {
            initError = ts;
        }
    }

    public static ReplaceTxFailedFragment getInstance() {
        if (instance == null)
            throw new NoAspectBoundException("co_galvotor_xpoint_ReplaceTxFailedFragment", initError);

        return instance;
    }
}
