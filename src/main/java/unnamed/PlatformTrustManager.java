/*
 * Sends every X509TrustManager call to one shared manager taken from the default
 * TrustManagerFactory. Chains are accepted or rejected exactly as that manager decides.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Checks certificates as the platform's default trust manager does. */
class PlatformTrustManager implements X509TrustManager {
    private static X509TrustManager platformManager;

    /** The platform's default trust manager, built on first use and kept. */
    static synchronized X509TrustManager platform() {
        // Synchronization makes concurrent first calls build the manager only once.
        if (platformManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                // Only the first manager the factory returns is used, cast to X509TrustManager.
                platformManager = (X509TrustManager) factory.getTrustManagers()[0];
            } catch (GeneralSecurityException e) {
                // On failure the field stays null, so the next call tries again, and the caller
                // gets an unchecked exception.
                throw new IllegalStateException(e);
            }
        }
        return platformManager;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform().getAcceptedIssuers();
    }

    @Override
    public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                   String authType) throws CertificateException {
        platform().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                   String authType) throws CertificateException {
        platform().checkServerTrusted(chain, authType);
    }
}
