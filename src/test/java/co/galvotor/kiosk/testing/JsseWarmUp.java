package co.galvotor.kiosk.testing;

import javax.net.ssl.SSLContext;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener (app/pom.xml): initialises the JDK's TLS (SunJSSE) before Robolectric installs Conscrypt as the
 * first security provider. Initialised later, SunJSSE fails for the whole JVM, and with it the backend stand-in's
 * HTTPS server that TestBackend starts.
 */
public class JsseWarmUp extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        // Asks for SunJSSE by name, so the context comes from the JDK's provider whatever ranks
        // first, and creating an engine completes its setup now.
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(null, null, null);
        context.createSSLEngine();
    }
}
